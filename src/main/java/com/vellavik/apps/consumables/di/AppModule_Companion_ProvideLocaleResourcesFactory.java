/*
 * Supplies LocaleResources to the Dagger graph: on each get it pulls a Context and a
 * ResourcesChangeObserver from their providers and passes them to
 * AppModule.Companion.provideLocaleResources. The static provideLocaleResources lets callers skip
 * the providers. The create method builds a new factory on every call and nothing is cached here,
 * so any scoping is left to whatever wraps this factory.
 */
package com.vellavik.apps.consumables.di;

import android.content.Context;

import com.vellavik.common.util.resource.LocaleResources;
import com.vellavik.common.util.resource.ResourcesChangeObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideLocaleResourcesFactory implements Factory<LocaleResources> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesChangeObserver> resourcesChangeObserverProvider;

  public AppModule_Companion_ProvideLocaleResourcesFactory(
      Provider<Context> contextProvider,
      Provider<ResourcesChangeObserver> resourcesChangeObserverProvider) {
    this.contextProvider = contextProvider;
    this.resourcesChangeObserverProvider = resourcesChangeObserverProvider;
  }

  @Override
  public LocaleResources get() {
    // Both providers are resolved on every call, the context first and then the observer.
    return provideLocaleResources(contextProvider.get(), resourcesChangeObserverProvider.get());
  }

  public static AppModule_Companion_ProvideLocaleResourcesFactory create(
      Provider<Context> contextProvider,
      Provider<ResourcesChangeObserver> resourcesChangeObserverProvider) {
    return new AppModule_Companion_ProvideLocaleResourcesFactory(contextProvider, resourcesChangeObserverProvider);
  }

  public static LocaleResources provideLocaleResources(Context context,
      ResourcesChangeObserver resourcesChangeObserver) {
    // A null from the module method fails at once with a NullPointerException carrying this
    // message instead of reaching consumers.
    return Preconditions.checkNotNull(
        AppModule.Companion.provideLocaleResources(context, resourcesChangeObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
