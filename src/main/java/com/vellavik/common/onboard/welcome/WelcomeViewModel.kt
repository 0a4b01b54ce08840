/*
 * Each user action either logs an analytics event and sets a one-shot `Effect` that the screen
 * turns into navigation, or runs async work first. Biometric login is a round trip:
 * `showBiometricLogin` asks the screen to prompt, and `onBiometricCallback` receives the result,
 * reads stored credentials and logs in. It ends in `showLoginCompletion` or the login failed
 * dialog. Guest login first logs out of all services and only then signals completion. The locale
 * and assets are read once, at construction.
 */
package com.vellavik.common.onboard.welcome

import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app_update.ObservingViewModel
import com.vellavik.common.auth.AuthorizedStateObserver
import com.vellavik.common.auth.LogoutUseCase
import com.vellavik.common.util.network.connectivity.RxConnectivityStatusProvider
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.registration.RegistrationScreenConfig
import com.vellavik.multiplatform.feature.welcome.WelcomeAssets
import com.vellavik.multiplatform.feature.welcome.WelcomeScreenEvent
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.auth.biometrics.BiometricCallback
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.login.LoginUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase
import com.vellavik.multiplatform.utils.AppConfig
import javax.inject.Inject

/**
 * The first screen of a signed-out user: log in (with biometrics when allowed), create an account
 * or continue as a guest.
 */
class WelcomeViewModel @Inject constructor(
    rxConnectivityStatusProvider: RxConnectivityStatusProvider,
    appUpdateUseCase: AppUpdateUseCase,
    authorizedStateObserver: AuthorizedStateObserver,
    private val logoutUseCase: LogoutUseCase,
    appConfigProvider: AppConfig.Provider,
    private val biometricsUseCase: BiometricsUseCase,
    private val loginUseCase: LoginUseCase,
    appSettingsStorage: AppSettingsStorage,
    savedStateHandle: SavedStateHandle,
) : ObservingViewModel(
    rxConnectivityStatusProvider = rxConnectivityStatusProvider,
    appUpdateUseCase = appUpdateUseCase,
    authorizedStateObserver = authorizedStateObserver,
) {

    /**
     * `getUnsafe` returns the settings directly, and the locale stays fixed for this view model's
     * lifetime.
     */
    val catalogLocale: String = appSettingsStorage.getUnsafe().catalogLocale
    val welcomeAssets: WelcomeAssets = appConfigProvider.appConfig.featureConfig.welcomeAssets

    /**
     * True only when biometric login is enabled and biometrics are not locked out, with both read
     * once here.
     */
    val biometricLoginAllowed = Subject(biometricsUseCase.biometricLoginAllowed && !biometricsUseCase.lockedOut)
    val loginFailedDialogVisible = Subject(false)

    val showLoginScreen = Effect<Unit>()
    val showRegistrationScreen = Effect<RegistrationScreenConfig>()
    val showBiometricLogin = Effect<Unit>()
    val showLoginCompletion = Effect<Unit>()
    val showGuestLoginCompletion = Effect<Unit>()

    fun onLoginClick() {
        EventLogger.logEvent(WelcomeScreenEvent.OpenLogin)
        showLoginScreen.value = Unit
    }

    fun onBiometricLoginClick() {
        showBiometricLogin.value = Unit
    }

    fun onBiometricCallback(callback: BiometricCallback) {
        when (callback) {
            BiometricCallback.Success -> launch(
                {
                    // Null credentials show the failure dialog instead of trying to log in.
                    val credentials = biometricsUseCase.getCredentials()
                    if (credentials == null) {
                        loginFailedDialogVisible.value = true
                    } else {
                        loginUseCase.login(email = credentials.email, password = credentials.password)
                        // Set only after `login` returns, so a throw from `login` skips it and
                        // reaches the handler below.
                        showLoginCompletion.value = Unit
                    }
                },
                {
                    // Failures are logged and then shown as the same dialog as missing
                    // credentials.
                    SharedLogger.wtf(it)
                    loginFailedDialogVisible.value = true
                },
                loading = loadingSubject,
            )
            // Choosing a password instead opens the regular login screen.
            BiometricCallback.UsePassword -> showLoginScreen.value = Unit
            else -> Unit
        }
    }

    fun onLoginFailedDialogDismiss() {
        loginFailedDialogVisible.value = false
    }

    fun onCreateAccountClick() {
        EventLogger.logEvent(WelcomeScreenEvent.OpenCreateAccount)
        // Registration opens in the same catalog locale as the welcome screen.
        showRegistrationScreen.value = RegistrationScreenConfig(locale = catalogLocale)
    }

    // A guest starts without any session left from an earlier user.
    fun onGuestLoginClick() {
        EventLogger.logEvent(WelcomeScreenEvent.LoginAnonymous)
        // Completion waits for the logout to finish. A logout error is only logged, and the guest
        // flow then does not continue.
        logoutUseCase.logoutFromAllServices()
            .subscribe({ showGuestLoginCompletion.value = Unit }, SharedLogger::wtf)
            .attachToViewModel()
    }
}
