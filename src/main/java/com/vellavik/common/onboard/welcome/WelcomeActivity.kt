/*
 * Hosts the welcome screen. Hilt fills the three injected fields before the content is composed.
 * The content passes the biometric handler through and turns each completion callback into
 * starting the matching completion intent and then finishing, so this activity leaves the back
 * stack.
 */
package com.vellavik.common.onboard.welcome

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.auth.biometrics.BiometricHandler
import com.vellavik.common.auth.login.GuestLoginCompletionIntentProvider
import com.vellavik.common.auth.login.LoginCompletionIntentProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.FadeInOut
    )
) {

    @Inject
    lateinit var biometricHandler: BiometricHandler

    @Inject
    lateinit var guestLoginCompletionIntentProvider: GuestLoginCompletionIntentProvider

    @Inject
    lateinit var loginCompletionIntentProvider: LoginCompletionIntentProvider

    /**
     * The lateinit fields are read only when this lambda and its callbacks run, which is after
     * injection.
     */
    override val content: @Composable () -> Unit = {
        WelcomeScreen(
            biometricHandler = biometricHandler,
            onLoginCompletion = {
                startActivity(loginCompletionIntentProvider.completionIntent)
                finish()
            },
            onGuestLoginCompletion = {
                startActivity(guestLoginCompletionIntentProvider.completionIntent)
                finish()
            },
        )
    }

    companion object {
        /**
         * Takes no extras, so any context can start it.
         */
        fun createIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
    }
}
