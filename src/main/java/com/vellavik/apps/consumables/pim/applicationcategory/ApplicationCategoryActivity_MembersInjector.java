/*
 * Fills the dependency fields of an ApplicationCategoryActivity from five javax.inject Providers.
 * The Providers are stored at construction and are not called until injectMembers runs. Each call
 * then takes one value from each Provider. It passes the analytics tracker and the
 * push-notification click controller through TiBaseActivity_MembersInjector's static helpers, and
 * assigns the PIM service, auth state service and legacy anonymous authenticator through this
 * class's own static methods.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationCategoryActivity_MembersInjector implements MembersInjector<ApplicationCategoryActivity> {
  /**
   * Each Provider field is final and set once in the constructor. None is checked for null, so a
   * null Provider only fails, with a NullPointerException, when injectMembers calls get() on it.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public ApplicationCategoryActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<PimService> pimServiceProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  /**
   * Static factory that builds the injector from the same five Providers, in the same order as the
   * constructor, and returns it typed as MembersInjector<ApplicationCategoryActivity>.
   */
  public static MembersInjector<ApplicationCategoryActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<PimService> pimServiceProvider, Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new ApplicationCategoryActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, pimServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  @Override
  public void injectMembers(ApplicationCategoryActivity instance) {
    // The two fields reached through TiBaseActivity_MembersInjector are set before the activity's
    // own three. If any get() throws, the fields assigned before it stay set and the later ones
    // are left as they were.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  /**
   * Writes the field directly, so pimService on ApplicationCategoryActivity cannot be private. It
   * can also be called alone to replace just this field. A null instance throws
   * NullPointerException.
   */
  public static void injectPimService(ApplicationCategoryActivity instance, PimService pimService) {
    instance.pimService = pimService;
  }

  /**
   * Direct field write, like injectPimService. It keeps no reference to the instance.
   */
  public static void injectAuthStateService(ApplicationCategoryActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  /**
   * Direct field write. Calling it again simply overwrites the previous authenticator.
   */
  public static void injectLegacyAnonymousAuthenticator(ApplicationCategoryActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
