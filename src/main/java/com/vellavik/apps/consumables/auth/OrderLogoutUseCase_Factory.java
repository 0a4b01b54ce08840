/*
 * Supplies OrderLogoutUseCase instances for Dagger from twelve providers: authentication and
 * Firebase logout, machine, product, profile, dealer and order services, settings storage, cart
 * and shopping list. The constructor and create only store the providers. get resolves every
 * provider once per call and hands the values to newInstance, which passes them to the
 * OrderLogoutUseCase constructor in the same order. Because resolution is deferred, building this
 * factory does not need any of the twelve dependencies to exist yet. Adding or removing a
 * dependency means changing the fields, the constructor, create, get and newInstance together.
 */
package com.vellavik.apps.consumables.auth;

import com.vellavik.apps.consumables.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.order.OrderService;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.firebase.FirebaseLogoutUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderLogoutUseCase_Factory implements Factory<OrderLogoutUseCase> {
  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<FirebaseLogoutUseCase> firebaseLogoutUseCaseProvider;

  private final Provider<MyMachinesService> myMachinesServiceProvider;

  private final Provider<MyProductsService> myProductsServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<ShoppingListUseCase> shoppingListUseCaseProvider;

  // Only assigns the twelve providers without calling any of them, so creating the factory never
  // triggers dependency construction.
  public OrderLogoutUseCase_Factory(
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<FirebaseLogoutUseCase> firebaseLogoutUseCaseProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<MyProductsService> myProductsServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<God> godProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider) {
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.firebaseLogoutUseCaseProvider = firebaseLogoutUseCaseProvider;
    this.myMachinesServiceProvider = myMachinesServiceProvider;
    this.myProductsServiceProvider = myProductsServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.godProvider = godProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.shoppingListUseCaseProvider = shoppingListUseCaseProvider;
  }

  @Override
  public OrderLogoutUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order on
    // every call and a new use case is returned each time. If any provider throws, the later
    // providers are not queried, no use case is built and the exception propagates to the caller.
    // All twelve parameter types differ, so passing arguments in the wrong position fails to
    // compile rather than silently wiring the wrong service.
    return newInstance(legacyAnonymousAuthenticatorProvider.get(), firebaseLogoutUseCaseProvider.get(), myMachinesServiceProvider.get(), myProductsServiceProvider.get(), profileServiceProvider.get(), dealerServiceProvider.get(), orderServiceProvider.get(), godProvider.get(), authStateServiceProvider.get(), appSettingsStorageProvider.get(), cartUseCaseProvider.get(), shoppingListUseCaseProvider.get());
  }

  // Returns a new factory over the given providers, exactly as calling the constructor would; like
  // the constructor, it resolves nothing.
  public static OrderLogoutUseCase_Factory create(
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<FirebaseLogoutUseCase> firebaseLogoutUseCaseProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<MyProductsService> myProductsServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<DealerService> dealerServiceProvider, Provider<OrderService> orderServiceProvider,
      Provider<God> godProvider, Provider<AuthStateService> authStateServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<ShoppingListUseCase> shoppingListUseCaseProvider) {
    return new OrderLogoutUseCase_Factory(legacyAnonymousAuthenticatorProvider, firebaseLogoutUseCaseProvider, myMachinesServiceProvider, myProductsServiceProvider, profileServiceProvider, dealerServiceProvider, orderServiceProvider, godProvider, authStateServiceProvider, appSettingsStorageProvider, cartUseCaseProvider, shoppingListUseCaseProvider);
  }

  // Builds the use case straight from already resolved dependencies, skipping the providers; the
  // argument order here is the order the use case constructor receives.
  public static OrderLogoutUseCase newInstance(
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator,
      FirebaseLogoutUseCase firebaseLogoutUseCase, MyMachinesService myMachinesService,
      MyProductsService myProductsService, ProfileService profileService,
      DealerService dealerService, OrderService orderService, God god,
      AuthStateService authStateService, AppSettingsStorage appSettingsStorage,
      CartUseCase cartUseCase, ShoppingListUseCase shoppingListUseCase) {
    return new OrderLogoutUseCase(legacyAnonymousAuthenticator, firebaseLogoutUseCase, myMachinesService, myProductsService, profileService, dealerService, orderService, god, authStateService, appSettingsStorage, cartUseCase, shoppingListUseCase);
  }
}
