/*
 * Assembles the AssignmentsService from four dependencies: the auth state service, God, the remote
 * assignments service and the local assignments storage. Each get resolves all four providers and
 * passes the values to AssignmentsModule.Companion.provideAssignmentsService, which does the
 * actual construction. Nothing is cached here, so two get calls yield two module calls unless a
 * scoped provider wraps this factory.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.assignments.AssignmentsService;
import com.vellavik.apps.consumables.assignments.VellavikAssignmentsService;
import com.vellavik.apps.consumables.assignments.storage.AssignmentsStorage;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentsModule_Companion_ProvideAssignmentsServiceFactory implements Factory<AssignmentsService> {
  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<VellavikAssignmentsService> vellavikAssignmentsServiceProvider;

  private final Provider<AssignmentsStorage> assignmentsStorageProvider;

  public AssignmentsModule_Companion_ProvideAssignmentsServiceFactory(
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<VellavikAssignmentsService> vellavikAssignmentsServiceProvider,
      Provider<AssignmentsStorage> assignmentsStorageProvider) {
    this.authStateServiceProvider = authStateServiceProvider;
    this.godProvider = godProvider;
    this.vellavikAssignmentsServiceProvider = vellavikAssignmentsServiceProvider;
    this.assignmentsStorageProvider = assignmentsStorageProvider;
  }

  @Override
  public AssignmentsService get() {
    // The providers are called in argument order (auth state, God, remote service, storage), so
    // any side effects of creating them happen in that sequence.
    return provideAssignmentsService(
        authStateServiceProvider.get(),
        godProvider.get(),
        vellavikAssignmentsServiceProvider.get(),
        assignmentsStorageProvider.get());
  }

  public static AssignmentsModule_Companion_ProvideAssignmentsServiceFactory create(
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<VellavikAssignmentsService> vellavikAssignmentsServiceProvider,
      Provider<AssignmentsStorage> assignmentsStorageProvider) {
    // The create method builds a fresh factory around the given providers on each call; the
    // providers are not resolved until get runs.
    return new AssignmentsModule_Companion_ProvideAssignmentsServiceFactory(authStateServiceProvider, godProvider, vellavikAssignmentsServiceProvider, assignmentsStorageProvider);
  }

  public static AssignmentsService provideAssignmentsService(AuthStateService authStateService,
      God god, VellavikAssignmentsService vellavikAssignmentsService,
      AssignmentsStorage assignmentsStorage) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        AssignmentsModule.Companion.provideAssignmentsService(authStateService, god, vellavikAssignmentsService, assignmentsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
