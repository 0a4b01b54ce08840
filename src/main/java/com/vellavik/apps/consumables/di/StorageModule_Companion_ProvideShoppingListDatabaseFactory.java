/*
 * Supplies the BriteDatabase that StorageModule.Companion.provideShoppingListDatabase builds from
 * a Context and a SqlBrite. The constructor and create only keep both providers, and each get call
 * resolves them again before delegating.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_Companion_ProvideShoppingListDatabaseFactory implements Factory<BriteDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  public StorageModule_Companion_ProvideShoppingListDatabaseFactory(
      Provider<Context> contextProvider, Provider<SqlBrite> sqlBriteProvider) {
    this.contextProvider = contextProvider;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public BriteDatabase get() {
    // Arguments are evaluated left to right, so the Context is obtained first and the SqlBrite
    // second. If the context provider throws, the SqlBrite provider is not asked.
    return provideShoppingListDatabase(contextProvider.get(), sqlBriteProvider.get());
  }

  public static StorageModule_Companion_ProvideShoppingListDatabaseFactory create(
      Provider<Context> contextProvider, Provider<SqlBrite> sqlBriteProvider) {
    return new StorageModule_Companion_ProvideShoppingListDatabaseFactory(contextProvider, sqlBriteProvider);
  }

  public static BriteDatabase provideShoppingListDatabase(Context context, SqlBrite sqlBrite) {
    // checkNotNull turns a null database into a NullPointerException with this message, so callers
    // never get null.
    return Preconditions.checkNotNull(
        StorageModule.Companion.provideShoppingListDatabase(context, sqlBrite), "Cannot return null from a non-@Nullable @Provides method");
  }
}
