/*
 * Hosts the forgot password screen in an activity set up with a slide up and down animation. It
 * logs a screen event every time the activity resumes. The companion builds the launch intent,
 * which carries the email. Its LaunchEffect lets a composable start the activity from a
 * MutableState holding a screen config.
 */
package com.vellavik.common.auth.forgot_password

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenConfig
import com.vellavik.multiplatform.feature.forgot_password.ForgotPasswordScreenEvent
import com.vellavik.multiplatform.service.analytics.EventLogger

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonForgotPasswordActivity : Hilt_CommonForgotPasswordActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    /**
     * The base class takes this lambda as the screen content in place of setting content directly.
     */
    override val content: @Composable () -> Unit = { ForgotPasswordScreen() }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so one visit can log the
        // event more than once.
        EventLogger.logScreen(ForgotPasswordScreenEvent)
    }

    companion object {
        /**
         * Key that createIntent stores the email under; any reader of the extra must use the same
         * string.
         */
        const val EXTRA_EMAIL = "extra.email"

        /**
         * Of the config, only email goes into the intent.
         */
        fun createIntent(context: Context, screenConfig: ForgotPasswordScreenConfig): Intent {
            return Intent(context, CommonForgotPasswordActivity::class.java)
                .putExtra(EXTRA_EMAIL, screenConfig.email)
        }

        @Composable
        fun LaunchEffect(state: MutableState<ForgotPasswordScreenConfig?>) {
            // as? gives null when the context is not an Activity, and the ?. call below then
            // starts nothing.
            val context = LocalContext.current as? Activity
            StateTriggeredEffect(state) { screenConfig ->
                context?.startActivity(createIntent(context, screenConfig))
            }
        }
    }
}
