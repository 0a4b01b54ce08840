/*
 * Supplies AppSettingsStorage from CommonModule.Companion through a Dagger Factory that takes no
 * inputs, so a single instance from a holder class serves every create() call. Each get() calls
 * the module method again and rejects null with a NullPointerException.
 */
package com.vellavik.common.di;

import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_ProvideAppSettingsStorageFactory implements Factory<AppSettingsStorage> {
  @Override
  public AppSettingsStorage get() {
    return provideAppSettingsStorage();
  }

  public static CommonModule_Companion_ProvideAppSettingsStorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsStorage provideAppSettingsStorage() {
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.provideAppSettingsStorage());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_ProvideAppSettingsStorageFactory INSTANCE = new CommonModule_Companion_ProvideAppSettingsStorageFactory();
  }
}
