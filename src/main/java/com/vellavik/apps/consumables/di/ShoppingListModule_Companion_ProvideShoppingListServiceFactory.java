/*
 * Supplies a ShoppingListService by passing four dependencies, taken from injected Providers, to
 * ShoppingListModule.Companion.provideShoppingListService and rejecting a null result. The
 * constructor and create only store the four providers, and none of them is asked for a value
 * until get runs. Each get call resolves all four providers again and hands the values to the
 * static provideShoppingListService. That static method can also be called directly with instances
 * that are already built.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.shoppinglist.VellavikShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.ShoppingListService;
import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorage;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.consumables.services.pim.PimService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_Companion_ProvideShoppingListServiceFactory implements Factory<ShoppingListService> {
  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<VellavikShoppingListService> vellavikShoppingListServiceProvider;

  private final Provider<ShoppingListStorage> shoppingListStorageProvider;

  public ShoppingListModule_Companion_ProvideShoppingListServiceFactory(
      Provider<AuthStateService> authStateServiceProvider,
      Provider<PimService> pimServiceProvider,
      Provider<VellavikShoppingListService> vellavikShoppingListServiceProvider,
      Provider<ShoppingListStorage> shoppingListStorageProvider) {
    this.authStateServiceProvider = authStateServiceProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.vellavikShoppingListServiceProvider = vellavikShoppingListServiceProvider;
    this.shoppingListStorageProvider = shoppingListStorageProvider;
  }

  @Override
  public ShoppingListService get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order auth
    // state, PIM, shopping list service, storage. An exception from one provider means the later
    // ones are never asked.
    return provideShoppingListService(authStateServiceProvider.get(), pimServiceProvider.get(), vellavikShoppingListServiceProvider.get(), shoppingListStorageProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideShoppingListServiceFactory create(
      Provider<AuthStateService> authStateServiceProvider,
      Provider<PimService> pimServiceProvider,
      Provider<VellavikShoppingListService> vellavikShoppingListServiceProvider,
      Provider<ShoppingListStorage> shoppingListStorageProvider) {
    return new ShoppingListModule_Companion_ProvideShoppingListServiceFactory(authStateServiceProvider, pimServiceProvider, vellavikShoppingListServiceProvider, shoppingListStorageProvider);
  }

  public static ShoppingListService provideShoppingListService(AuthStateService authStateService,
      PimService pimService, VellavikShoppingListService vellavikShoppingListService,
      ShoppingListStorage shoppingListStorage) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so callers of get or of this static method never receive null.
    return Preconditions.checkNotNull(
        ShoppingListModule.Companion.provideShoppingListService(authStateService, pimService, vellavikShoppingListService, shoppingListStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
