/*
 * Supplies the BriteDatabase made by StorageModule.Companion.provideAssignmentsDatabase from an
 * Android Context and a SqlBrite instance. Both providers are stored at construction and resolved
 * only when get runs, once per call.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_Companion_ProvideAssignmentsDatabaseFactory implements Factory<BriteDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  public StorageModule_Companion_ProvideAssignmentsDatabaseFactory(
      Provider<Context> contextProvider, Provider<SqlBrite> sqlBriteProvider) {
    this.contextProvider = contextProvider;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public BriteDatabase get() {
    // The context provider is asked before the SqlBrite provider, since Java evaluates arguments
    // left to right. A failure in the first leaves the second unasked.
    return provideAssignmentsDatabase(contextProvider.get(), sqlBriteProvider.get());
  }

  public static StorageModule_Companion_ProvideAssignmentsDatabaseFactory create(
      Provider<Context> contextProvider, Provider<SqlBrite> sqlBriteProvider) {
    return new StorageModule_Companion_ProvideAssignmentsDatabaseFactory(contextProvider, sqlBriteProvider);
  }

  public static BriteDatabase provideAssignmentsDatabase(Context context, SqlBrite sqlBrite) {
    // A null database from the module method throws a NullPointerException with this message, so
    // no caller sees null.
    return Preconditions.checkNotNull(
        StorageModule.Companion.provideAssignmentsDatabase(context, sqlBrite), "Cannot return null from a non-@Nullable @Provides method");
  }
}
