/*
 * Fills a CatalogFragment's injectable fields from five Dagger providers stored at construction.
 * Unlike the activity injectors, it hands only the tracker to a base helper,
 * TiBaseFragment_MembersInjector, and has no push-click controller. After that it sets the
 * fragment's catalog service, auth-state service, anonymous authenticator and settings storage
 * through static setters. Any setter can also be called alone.
 */
package com.vellavik.apps.consumables.pim;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogFragment_MembersInjector implements MembersInjector<CatalogFragment> {
  /**
   * Its value goes to TiBaseFragment_MembersInjector, not to a setter in this class.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public CatalogFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    // Providers are stored without a null check; a null one only fails when injectMembers calls
    // get() on it.
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; their types all differ, so a swap
   * does not compile.
   */
  public static MembersInjector<CatalogFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider, Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new CatalogFragment_MembersInjector(mAnalyticsTrackerProvider, pimServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, appSettingsStorageProvider);
  }

  /**
   * Asks every provider for a value on each call, so injecting the same fragment twice may replace
   * its fields.
   */
  @Override
  public void injectMembers(CatalogFragment instance) {
    // Only the tracker goes through the fragment base helper; the remaining fields are set below
    // in declaration order.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; null is stored as
   * it is.
   */
  public static void injectPimService(CatalogFragment instance, PimService pimService) {
    instance.pimService = pimService;
  }

  public static void injectAuthStateService(CatalogFragment instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(CatalogFragment instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  public static void injectAppSettingsStorage(CatalogFragment instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
