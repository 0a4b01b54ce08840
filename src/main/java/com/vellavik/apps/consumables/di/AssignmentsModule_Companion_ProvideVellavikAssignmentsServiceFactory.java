/*
 * Supplies the remote assignments service to the graph: each get pulls an OkHttpClient from its
 * provider and hands it to AssignmentsModule.Companion.provideVellavikAssignmentsService. The
 * result is of the type that the AssignmentsService factory takes as one of its inputs.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.assignments.VellavikAssignmentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the remote VellavikAssignmentsService on top of the provided OkHttpClient.
 */
public final class AssignmentsModule_Companion_ProvideVellavikAssignmentsServiceFactory implements Factory<VellavikAssignmentsService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AssignmentsModule_Companion_ProvideVellavikAssignmentsServiceFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    // Only the provider is kept; the client is resolved on each get, so the call uses whatever
    // client the provider returns at that moment.
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VellavikAssignmentsService get() {
    return provideVellavikAssignmentsService(okHttpClientProvider.get());
  }

  public static AssignmentsModule_Companion_ProvideVellavikAssignmentsServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AssignmentsModule_Companion_ProvideVellavikAssignmentsServiceFactory(okHttpClientProvider);
  }

  public static VellavikAssignmentsService provideVellavikAssignmentsService(
      OkHttpClient okHttpClient) {
    // A null service throws a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        AssignmentsModule.Companion.provideVellavikAssignmentsService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
