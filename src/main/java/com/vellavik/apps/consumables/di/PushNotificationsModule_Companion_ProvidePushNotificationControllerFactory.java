/*
 * Builds PushNotificationController for Dagger from six dependencies: the VellavikAccountService,
 * a String-keyed map of ZenvotoCredentials, God, the common profile and auth use cases, and a
 * PushNotificationClickController. The constructor and create() store the six providers without
 * calling them. get() calls each provider once, in field declaration order, and passes the values
 * to the static providePushNotificationController. That method delegates to
 * PushNotificationsModule.Companion and throws with the stated message on a null result.
 */
package com.vellavik.apps.consumables.di;

import com.vellavik.apps.consumables.notifications.PushNotificationClickController;
import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.frameworks.services.authentication.VellavikAccountService;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.apps.consumables.notifications.ZenvotoCredentials;
import com.vellavik.common.auth.CommonAuthUseCase;
import com.vellavik.common.profile.CommonProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class PushNotificationsModule_Companion_ProvidePushNotificationControllerFactory implements Factory<PushNotificationController> {
  private final Provider<VellavikAccountService> vellavikAccountServiceProvider;

  /**
   * Declared with the full Map<String, ZenvotoCredentials> type, and Dagger matches dependencies
   * by their complete generic type. It is the same type that
   * PushNotificationsModule_Companion_ProvideZenvotoCredentialsFactory produces.
   */
  private final Provider<Map<String, ZenvotoCredentials>> zenvotoCredentialsMapProvider;

  private final Provider<God> godProvider;

  private final Provider<CommonProfileUseCase> profileUseCaseProvider;

  private final Provider<CommonAuthUseCase> authUseCaseProvider;

  /**
   * Takes the click controller as an injected dependency. It is the same
   * PushNotificationClickController type that
   * PushNotificationsModule_Companion_ProvidePushNotificationClickControllerFactory supplies.
   */
  private final Provider<PushNotificationClickController> pushNotificationClickControllerProvider;

  public PushNotificationsModule_Companion_ProvidePushNotificationControllerFactory(
      Provider<VellavikAccountService> vellavikAccountServiceProvider,
      Provider<Map<String, ZenvotoCredentials>> zenvotoCredentialsMapProvider,
      Provider<God> godProvider, Provider<CommonProfileUseCase> profileUseCaseProvider,
      Provider<CommonAuthUseCase> authUseCaseProvider,
      Provider<PushNotificationClickController> pushNotificationClickControllerProvider) {
    this.vellavikAccountServiceProvider = vellavikAccountServiceProvider;
    this.zenvotoCredentialsMapProvider = zenvotoCredentialsMapProvider;
    this.godProvider = godProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.pushNotificationClickControllerProvider = pushNotificationClickControllerProvider;
  }

  @Override
  public PushNotificationController get() {
    // All six providers are invoked on every call and nothing is cached. A new controller results
    // each time unless the module method or the providers' scoping hands back shared instances.
    return providePushNotificationController(vellavikAccountServiceProvider.get(), zenvotoCredentialsMapProvider.get(), godProvider.get(), profileUseCaseProvider.get(), authUseCaseProvider.get(), pushNotificationClickControllerProvider.get());
  }

  public static PushNotificationsModule_Companion_ProvidePushNotificationControllerFactory create(
      Provider<VellavikAccountService> vellavikAccountServiceProvider,
      Provider<Map<String, ZenvotoCredentials>> zenvotoCredentialsMapProvider,
      Provider<God> godProvider, Provider<CommonProfileUseCase> profileUseCaseProvider,
      Provider<CommonAuthUseCase> authUseCaseProvider,
      Provider<PushNotificationClickController> pushNotificationClickControllerProvider) {
    return new PushNotificationsModule_Companion_ProvidePushNotificationControllerFactory(vellavikAccountServiceProvider, zenvotoCredentialsMapProvider, godProvider, profileUseCaseProvider, authUseCaseProvider, pushNotificationClickControllerProvider);
  }

  /**
   * Lets a caller that already holds all six values build the controller directly. The parameter
   * order must match the PushNotificationsModule.Companion method it forwards to.
   */
  public static PushNotificationController providePushNotificationController(
      VellavikAccountService vellavikAccountService,
      Map<String, ZenvotoCredentials> zenvotoCredentialsMap, God god,
      CommonProfileUseCase profileUseCase, CommonAuthUseCase authUseCase,
      PushNotificationClickController pushNotificationClickController) {
    return Preconditions.checkNotNull(PushNotificationsModule.Companion.providePushNotificationController(vellavikAccountService, zenvotoCredentialsMap, god, profileUseCase, authUseCase, pushNotificationClickController),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
