/*
 * Decides where the splash screen sends the user, based on an incoming intent's link and the
 * stored settings, auth token and profile. onNewIntent first works out whether the privacy terms
 * count as agreed. handleResponse then matches the link's first path segment against the redirect
 * constants, and any unmatched or unagreed case falls to onDefaultBehavior. The password-reset
 * links first log the user out through logoutUser and navigate only once that succeeds. Every
 * storage read and logout call runs blocking on the calling thread, so each route is chosen only
 * after its data is loaded.
 */
package com.vellavik.apps.consumables.splash

import android.content.Intent
import android.net.Uri

import com.vellavik.apps.consumables.notifications.PushNotificationController
import com.vellavik.apps.consumables.preferences.DataProtectionPreferences
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.common.auth.LogoutUseCase
import com.vellavik.common.extension.blockingGetUnwrapped
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.profile.GetProfileUseCase
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.AppSettingsStorage

import io.github.aakira.napier.Napier

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe

/**
 * One shared instance that keeps no mutable state of its own; all state lives in the injected
 * storages.
 */
@Singleton
class SplashRedirectController @Inject constructor(
    private val appSettingsStorage: AppSettingsStorage,
    private val authTokenStorage: AuthTokenStorage,
    private val logoutUseCase: LogoutUseCase,
    private val god: God,
    private val profileUseCase: GetProfileUseCase,
    private val pushNotificationController: PushNotificationController,
    private val dataProtectionPreferences: DataProtectionPreferences
) {

    fun onNewIntent(intent: Intent, splashActivity: SplashActivity) {
        // This blocks the calling thread until the settings are read. The data protection accepted
        // on the first run (AcceptDataProtectionActivity) counts as the agreement too.
        val termsAgreed = runBlocking { appSettingsStorage.get().permissionAgreements.privacyPolicy }
            || !dataProtectionPreferences.shouldShowDataProtection()
        // intent.data may be null, which handleResponse treats like a link with no path.
        handleResponse(splashActivity, intent.data, termsAgreed)
    }

    private fun handleResponse(splashActivity: SplashActivity, responseUri: Uri?, termsAgreed: Boolean) {

        // The middle branch uses the inner when as a condition. A matched redirect handles the
        // intent and yields true, so nothing more happens; an unknown segment yields false and
        // drops to the default flow.
        when {
            // Without agreed terms, redirect links are ignored and the user goes through the
            // normal routing.
            !termsAgreed -> onDefaultBehavior(splashActivity)
            when (extractFirstPathSegment(responseUri)) {
                RESET_PASSWORD_REDIRECT -> {
                    onResetPasswordFromEmail(splashActivity, responseUri)
                    true
                }
                REGISTER_REDIRECT -> {
                    onRegisterRedirect(splashActivity)
                    true
                }
                RESET_PASSWORD_DONE_REDIRECT -> {
                    onResetPasswordFormCompleted(splashActivity)
                    true
                }
                else -> false
            } -> Unit
            else -> onDefaultBehavior(splashActivity)
        }
    }

    private fun onRegisterRedirect(splashActivity: SplashActivity) {
        splashActivity.showRegistrationFinished()
    }

    private fun onResetPasswordFromEmail(splashActivity: SplashActivity, responseUri: Uri?) {

        logoutUser {
            // getQueryParameter decodes "+" as a space, so spaces are turned back into "+" to
            // restore a code such as "ab+c" that arrived unencoded.
            val confirmationCode = responseUri?.getQueryParameter("confirmationCode")?.replace(" ", "+")
            if (confirmationCode == null) {
                // If logging with no tag throws, the same message is retried with a fixed tag.
                try {
                    Napier.e("Password request redirected received without confirmationCode", null, null)
                } catch (e: Throwable) {
                    Napier.e("Password request redirected received without confirmationCode", null, "SharedLogger")
                }
                splashActivity.finish()
            } else {
                splashActivity.showResetPasswordScreen(confirmationCode)
            }
        }
    }

    private fun onResetPasswordFormCompleted(splashActivity: SplashActivity) {

        logoutUser {
            splashActivity.showLogin()
        }
    }

    private fun onDefaultBehavior(splashActivity: SplashActivity) {
        // The token check is read once here and reused in the routing below, even after the
        // profile is updated.
        val hasToken = rxMaybe { authTokenStorage.get() }.blockingGetUnwrapped() != null

        // A stored token with a LoggedOut profile triggers a profile fetch. If the fetch fails,
        // the profile stays LoggedOut and the routing below treats the user as logged out.
        if (hasToken && runBlocking {appSettingsStorage.get()}.profile is Profile.LoggedOut ) {
            runBlocking {
                try {
                    appSettingsStorage.update { settings, _ ->
                        settings.put(profileUseCase.getProfile())
                    }
                } catch (e: Exception) {
                    // A failed profile fetch is ignored here
                }
            }
        }

        // A non-null anonymous token stores the Guest profile, which sends the user home below.
        if (god.anonymousAccessToken != null){
            runBlocking {
                appSettingsStorage.update { settings, _ ->
                    settings.put(Profile.Guest)
                }
                god.anonymousAccessToken == null
            }
        }

        // Settings are read again so that the routing sees any profile written above.
        val appSettings = runBlocking { appSettingsStorage.get() }
        val policyAccepted = appSettings.permissionAgreements.privacyPolicy
        val loggedIn = appSettings.profile !is Profile.LoggedOut
        val isGuest = appSettings.profile is Profile.Guest
        // Guest takes priority over every other case, and a logged-in profile also needs the
        // token. Example: with a token present, a failed profile fetch and the policy accepted,
        // the user goes to welcome and the app code is reset; with nothing accepted, the user goes
        // to onboarding.
        if (isGuest){
            pushNotificationController.setApplicationCode()
            splashActivity.startHomeActivity()
        } else if (loggedIn && hasToken) {
            pushNotificationController.setApplicationCode()
            splashActivity.startHomeActivity()
        } else if (policyAccepted) {
            pushNotificationController.resetAppCode()
            splashActivity.startWelcomeActivity()
        } else {
            splashActivity.startOnBoardingActivity()
        }
    }

    /**
     * Logs out of all services and then clears the stored token, in that order, blocking until
     * both finish. The callback runs only when both succeed; any error is logged and no navigation
     * happens.
     */
    private fun logoutUser(onLogoutSuccess: () -> Unit) {
        try {
            rxCompletable { logoutUseCase.logoutFromAllServices() }
                .andThen(rxCompletable { authTokenStorage.clear() })
                .blockingGet()

            onLogoutSuccess()
        } catch (e: Throwable) {
            try {
                Napier.e("Could not logout", e, null)
            } catch (e1: Throwable) {
                Napier.e("Could not logout", e, "SharedLogger")
            }
        }
    }

    /**
     * Takes the segment at index 0. It yields "" for a null URI or an empty
     * path, which matches no redirect constant and so leads to the default flow.
     */
    private fun extractFirstPathSegment(uri: Uri?) = uri?.pathSegments?.takeIf { it.isNotEmpty() }?.get(0) ?: ""

    companion object {
        private const val REGISTER_REDIRECT = "registerRedirect"
        private const val RESET_PASSWORD_REDIRECT = "resetPasswordRequestRedirect"
        private const val RESET_PASSWORD_DONE_REDIRECT = "resetPasswordDoneRedirect"
    }
}
