/*
 * Fills the dependency fields of an ApplicationCategoryFragment from four stored Providers.
 * injectMembers calls each Provider once per call. It passes the analytics tracker through
 * TiBaseFragment_MembersInjector and assigns the PIM service, auth state service and legacy
 * anonymous authenticator through this class's static methods. No push-notification click
 * controller is set on the fragment.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import com.vellavik.apps.consumables.TiBaseFragment_MembersInjector;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.services.pim.PimService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationCategoryFragment_MembersInjector implements MembersInjector<ApplicationCategoryFragment> {
  /**
   * Final Provider fields are set once and are not null-checked. A null one fails only when
   * injectMembers calls get().
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PimService> pimServiceProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  public ApplicationCategoryFragment_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PimService> pimServiceProvider, Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.pimServiceProvider = pimServiceProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
  }

  /**
   * Static factory that passes its four Providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<ApplicationCategoryFragment> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PimService> pimServiceProvider, Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider) {
    return new ApplicationCategoryFragment_MembersInjector(mAnalyticsTrackerProvider, pimServiceProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider);
  }

  @Override
  public void injectMembers(ApplicationCategoryFragment instance) {
    // The shared tracker field goes first, then the fragment's own fields in declaration order. If
    // a get() throws, the earlier assignments remain.
    TiBaseFragment_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectPimService(instance, pimServiceProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
  }

  /**
   * Writes the field directly, so pimService on ApplicationCategoryFragment cannot be private. A
   * null instance throws NullPointerException.
   */
  public static void injectPimService(ApplicationCategoryFragment instance, PimService pimService) {
    instance.pimService = pimService;
  }

  /**
   * Direct field write that overwrites any earlier value.
   */
  public static void injectAuthStateService(ApplicationCategoryFragment instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  /**
   * Direct field write. It can also be used alone to set just this field.
   */
  public static void injectLegacyAnonymousAuthenticator(ApplicationCategoryFragment instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }
}
