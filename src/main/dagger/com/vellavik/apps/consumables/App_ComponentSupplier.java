/*
 * Supplies the application's root object graph: get builds a SingletonC graph and hands the stored
 * Context to ApplicationContextModule, so that the graph can provide the application and its
 * context.
 */
package com.vellavik.apps.consumables;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the app's one object graph: the component that the build's Dagger pass generates from
 * App_HiltComponents.SingletonC. App loads this class by name, because the generated component
 * does not exist yet when App is compiled.
 */
public final class App_ComponentSupplier implements ComponentSupplier {

    private final Context context;

    public App_ComponentSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        // Every call builds a new graph with its own Singleton instances, so the caller must build
        // once and keep the result.
        return DaggerApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(context))
                .build();
    }
}
