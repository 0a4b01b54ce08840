/*
 * Builds SplashRedirectController objects for Dagger from seven dependencies held as Providers.
 * The constructor and create only store the providers. get() fetches one value from each provider
 * in a fixed order and hands them to newInstance, which calls the SplashRedirectController
 * constructor with new. Each get() therefore gives a separate controller, and any sharing of one
 * instance has to be arranged outside this class.
 */
package com.vellavik.apps.consumables.splash;

import com.vellavik.apps.consumables.notifications.PushNotificationController;
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences;
import com.vellavik.apps.frameworks.services.authentication.God;
import com.vellavik.common.auth.LogoutUseCase;
import com.vellavik.multiplatform.service.auth.AuthTokenStorage;
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase;
import com.vellavik.multiplatform.service.settings.AppSettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashRedirectController_Factory implements Factory<SplashRedirectController> {
  // Providers are kept instead of values, so dependencies are resolved lazily on each get().
  private final Provider<AppSettingsStorage> appSettingsStorageProvider;

  private final Provider<AuthTokenStorage> authTokenStorageProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<God> godProvider;

  private final Provider<GetProfileUseCase> profileUseCaseProvider;

  private final Provider<PushNotificationController> pushNotificationControllerProvider;

  private final Provider<DataProtectionPreferences> dataProtectionPreferencesProvider;

  // Stores the providers without calling them; the parameter order matches create and newInstance.
  public SplashRedirectController_Factory(Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<God> godProvider,
      Provider<GetProfileUseCase> profileUseCaseProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider,
      Provider<DataProtectionPreferences> dataProtectionPreferencesProvider) {
    this.appSettingsStorageProvider = appSettingsStorageProvider;
    this.authTokenStorageProvider = authTokenStorageProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.godProvider = godProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.pushNotificationControllerProvider = pushNotificationControllerProvider;
    this.dataProtectionPreferencesProvider = dataProtectionPreferencesProvider;
  }

  @Override
  public SplashRedirectController get() {
    // All seven providers are asked again on every call, and their order must match newInstance's
    // parameters.
    return newInstance(appSettingsStorageProvider.get(), authTokenStorageProvider.get(), logoutUseCaseProvider.get(), godProvider.get(), profileUseCaseProvider.get(), pushNotificationControllerProvider.get(), dataProtectionPreferencesProvider.get());
  }

  // Static counterpart of the constructor; each call returns a new factory over the same
  // providers.
  public static SplashRedirectController_Factory create(
      Provider<AppSettingsStorage> appSettingsStorageProvider,
      Provider<AuthTokenStorage> authTokenStorageProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<God> godProvider,
      Provider<GetProfileUseCase> profileUseCaseProvider,
      Provider<PushNotificationController> pushNotificationControllerProvider,
      Provider<DataProtectionPreferences> dataProtectionPreferencesProvider) {
    return new SplashRedirectController_Factory(appSettingsStorageProvider, authTokenStorageProvider, logoutUseCaseProvider, godProvider, profileUseCaseProvider, pushNotificationControllerProvider, dataProtectionPreferencesProvider);
  }

  // Builds the controller from ready values with no Provider involved, passing them unchanged and
  // in order to the SplashRedirectController constructor.
  public static SplashRedirectController newInstance(AppSettingsStorage appSettingsStorage,
      AuthTokenStorage authTokenStorage, LogoutUseCase logoutUseCase, God god,
      GetProfileUseCase profileUseCase,
      PushNotificationController pushNotificationController,
      DataProtectionPreferences dataProtectionPreferences) {
    return new SplashRedirectController(appSettingsStorage, authTokenStorage, logoutUseCase, god, profileUseCase, pushNotificationController, dataProtectionPreferences);
  }
}
