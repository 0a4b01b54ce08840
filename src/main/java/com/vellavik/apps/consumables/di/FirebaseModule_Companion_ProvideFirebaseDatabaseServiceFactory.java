/*
 * Supplies FirebaseDatabaseService by passing the FirebaseAuthService and a Scheduler from the
 * graph to FirebaseModule.Companion.provideFirebaseDatabaseService. The auth service therefore has
 * to be resolvable before the database service can be built. Both come from providers that are
 * read again on every get(). A null from the module is rejected by Preconditions.checkNotNull with
 * a NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.authentication.FirebaseDatabaseService;
import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FirebaseModule_Companion_ProvideFirebaseDatabaseServiceFactory implements Factory<FirebaseDatabaseService> {
  private final Provider<FirebaseAuthService> firebaseAuthServiceProvider;

  /**
   * A plain Scheduler provider. Which Scheduler it yields is chosen by the binding passed into the
   * constructor or create(), not by this field's name.
   */
  private final Provider<Scheduler> firebaseSchedulerProvider;

  public FirebaseModule_Companion_ProvideFirebaseDatabaseServiceFactory(
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<Scheduler> firebaseSchedulerProvider) {
    this.firebaseAuthServiceProvider = firebaseAuthServiceProvider;
    this.firebaseSchedulerProvider = firebaseSchedulerProvider;
  }

  @Override
  public FirebaseDatabaseService get() {
    return provideFirebaseDatabaseService(firebaseAuthServiceProvider.get(), firebaseSchedulerProvider.get());
  }

  public static FirebaseModule_Companion_ProvideFirebaseDatabaseServiceFactory create(
      Provider<FirebaseAuthService> firebaseAuthServiceProvider,
      Provider<Scheduler> firebaseSchedulerProvider) {
    return new FirebaseModule_Companion_ProvideFirebaseDatabaseServiceFactory(firebaseAuthServiceProvider, firebaseSchedulerProvider);
  }

  public static FirebaseDatabaseService provideFirebaseDatabaseService(
      FirebaseAuthService firebaseAuthService, Scheduler firebaseScheduler) {
    return Preconditions.checkNotNull(FirebaseModule.Companion.provideFirebaseDatabaseService(firebaseAuthService, firebaseScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
