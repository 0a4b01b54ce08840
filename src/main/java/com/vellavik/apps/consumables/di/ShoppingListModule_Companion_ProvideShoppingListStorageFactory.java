/*
 * Supplies a ShoppingListStorage built over a BriteDatabase. On every call, get asks the stored
 * database provider for a database and passes it to
 * ShoppingListModule.Companion.provideShoppingListStorage.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.shoppinglist.storage.ShoppingListStorage;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingListModule_Companion_ProvideShoppingListStorageFactory implements Factory<ShoppingListStorage> {
  private final Provider<BriteDatabase> databaseProvider;

  public ShoppingListModule_Companion_ProvideShoppingListStorageFactory(
      Provider<BriteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShoppingListStorage get() {
    return provideShoppingListStorage(databaseProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideShoppingListStorageFactory create(
      Provider<BriteDatabase> databaseProvider) {
    return new ShoppingListModule_Companion_ProvideShoppingListStorageFactory(databaseProvider);
  }

  public static ShoppingListStorage provideShoppingListStorage(BriteDatabase database) {
    // A null storage from the module method becomes a NullPointerException with this message
    // instead of being returned, so a ShoppingListStorage from this factory is never null.
    return Preconditions.checkNotNull(
        ShoppingListModule.Companion.provideShoppingListStorage(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
