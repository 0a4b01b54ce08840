/*
 * Fills a MyMachinesActivity's injected fields from seven Dagger providers. The constructor or
 * create stores the providers. injectMembers then pulls one value from each provider and assigns
 * it. The analytics tracker and push click controller go through TiBaseActivity_MembersInjector,
 * and the remaining five go through this class's static setters. Apart from the providers no state
 * is kept, so one injector can fill any number of activity instances.
 */
package com.vellavik.apps.consumables.mymachines;

import com.vellavik.apps.consumables.TiBaseActivity_MembersInjector;
import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.services.AuthStateService;
import com.vellavik.apps.consumables.services.LegacyAnonymousAuthenticator;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.multiplatform.service.machine.SynchronizeMachinesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMachinesActivity_MembersInjector implements MembersInjector<MyMachinesActivity> {
  /**
   * The first two providers feed fields set by TiBaseActivity_MembersInjector; the other five feed
   * fields of MyMachinesActivity itself.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PushNotificationClickController> mPushNotificationClickControllerProvider;

  private final Provider<MyMachinesService> myMachinesServiceProvider;

  private final Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider;

  private final Provider<AuthStateService> authStateServiceProvider;

  private final Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider;

  private final Provider<DealerService> dealerServiceProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until injectMembers runs, so
   * dependencies are fetched per injection rather than per injector.
   */
  public MyMachinesActivity_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerService> dealerServiceProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPushNotificationClickControllerProvider = mPushNotificationClickControllerProvider;
    this.myMachinesServiceProvider = myMachinesServiceProvider;
    this.synchronizeMachinesUseCaseProvider = synchronizeMachinesUseCaseProvider;
    this.authStateServiceProvider = authStateServiceProvider;
    this.legacyAnonymousAuthenticatorProvider = legacyAnonymousAuthenticatorProvider;
    this.dealerServiceProvider = dealerServiceProvider;
  }

  /**
   * Equivalent to calling the constructor. Parameters are positional, so swapping two providers of
   * the same type would wire the wrong value.
   */
  public static MembersInjector<MyMachinesActivity> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PushNotificationClickController> mPushNotificationClickControllerProvider,
      Provider<MyMachinesService> myMachinesServiceProvider,
      Provider<SynchronizeMachinesUseCase> synchronizeMachinesUseCaseProvider,
      Provider<AuthStateService> authStateServiceProvider,
      Provider<LegacyAnonymousAuthenticator> legacyAnonymousAuthenticatorProvider,
      Provider<DealerService> dealerServiceProvider) {
    return new MyMachinesActivity_MembersInjector(mAnalyticsTrackerProvider, mPushNotificationClickControllerProvider, myMachinesServiceProvider, synchronizeMachinesUseCaseProvider, authStateServiceProvider, legacyAnonymousAuthenticatorProvider, dealerServiceProvider);
  }

  @Override
  public void injectMembers(MyMachinesActivity instance) {
    // Base-class fields are assigned first, then the five MyMachinesActivity fields. Every
    // provider is queried once per call, so injecting the same activity again overwrites all seven
    // fields with whatever the providers return at that moment.
    TiBaseActivity_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    TiBaseActivity_MembersInjector.injectMPushNotificationClickController(instance, mPushNotificationClickControllerProvider.get());
    injectMyMachinesService(instance, myMachinesServiceProvider.get());
    injectSynchronizeMachinesUseCase(instance, synchronizeMachinesUseCaseProvider.get());
    injectAuthStateService(instance, authStateServiceProvider.get());
    injectLegacyAnonymousAuthenticator(instance, legacyAnonymousAuthenticatorProvider.get());
    injectDealerService(instance, dealerServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly, which requires that field to be visible from
   * this package. Any setter can be called on its own to replace a single dependency without
   * touching the others.
   */
  public static void injectMyMachinesService(MyMachinesActivity instance,
      MyMachinesService myMachinesService) {
    instance.myMachinesService = myMachinesService;
  }

  public static void injectSynchronizeMachinesUseCase(MyMachinesActivity instance,
      SynchronizeMachinesUseCase synchronizeMachinesUseCase) {
    instance.synchronizeMachinesUseCase = synchronizeMachinesUseCase;
  }

  public static void injectAuthStateService(MyMachinesActivity instance,
      AuthStateService authStateService) {
    instance.authStateService = authStateService;
  }

  public static void injectLegacyAnonymousAuthenticator(MyMachinesActivity instance,
      LegacyAnonymousAuthenticator legacyAnonymousAuthenticator) {
    instance.legacyAnonymousAuthenticator = legacyAnonymousAuthenticator;
  }

  public static void injectDealerService(MyMachinesActivity instance,
      DealerService dealerService) {
    instance.dealerService = dealerService;
  }
}
