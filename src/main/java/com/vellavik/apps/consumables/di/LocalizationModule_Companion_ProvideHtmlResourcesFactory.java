/*
 * Supplies HtmlResources from LocalizationModule.Companion.provideHtmlResources, which takes no
 * arguments, so the factory carries no state and one shared instance serves all callers. Each
 * get() calls the module again and fails with NullPointerException on null.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.localization.HtmlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalizationModule_Companion_ProvideHtmlResourcesFactory implements Factory<HtmlResources> {
  @Override
  public HtmlResources get() {
    return provideHtmlResources();
  }

  public static LocalizationModule_Companion_ProvideHtmlResourcesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlResources provideHtmlResources() {
    return Preconditions.checkNotNull(LocalizationModule.Companion.provideHtmlResources(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LocalizationModule_Companion_ProvideHtmlResourcesFactory INSTANCE = new LocalizationModule_Companion_ProvideHtmlResourcesFactory();
  }
}
