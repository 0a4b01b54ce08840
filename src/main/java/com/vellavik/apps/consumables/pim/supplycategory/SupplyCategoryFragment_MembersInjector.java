/*
 * Fills the dependency fields of a SupplyCategoryFragment from five stored Providers.
 * injectMembers calls each Provider once per call. It passes the analytics tracker through
 * TiBaseFragment_MembersInjector, then assigns the auth state service, legacy anonymous
 * authenticator, PIM service and app settings storage in that order. Unlike the matching activity
 * injector, it sets no push-notification click controller.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyCategoryFragment_MembersInjector implements MembersInjector<SupplyCategoryFragment> {
  /**
   * Final Provider fields assigned once in the constructor. They are not null-checked, so a null
   * one only fails when injectMembers calls get() on it.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public SupplyCategoryFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Static factory that forwards its five Providers to the constructor in the same order and
   * returns the result as MembersInjector<SupplyCategoryFragment>.
   */
  public static MembersInjector<SupplyCategoryFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new SupplyCategoryFragment_MembersInjector(mAnalyticsTrackerProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, pimServiceProvider, appSettingsStorageProvider);
  }

  @Override
  public void injectMembers(SupplyCategoryFragment instance) {
    // The shared tracker goes first, then the fragment's own four fields. If a get() throws
    // partway, the earlier fields stay assigned and the later ones are untouched.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Writes the field directly, so authStateService on SupplyCategoryFragment cannot be private. A
   * null instance throws NullPointerException.
   */
  public static void injectAuthStateService(SupplyCategoryFragment instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  /**
   * Direct field write that overwrites any earlier authenticator.
   */
  public static void injectLegacyAnonymousAuthenticator(SupplyCategoryFragment instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Direct field write. It can be called alone to replace just the PIM service.
   */
  public static void injectPimService(SupplyCategoryFragment instance, PimService pimService) {
    instance.pimService = pimService;
  }

  /**
   * Direct field write. It runs last in injectMembers, after all other Providers have returned.
   */
  public static void injectAppSettingsStorage(SupplyCategoryFragment instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
