/*
 * Fills a CatalogActivity's injectable fields from six Dagger providers stored at construction.
 * injectMembers first passes the tracker and push-click controller to
 * TiBaseActivity_MembersInjector, which sets the fields it handles. It then sets the activity's
 * catalog service, auth-state service, anonymous authenticator and app settings storage through
 * this class's static setters, in that order. Any setter can also be called alone to set one
 * field.
 */
package com.vellavik.apps.consumables.pim;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has the same structure as the order-warning injector, plus one more field for app settings
 * storage.
 */
public final class CatalogActivity_MembersInjector implements MembersInjector<CatalogActivity> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  /**
   * Its value is assigned last in injectMembers, after both auth-related fields.
   */
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public CatalogActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    // No provider is checked here; a null one fails with NullPointerException only when
    // injectMembers calls get() on it.
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Forwards all six providers to the constructor in the same order; each has a different type, so
   * the compiler rejects swapped arguments.
   */
  public static MembersInjector<CatalogActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new CatalogActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, pimServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, appSettingsStorageProvider);
  }

  /**
   * Calls get() once per provider on each call, so repeated injection asks each provider for a
   * value again.
   */
  @Override
  public void injectMembers(CatalogActivity instance) {
    // The two fields handled by TiBaseActivity_MembersInjector are set before any field of
    // CatalogActivity itself.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    // Each of the following calls assigns a single field, so one failing get() leaves any later
    // fields unset.
    injectPimService(instance, pimServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  public static void injectPimService(CatalogActivity instance, PimService pimService) {
    instance.pimService = pimService;
  }

  public static void injectAuthStateService(CatalogActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(CatalogActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Writes the field directly, with no check; whatever the provider returned, null included, is
   * stored.
   */
  public static void injectAppSettingsStorage(CatalogActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
