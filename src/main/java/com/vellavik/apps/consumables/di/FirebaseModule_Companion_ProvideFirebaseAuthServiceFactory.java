/*
 * Supplies FirebaseAuthService from FirebaseModule.Companion.provideFirebaseAuthService, which
 * needs no inputs, through one shared factory object. Each get() still calls the module method
 * again, and a null result fails with NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.frameworks.services.firebase.auth.FirebaseAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_Companion_ProvideFirebaseAuthServiceFactory implements Factory<FirebaseAuthService> {
  @Override
  public FirebaseAuthService get() {
    return provideFirebaseAuthService();
  }

  public static FirebaseModule_Companion_ProvideFirebaseAuthServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuthService provideFirebaseAuthService() {
    return Preconditions.checkNotNull(FirebaseModule.Companion.provideFirebaseAuthService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE sits in a nested class so it is created only when create() first touches it, and is
   * then reused.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_Companion_ProvideFirebaseAuthServiceFactory INSTANCE = new FirebaseModule_Companion_ProvideFirebaseAuthServiceFactory();
  }
}
