/*
 * Fills a HomeActivity's fields from fourteen stored providers. The constructor, or create, only
 * captures the providers, and nothing is fetched until injectMembers runs. That call asks each
 * provider for a value once, passes the first two values to TiBaseActivity_MembersInjector, and
 * writes the remaining twelve through this class's own static setters. The setters assign straight
 * to the activity's fields, so those fields must stay reachable from this package, and the
 * activity must not be null.
 */
package com.vellavik.apps.consumables.home;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.profile.ProfileService;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.utils.OrderOneShotPreferences;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider;
import com.vellavik.multiplatform.service.ecommerce.EcommerceUseCase;
import com.vellavik.multiplatform.service.ecommerce.cart.CartUseCase;
import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase;
import com.vellavik.multiplatform.service.review.InAppReviewUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * The first two providers are consumed by TiBaseActivity_MembersInjector rather than by a setter
   * in this class.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider;

  private final Provider<DealerService> dealerServiceProvider;

  private final Provider<RxConnectivityStatusProvider> connectivityStatusProvider;

  private final Provider<OrderOneShotPreferences> oneShotPreferencesProvider;

  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<InAppReviewUseCase> inAppReviewUseCaseProvider;

  /**
   * Its value lands in HomeActivity.initializeEcommerceUseCase, through
   * injectInitializeEcommerceUseCase.
   */
  private final Provider<EcommerceUseCase> initializeEcommerceUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  /**
   * Only stores the providers and asks none of them for a value, so a provider that throws does so
   * during injectMembers, not here. All fourteen parameter types differ, so swapping two arguments
   * is a compile error rather than a silent miswiring.
   */
  public HomeActivity_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<OrderOneShotPreferences> oneShotPreferencesProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceUseCase> initializeEcommerceUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.synchronizeMachinesUseCaseProvider = synchronizeMachinesUseCaseProvider;
    this.dealerServiceProvider = dealerServiceProvider;
    this.connectivityStatusProvider = connectivityStatusProvider;
    this.oneShotPreferencesProvider = oneShotPreferencesProvider;
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.initializeEcommerceUseCaseProvider = initializeEcommerceUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
  }

  /**
   * Same as calling the constructor but returned under the MembersInjector interface; the
   * parameter order must match the constructor's exactly.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider,
      Provider<DealerService> dealerServiceProvider,
      Provider<RxConnectivityStatusProvider> connectivityStatusProvider,
      Provider<OrderOneShotPreferences> oneShotPreferencesProvider,
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<InAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<EcommerceUseCase> initializeEcommerceUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider) {
    return new HomeActivity_MembersInjector(mAnalyticsTrackerProvider,
        mPushNotificationClickControllerProvider, authStateServiceProvider,
        legacyAnonymousAuthenticatorProvider, profileServiceProvider,
        synchronizeMachinesUseCaseProvider, dealerServiceProvider, connectivityStatusProvider,
        oneShotPreferencesProvider, appUpdateUseCaseProvider, cartUseCaseProvider,
        inAppReviewUseCaseProvider, initializeEcommerceUseCaseProvider, appSettingsStorageProvider);
  }

  /**
   * Each call asks every provider for a value again, so two injected activities get shared or
   * separate objects depending only on each provider's scoping. The writes run one after another
   * with no rollback: if a provider throws midway, the earlier fields are already set and the
   * later ones are left untouched.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // These two values are written by TiBaseActivity_MembersInjector's static setters, not by
    // setters here, and they are set before any of the fields below.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectSynchronizeMachinesUseCase(instance, synchronizeMachinesUseCaseProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
    injectConnectivityStatusProvider(instance, connectivityStatusProvider.get());
    injectOneShotPreferences(instance, oneShotPreferencesProvider.get());
    injectAppUpdateUseCase(instance, appUpdateUseCaseProvider.get());
    injectCartUseCase(instance, cartUseCaseProvider.get());
    injectInAppReviewUseCase(instance, inAppReviewUseCaseProvider.get());
    injectInitializeEcommerceUseCase(instance, initializeEcommerceUseCaseProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
  }

  /**
   * Assigns the field directly with no null check on either argument, so a null instance throws
   * NullPointerException while a null authStateService is stored as is. Because it is public and
   * static, it can be called without building the injector.
   */
  public static void injectAuthStateService(HomeActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  /**
   * Overwrites the field unconditionally, with the same contract as injectAuthStateService.
   */
  public static void injectLegacyAnonymousAuthenticator(HomeActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  public static void injectProfileService(HomeActivity instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectSynchronizeMachinesUseCase(HomeActivity instance,
      SynchronizeMachinesUseCase synchronizeMachinesUseCase) {
    instance.synchronizeMachinesUseCase = synchronizeMachinesUseCase;
  }

  public static void injectDealerService(HomeActivity instance, DealerService dealerService) {
    instance.dealerService = dealerService;
  }

  public static void injectConnectivityStatusProvider(HomeActivity instance,
      RxConnectivityStatusProvider connectivityStatusProvider) {
    instance.connectivityStatusProvider = connectivityStatusProvider;
  }

  public static void injectOneShotPreferences(HomeActivity instance,
      OrderOneShotPreferences oneShotPreferences) {
    instance.oneShotPreferences = oneShotPreferences;
  }

  /**
   * Stores the AppUpdateUseCase reference only; nothing is started or subscribed here.
   */
  public static void injectAppUpdateUseCase(HomeActivity instance,
      AppUpdateUseCase appUpdateUseCase) {
    instance.appUpdateUseCase = appUpdateUseCase;
  }

  /**
   * Like the other setters, replaces whatever the field held before, so calling it after
   * injectMembers overrides the injected CartUseCase.
   */
  public static void injectCartUseCase(HomeActivity instance, CartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }

  public static void injectInAppReviewUseCase(HomeActivity instance,
      InAppReviewUseCase inAppReviewUseCase) {
    instance.inAppReviewUseCase = inAppReviewUseCase;
  }

  /**
   * Takes an EcommerceUseCase and stores it in the activity's initializeEcommerceUseCase field;
   * injectMembers feeds it from initializeEcommerceUseCaseProvider.
   */
  public static void injectInitializeEcommerceUseCase(HomeActivity instance,
      EcommerceUseCase initializeEcommerceUseCase) {
    instance.initializeEcommerceUseCase = initializeEcommerceUseCase;
  }

  public static void injectAppSettingsStorage(HomeActivity instance,
      AppSettingsStorage appSettingsStorage) {
    // This is the last write injectMembers makes, so if appSettingsStorageProvider throws, every
    // other field is already set.
    instance.appSettingsStorage = appSettingsStorage;
  }
}
