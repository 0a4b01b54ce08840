/*
 * Builds GuestLoginCompletionViewModel objects for Dagger from four providers: a Firebase login
 * use case, app settings storage, a God instance and a push notification controller. The
 * constructor or create stores the providers. get pulls one value from each and hands them to
 * newInstance, which calls the view model constructor with them.
 */
package com.vellavik.apps.consumables.login.guest;

import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.firebase.FirebaseLoginUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestLoginCompletionViewModel_Factory implements Factory<GuestLoginCompletionViewModel> {
  private final Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider;

  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<God> godProvider;

  private final Provider<PushNotificationController> pushNotificationControllerProvider;

  public GuestLoginCompletionViewModel_Factory(
      Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<God> godProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider) {
    this.firebaseLoginUseCaseProvider = firebaseLoginUseCaseProvider;
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.godProvider = godProvider;
    this.pushNotificationControllerProvider = pushNotificationControllerProvider;
  }

  @Override
  public GuestLoginCompletionViewModel get() {
    // Every call queries all four providers again and newInstance uses new, so two get calls yield
    // two distinct view models. The argument order must match newInstance's parameter order.
    return newInstance(firebaseLoginUseCaseProvider.get(), appSettingsStorageProvider.get(), godProvider.get(), pushNotificationControllerProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given providers unchanged; no provider is
   * called here.
   */
  public static GuestLoginCompletionViewModel_Factory create(
      Provider<FirebaseLoginUseCase> firebaseLoginUseCaseProvider,
      Provider<AppSettingsStorage> appSettingsStorageProvider, Provider<God> godProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider) {
    return new GuestLoginCompletionViewModel_Factory(firebaseLoginUseCaseProvider, appSettingsStorageProvider, godProvider, pushNotificationControllerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly,
   * bypassing the providers.
   */
  public static GuestLoginCompletionViewModel newInstance(
      FirebaseLoginUseCase firebaseLoginUseCase, AppSettingsStorage appSettingsStorage, God god,
      PushNotificationController pushNotificationController) {
    return new GuestLoginCompletionViewModel(firebaseLoginUseCase, appSettingsStorage, god, pushNotificationController);
  }
}
