/*
 * Fills a ScannerActivity's fields from seven Providers as a Dagger MembersInjector. The
 * constructor and create only store the providers. injectMembers calls get() on each one when
 * injection runs. The analytics tracker and push-notification click controller go through
 * TiBaseActivity_MembersInjector's static setters, and those two are set before the scanner's own
 * five fields. The static inject methods assign one field each and can be called on their own.
 */
package com.vellavik.apps.consumables.scanner;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.myproducts.MyProductsService;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  // Providers are stored rather than instances, so nothing is resolved until injectMembers runs.
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<MyProductsService> myProductsServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  // Only stores the providers and calls no get(); the parameter order matches create.
  public ScannerActivity_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<MyProductsService> myProductsServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.myProductsServiceProvider = myProductsServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  // Static counterpart of the constructor; it builds a new injector on each call.
  public static MembersInjector<ScannerActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<PimService> pimServiceProvider,
      Provider<MyProductsService> myProductsServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new ScannerActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, pimServiceProvider, myProductsServiceProvider, appSettingsStorageProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Base-class fields are set through TiBaseActivity_MembersInjector rather than by direct
    // assignment here, and they are set before the subclass fields below.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    // Every injectMembers call asks each provider again, so whether two activities share an
    // instance depends on how that binding is scoped.
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectMyProductsService(instance, myProductsServiceProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  // Assigns the field directly with no null check, so a null argument leaves authStateService
  // null; the field cannot be private for this assignment to compile from this class.
  public static void injectAuthStateService(ScannerActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(ScannerActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  public static void injectPimService(ScannerActivity instance, PimService pimService) {
    instance.pimService = pimService;
  }

  public static void injectMyProductsService(ScannerActivity instance,
      MyProductsService myProductsService) {
    instance.myProductsService = myProductsService;
  }

  public static void injectAppSettingsStorage(ScannerActivity instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }
}
