/*
 * Turns a BriteDatabase from its provider into AssignmentsStorage through
 * AssignmentsModule.Companion.provideAssignmentsStorage. The database is fetched from the provider
 * on each get rather than at construction, so building the factory does not touch it. A null
 * storage is rejected with a NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorage;
import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentsModule_Companion_ProvideAssignmentsStorageFactory implements Factory<AssignmentsStorage> {
  private final Provider<BriteDatabase> databaseProvider;

  public AssignmentsModule_Companion_ProvideAssignmentsStorageFactory(
      Provider<BriteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AssignmentsStorage get() {
    return provideAssignmentsStorage(databaseProvider.get());
  }

  /**
   * Returns a new factory per call that holds only the provider; no database is requested until
   * get runs.
   */
  public static AssignmentsModule_Companion_ProvideAssignmentsStorageFactory create(
      Provider<BriteDatabase> databaseProvider) {
    return new AssignmentsModule_Companion_ProvideAssignmentsStorageFactory(databaseProvider);
  }

  public static AssignmentsStorage provideAssignmentsStorage(BriteDatabase database) {
    return Preconditions.checkNotNull(
        AssignmentsModule.Companion.provideAssignmentsStorage(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
