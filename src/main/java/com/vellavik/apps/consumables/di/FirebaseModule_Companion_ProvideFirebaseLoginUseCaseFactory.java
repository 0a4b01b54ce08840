/*
 * Supplies the FirebaseLoginUseCase built by FirebaseModule.Companion.provideFirebaseLoginUseCase,
 * and a null result becomes a NullPointerException. The factory has no inputs, so every create
 * call returns the same factory.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.firebase.FirebaseLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link FirebaseLoginUseCase}.
 */
public final class FirebaseModule_Companion_ProvideFirebaseLoginUseCaseFactory implements Factory<FirebaseLoginUseCase> {
    @Override
    public FirebaseLoginUseCase get() {
        return provideFirebaseLoginUseCase();
    }

    public static FirebaseModule_Companion_ProvideFirebaseLoginUseCaseFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseLoginUseCase provideFirebaseLoginUseCase() {
        return Preconditions.checkNotNullFromProvides(FirebaseModule.Companion.provideFirebaseLoginUseCase());
    }

    /**
     * INSTANCE is created the first time create is called, and every later call returns that same
     * object.
     */
    private static final class InstanceHolder {
        private static final FirebaseModule_Companion_ProvideFirebaseLoginUseCaseFactory INSTANCE = new FirebaseModule_Companion_ProvideFirebaseLoginUseCaseFactory();
    }
}
