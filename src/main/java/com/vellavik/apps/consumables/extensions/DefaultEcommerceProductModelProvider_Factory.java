/*
 * Builds DefaultEcommerceProductModelProvider instances from an AppSettingsStorage and a
 * PimService, which are held as two stored providers. Each call to get asks both providers for a
 * value and hands them to newInstance. Whether instances are shared between calls therefore
 * depends only on how those providers are scoped.
 */
package com.vellavik.apps.consumables.extensions;

import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEcommerceProductModelProvider_Factory implements Factory<DefaultEcommerceProductModelProvider> {
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<PimService> pimServiceProvider;

  public DefaultEcommerceProductModelProvider_Factory(
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<PimService> pimServiceProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.pimServiceProvider = pimServiceProvider;
  }

  @Override
  public DefaultEcommerceProductModelProvider get() {
    // Providers are queried in constructor-argument order, settings storage first and then the PIM
    // service; if either provider throws, no instance is built.
    return newInstance(appSettingsStorageProvider.get(), pimServiceProvider.get());
  }

  public static DefaultEcommerceProductModelProvider_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<PimService> pimServiceProvider) {
    return new DefaultEcommerceProductModelProvider_Factory(appSettingsStorageProvider, pimServiceProvider);
  }

  public static DefaultEcommerceProductModelProvider newInstance(AppSettingsStorage appSettingsStorage,
      PimService pimService) {
    return new DefaultEcommerceProductModelProvider(appSettingsStorage, pimService);
  }
}
