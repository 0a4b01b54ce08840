/*
 * Exposes StorageModule.Companion.provideOrderOneShotPreferences as a Factory with no inputs.
 * get() calls the module method every time and rejects null with a NullPointerException.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.utils.OrderOneShotPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_Companion_ProvideOrderOneShotPreferencesFactory implements Factory<OrderOneShotPreferences> {
  @Override
  public OrderOneShotPreferences get() {
    return provideOrderOneShotPreferences();
  }

  /**
   * With no fields that could vary, one instance serves all callers. The holder class creates it
   * lazily and thread-safely on the first create() call.
   */
  public static StorageModule_Companion_ProvideOrderOneShotPreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderOneShotPreferences provideOrderOneShotPreferences() {
    return Preconditions.checkNotNullFromProvides(StorageModule.Companion.provideOrderOneShotPreferences());
  }

  private static final class InstanceHolder {
    private static final StorageModule_Companion_ProvideOrderOneShotPreferencesFactory INSTANCE = new StorageModule_Companion_ProvideOrderOneShotPreferencesFactory();
  }
}
