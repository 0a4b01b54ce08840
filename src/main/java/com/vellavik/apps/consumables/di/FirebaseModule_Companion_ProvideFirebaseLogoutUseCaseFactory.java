/*
 * Supplies the FirebaseLogoutUseCase built by
 * FirebaseModule.Companion.provideFirebaseLogoutUseCase and refuses null. The factory has no
 * inputs, so one lazily created instance serves every create call.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.firebase.FirebaseLogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link FirebaseLogoutUseCase}.
 */
public final class FirebaseModule_Companion_ProvideFirebaseLogoutUseCaseFactory implements Factory<FirebaseLogoutUseCase> {
    /**
     * get does no more than provideFirebaseLogoutUseCase: code that needs a Factory object calls
     * get, and other code can call the static method directly.
     */
    @Override
    public FirebaseLogoutUseCase get() {
        return provideFirebaseLogoutUseCase();
    }

    public static FirebaseModule_Companion_ProvideFirebaseLogoutUseCaseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseLogoutUseCase provideFirebaseLogoutUseCase() {
        return Preconditions.checkNotNullFromProvides(FirebaseModule.Companion.provideFirebaseLogoutUseCase());
    }

    private static final class InstanceHolder {
        private static final FirebaseModule_Companion_ProvideFirebaseLogoutUseCaseFactory INSTANCE = new FirebaseModule_Companion_ProvideFirebaseLogoutUseCaseFactory();
    }
}
