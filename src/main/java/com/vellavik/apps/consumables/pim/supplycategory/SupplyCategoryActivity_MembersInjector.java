/*
 * Fills the dependency fields of a SupplyCategoryActivity from six stored Providers. injectMembers
 * takes one value from each Provider per call. It passes the analytics tracker and the
 * push-notification click controller through TiBaseActivity_MembersInjector's static helpers. It
 * then assigns the auth state service, legacy anonymous authenticator, PIM service and app
 * settings storage through this class's static methods. Here the auth-related fields are set
 * before the PIM service, an order that differs from ApplicationCategoryActivity's injector.
 */
package com.vellavik.apps.consumables.pim.supplycategory;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyCategoryActivity_MembersInjector implements MembersInjector<SupplyCategoryActivity> {
  /**
   * All six Provider fields are final and assigned once. None is null-checked, so a null Provider
   * surfaces as a NullPointerException only when injectMembers reaches it.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  public SupplyCategoryActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Static factory whose parameter order matches the constructor. For example, create(a, p, s, l,
   * pim, st) stores a as the tracker Provider and st as the settings Provider.
   */
  public static MembersInjector<SupplyCategoryActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new SupplyCategoryActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, pimServiceProvider, appSettingsStorageProvider);
  }

  @Override
  public void injectMembers(SupplyCategoryActivity instance) {
    // Assignment follows the field order: the two fields set through
    // TiBaseActivity_MembersInjector come first, then auth state, authenticator, PIM service and
    // settings. If one get() throws, the fields set before it remain and the rest keep their prior
    // values.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Writes the field directly, so authStateService on SupplyCategoryActivity cannot be private. A
   * null instance throws NullPointerException.
   */
  public static void injectAuthStateService(SupplyCategoryActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  /**
   * Direct field write. Repeated calls overwrite the previous value.
   */
  public static void injectLegacyAnonymousAuthenticator(SupplyCategoryActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  /**
   * Direct field write. It can be called alone to swap only the PIM service.
   */
  public static void injectPimService(SupplyCategoryActivity instance, PimService pimService) {
    instance.pimService = pimService;
  }

  /**
   * Direct field write, the last step of injectMembers, so it only runs after every earlier
   * Provider has returned.
   */
  public static void injectAppSettingsStorage(SupplyCategoryActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
