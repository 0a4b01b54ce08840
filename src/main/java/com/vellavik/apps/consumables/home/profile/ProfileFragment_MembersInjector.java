/*
 * Fills the injectable fields of a ProfileFragment from eleven providers held since construction.
 * injectMembers pulls one value from each provider in a fixed order and hands it to a static
 * setter that assigns one field. It starts with the analytics tracker that belongs to the base
 * fragment and continues with the ten fields declared on the fragment itself. The setters are
 * public and static, so each can also be called alone to set a single field, and they need those
 * fields to be reachable from this package.
 */
package com.vellavik.apps.consumables.home.profile;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.localization.HtmlResources;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.network.GetWebViewUseCaseAdapter;
import com.vellavik.multiplatform.service.auth.AuthTokenStorage;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Feeds the tracker field that the base fragment declares, which is set through that class's
   * injector rather than a setter here.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<God> godProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<GetWebViewUseCaseAdapter> getWebViewUseCaseProvider;

  /**
   * A second provider of the same tracker type, kept apart from mAnalyticsTrackerProvider; it
   * fills the fragment's own analyticsTracker field, and the two fields hold the same object only
   * if both providers return it.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  private final Provider<HtmlResources> htmlResourcesProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<PushNotificationController> pushNotificationControllerProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until injectMembers
   * runs. Two parameters share the AnalyticsTracker type, so swapping them in a positional call
   * would still compile and would send each tracker to the other field.
   */
  public ProfileFragment_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<GetWebViewUseCaseAdapter> getWebViewUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashTracker> crashTrackerProvider, Provider<HtmlResources> htmlResourcesProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.godProvider = godProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.getWebViewUseCaseProvider = getWebViewUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.htmlResourcesProvider = htmlResourcesProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.pushNotificationControllerProvider = pushNotificationControllerProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<AuthStateService> authStateServiceProvider, Provider<God> godProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<GetWebViewUseCaseAdapter> getWebViewUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashTracker> crashTrackerProvider, Provider<HtmlResources> htmlResourcesProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider) {
    return new ProfileFragment_MembersInjector(mAnalyticsTrackerProvider, authStateServiceProvider, godProvider, dealerServiceProvider, authTokenStorageProvider, getWebViewUseCaseProvider, analyticsTrackerProvider, crashTrackerProvider, htmlResourcesProvider, appSettingsStorageProvider, pushNotificationControllerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each field is resolved and assigned in turn, the base fragment's field first and the
    // subclass fields after it; if a provider throws, the fields listed after it stay unset on the
    // instance.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectGod(instance, godProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectAuthTokenStorage(instance, authTokenStorageProvider.get());
    injectGetWebViewUseCase(instance, getWebViewUseCaseProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectCrashTracker(instance, crashTrackerProvider.get());
    injectHtmlResources(instance, htmlResourcesProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
    injectPushNotificationController(instance, pushNotificationControllerProvider.get());
  }

  /**
   * Like every setter here, it writes the field directly with no null check, so a null returned by
   * the provider is stored as is.
   */
  public static void injectAuthStateService(ProfileFragment instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectGod(ProfileFragment instance, God god) {
    instance.god = god;
  }

  public static void injectDealerService(ProfileFragment instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  public static void injectAuthTokenStorage(ProfileFragment instance,
      AuthTokenStorage authTokenStorage) {
    instance.authTokenStorage = authTokenStorage;
  }

  public static void injectGetWebViewUseCase(ProfileFragment instance,
      GetWebViewUseCaseAdapter getWebViewUseCase) {
    instance.getWebViewUseCase = getWebViewUseCase;
  }

  /**
   * Sets the fragment's own tracker field, which is separate from the base class field filled by
   * the first step of injectMembers.
   */
  public static void injectAnalyticsTracker(ProfileFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCrashTracker(ProfileFragment instance, CrashTracker crashTracker) {
    instance.crashTracker = crashTracker;
  }

  public static void injectHtmlResources(ProfileFragment instance,
      HtmlResources htmlResources) {
    instance.htmlResources = htmlResources;
  }

  public static void injectAppSettingsStorage(ProfileFragment instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }

  /**
   * This is the last field set by injectMembers, so by the time it is assigned every other
   * dependency of the fragment is already in place.
   */
  public static void injectPushNotificationController(ProfileFragment instance,
      PushNotificationController pushNotificationController) {
    instance.pushNotificationController = pushNotificationController;
  }
}
