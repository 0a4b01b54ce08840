/*
 * Builds OrderAuthStateService objects for Dagger from nine dependencies held as Providers. The
 * constructor and create only store the providers. get() asks each provider for a value in a fixed
 * order and passes the results to newInstance, which calls the OrderAuthStateService constructor
 * with new. Each get() therefore yields a separate object, and any sharing of one instance has to
 * come from outside this class. Callers that already hold the nine values can use newInstance
 * directly.
 */
package com.vellavik.apps.consumables.services;

import com.vellavik.apps.consumables.utils.OrderOneShotPreferences;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.firebase.FirebaseLoginUseCase;
import com.vellavik.multiplatform.service.auth.AuthTokenStorage;
import com.vellavik.multiplatform.service.ecommerce.EcommerceSessionIdStorage;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderAuthStateService_Factory implements Factory<OrderAuthStateService> {
  // Providers are held instead of values, so dependencies are resolved only when get() runs, not
  // when the factory is built.
  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider;

  private final Provider<God> godProvider;

  private final Provider<OrderOneShotPreferences> oneShotPreferencesProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ShoppingListUseCase> shoppingListUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<EcommerceSessionIdStorage> ecommerceSessionIdStorageProvider;

  // Stores the nine providers without calling any of them; the parameter order is the same as in
  // create and newInstance.
  public OrderAuthStateService_Factory(Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider, Provider<God> godProvider,
      Provider<OrderOneShotPreferences> oneShotPreferencesProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<EcommerceSessionIdStorage> ecommerceSessionIdStorageProvider) {
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.firebaseLoginUseCaseProvider = firebaseLoginUseCaseProvider;
    this.godProvider = godProvider;
    this.oneShotPreferencesProvider = oneShotPreferencesProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.shoppingListUseCaseProvider = shoppingListUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.ecommerceSessionIdStorageProvider = ecommerceSessionIdStorageProvider;
  }

  // Queries all nine providers on every call, so a provider whose binding is unscoped hands out a
  // fresh dependency each time.
  @Override
  public OrderAuthStateService get() {
    // Argument order here must follow newInstance's parameter order. For example, swapping two
    // arguments of the same type would still compile but wire the wrong dependency.
    return newInstance(authTokenStorageProvider.get(), legacyAnonymousAuthenticatorProvider.get(), firebaseLoginUseCaseProvider.get(), godProvider.get(), oneShotPreferencesProvider.get(), cartUseCaseProvider.get(), shoppingListUseCaseProvider.get(), appSettingsStorageProvider.get(), ecommerceSessionIdStorageProvider.get());
  }

  // Static counterpart of the constructor; each call returns a new factory holding the same
  // providers.
  public static OrderAuthStateService_Factory create(
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider, Provider<God> godProvider,
      Provider<OrderOneShotPreferences> oneShotPreferencesProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<EcommerceSessionIdStorage> ecommerceSessionIdStorageProvider) {
    return new OrderAuthStateService_Factory(authTokenStorageProvider, legacyAnonymousAuthenticatorProvider, firebaseLoginUseCaseProvider, godProvider, oneShotPreferencesProvider, cartUseCaseProvider, shoppingListUseCaseProvider, appSettingsStorageProvider, ecommerceSessionIdStorageProvider);
  }

  // Builds the service from ready values with no Provider involved; the arguments go to the
  // OrderAuthStateService constructor unchanged and in the same order.
  public static OrderAuthStateService newInstance(AuthTokenStorage authTokenStorage,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator,
      FirebaseLoginUseCase firebaseLoginUseCase, God god, OrderOneShotPreferences oneShotPreferences,
      CartUseCase cartUseCase, ShoppingListUseCase shoppingListUseCase,
      AppSettingsStorage appSettingsStorage,
      EcommerceSessionIdStorage ecommerceSessionIdStorage) {
    return new OrderAuthStateService(authTokenStorage, legacyAnonymousAuthenticator, firebaseLoginUseCase, god, oneShotPreferences, cartUseCase, shoppingListUseCase, appSettingsStorage, ecommerceSessionIdStorage);
  }
}
