/*
 * Fills twelve fields of an App instance from twelve providers that are stored at construction.
 * Callers build the injector with the static create factory or the constructor, then call
 * injectMembers. injectMembers asks each provider for one value and hands it to a matching static
 * inject method, which assigns one field. Those static inject methods also work alone, setting a
 * single field from a value the caller already holds. The providers are the only state, and being
 * final they are never reassigned after construction.
 */
package com.vellavik.apps.consumables;

import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.CrashTracker;
import com.vellavik.common.analytics.FirebaseEventAnalytics;
import com.vellavik.common.app.ActivityLifecycleForegroundChecker;
import com.vellavik.common.auth.biometrics.BiometricHandler;
import com.vellavik.common.ecommerce.service.StripeService;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;
import com.vellavik.multiplatform.utils.CrashlyticsRecorder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class App_MembersInjector implements MembersInjector<App> {
  // No provider is queried at construction; each is asked for a value only when injectMembers
  // runs, once per call, so building the injector creates none of the dependencies.
  private final Provider<ActivityLifecycleForegroundChecker> foregroundCheckerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PushNotificationController> pushNotificationControllerProvider;

  private final Provider<CrashTracker> crashTrackerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StripeService> stripeServiceProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<God> godProvider;

  private final Provider<FirebaseEventAnalytics> firebaseAnalyticsProvider;

  // This provider has the same type as analyticsTrackerProvider, so the two are told apart only by
  // position. Swapping them in the constructor or create arguments still compiles but puts each
  // tracker in the other's field.
  private final Provider<AnalyticsTracker> firebaseAnalyticsTrackerProvider;

  private final Provider<BiometricHandler> biometricHandlerProvider;

  private final Provider<CrashlyticsRecorder> crashlyticsRecorderProvider;

  // Stores the twelve providers without a null check; a null provider fails only later, with a
  // NullPointerException when injectMembers calls get on it.
  public App_MembersInjector(
      Provider<ActivityLifecycleForegroundChecker> foregroundCheckerProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider,
      Provider<CrashTracker> crashTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StripeService> stripeServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<God> godProvider,
      Provider<FirebaseEventAnalytics> firebaseAnalyticsProvider,
      Provider<AnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<BiometricHandler> biometricHandlerProvider,
      Provider<CrashlyticsRecorder> crashlyticsRecorderProvider) {
    // Plain assignments in parameter order; no value is resolved or fetched here.
    this.foregroundCheckerProvider = foregroundCheckerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.pushNotificationControllerProvider = pushNotificationControllerProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stripeServiceProvider = stripeServiceProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.godProvider = godProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
    this.biometricHandlerProvider = biometricHandlerProvider;
    this.crashlyticsRecorderProvider = crashlyticsRecorderProvider;
  }

  // Static factory equivalent to the constructor; its arguments must follow the same order, which
  // matters most for the two same-typed tracker providers.
  public static MembersInjector<App> create(
      Provider<ActivityLifecycleForegroundChecker> foregroundCheckerProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider,
      Provider<CrashTracker> crashTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StripeService> stripeServiceProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<God> godProvider,
      Provider<FirebaseEventAnalytics> firebaseAnalyticsProvider,
      Provider<AnalyticsTracker> firebaseAnalyticsTrackerProvider,
      Provider<BiometricHandler> biometricHandlerProvider,
      Provider<CrashlyticsRecorder> crashlyticsRecorderProvider) {
    return new App_MembersInjector(foregroundCheckerProvider, dispatchingAndroidInjectorProvider, pushNotificationControllerProvider, crashTrackerProvider, analyticsTrackerProvider, stripeServiceProvider, appSettingsStorageProvider, godProvider, firebaseAnalyticsProvider, firebaseAnalyticsTrackerProvider, biometricHandlerProvider, crashlyticsRecorderProvider);
  }

  // The one method MembersInjector requires; it writes into an existing App and returns nothing,
  // so any read of these fields before this call sees whatever they held before.
  @Override
  public void injectMembers(App instance) {
    // Fields are set in a fixed order, each get called just before its assignment. If a provider
    // throws, the fields set before it keep their new values and the rest stay as they were.
    injectForegroundChecker(instance, foregroundCheckerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPushNotificationController(instance, pushNotificationControllerProvider.get());
    injectCrashTracker(instance, crashTrackerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectStripeService(instance, stripeServiceProvider.get());
    injectAppSettingsStorage(instance, appSettingsStorageProvider.get());
    injectGod(instance, godProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectFirebaseAnalyticsTracker(instance, firebaseAnalyticsTrackerProvider.get());
    injectBiometricHandler(instance, biometricHandlerProvider.get());
    injectCrashlyticsRecorder(instance, crashlyticsRecorderProvider.get());
  }

  // Static so a caller can set this one field directly. The plain assignment compiles only because
  // App's field is visible from this package.
  public static void injectForegroundChecker(App instance,
      ActivityLifecycleForegroundChecker foregroundChecker) {
    instance.foregroundChecker = foregroundChecker;
  }

  public static void injectDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectPushNotificationController(App instance,
      PushNotificationController pushNotificationController) {
    instance.pushNotificationController = pushNotificationController;
  }

  public static void injectCrashTracker(App instance, CrashTracker crashTracker) {
    instance.crashTracker = crashTracker;
  }

  public static void injectAnalyticsTracker(App instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectStripeService(App instance, StripeService stripeService) {
    instance.stripeService = stripeService;
  }

  public static void injectAppSettingsStorage(App instance,
      AppSettingsStorage appSettingsStorage) {
    instance.appSettingsStorage = appSettingsStorage;
  }

  // Writes the god field exactly as passed, null included, with no check or copy.
  public static void injectGod(App instance, God god) {
    instance.god = god;
  }

  public static void injectFirebaseAnalytics(App instance,
      FirebaseEventAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectFirebaseAnalyticsTracker(App instance,
      AnalyticsTracker firebaseAnalyticsTracker) {
    // Same type as the analyticsTracker field, so a value meant for one assigns cleanly to the
    // other; the caller decides which tracker lands here.
    instance.firebaseAnalyticsTracker = firebaseAnalyticsTracker;
  }

  public static void injectBiometricHandler(App instance, BiometricHandler biometricHandler) {
    instance.biometricHandler = biometricHandler;
  }

  public static void injectCrashlyticsRecorder(App instance,
      CrashlyticsRecorder crashlyticsRecorder) {
    instance.crashlyticsRecorder = crashlyticsRecorder;
  }
}
