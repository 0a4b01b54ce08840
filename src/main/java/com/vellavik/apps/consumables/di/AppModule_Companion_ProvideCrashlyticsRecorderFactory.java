/*
 * Supplies the CrashlyticsRecorder returned by AppModule.Companion.provideCrashlyticsRecorder and
 * rejects a null result. The factory has no inputs, so create always returns one shared instance,
 * and get simply calls the static method.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.multiplatform.utils.CrashlyticsRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link CrashlyticsRecorder}.
 */
public final class AppModule_Companion_ProvideCrashlyticsRecorderFactory implements Factory<CrashlyticsRecorder> {
    @Override
    public CrashlyticsRecorder get() {
        return provideCrashlyticsRecorder();
    }

    public static AppModule_Companion_ProvideCrashlyticsRecorderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CrashlyticsRecorder provideCrashlyticsRecorder() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCrashlyticsRecorder());
    }

    /**
     * This holder class lets the JVM build INSTANCE exactly once, the first time create is called.
     */
    private static final class InstanceHolder {
        private static final AppModule_Companion_ProvideCrashlyticsRecorderFactory INSTANCE = new AppModule_Companion_ProvideCrashlyticsRecorderFactory();
    }
}
