/*
 * Supplies the ActivityLifecycleForegroundChecker built by
 * AppModule.Companion.provideForegroundChecker and refuses a null result. The factory takes no
 * inputs and is shared through a lazily created holder.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.common.app.ActivityLifecycleForegroundChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link ActivityLifecycleForegroundChecker}.
 */
public final class AppModule_Companion_ProvideForegroundCheckerFactory implements Factory<ActivityLifecycleForegroundChecker> {
    /**
     * Every get call runs the module method again; only the factory object is shared, and the
     * checker it returns is not cached here.
     */
    @Override
    public ActivityLifecycleForegroundChecker get() {
        return provideForegroundChecker();
    }

    public static AppModule_Companion_ProvideForegroundCheckerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityLifecycleForegroundChecker provideForegroundChecker() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideForegroundChecker());
    }

    private static final class InstanceHolder {
        private static final AppModule_Companion_ProvideForegroundCheckerFactory INSTANCE = new AppModule_Companion_ProvideForegroundCheckerFactory();
    }
}
