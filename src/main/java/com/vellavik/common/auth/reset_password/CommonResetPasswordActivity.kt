/*
 * Opens the new-password screen in an activity that slides up and down. createIntent and
 * ScreenConfig share one extra key: the confirmation code goes into the intent and is read back
 * from the saved-state handle on the other side, becoming an empty string when it is missing.
 */
package com.vellavik.common.auth.reset_password

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.multiplatform.feature.reset_password.ResetPasswordScreenConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the new-password form opened from the reset mail's link.
 */
@AndroidEntryPoint
class CommonResetPasswordActivity : Hilt_CommonResetPasswordActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    override val content: @Composable () -> Unit = { ResetPasswordScreen() }

    companion object {
        /**
         * Private, so only the two companion functions write and read this extra.
         */
        private const val EXTRA_CONFIRMATION_CODE = "extra.confirmation_code"

        fun createIntent(context: Context, screenConfig: ResetPasswordScreenConfig): Intent =
            Intent(context, CommonResetPasswordActivity::class.java)
                .putExtra(EXTRA_CONFIRMATION_CODE, screenConfig.confirmationCode)

        // The saved-state handle is seeded with the intent's extras.
        fun ScreenConfig(savedStateHandle: SavedStateHandle) = ResetPasswordScreenConfig(
            confirmationCode = savedStateHandle.get<String>(EXTRA_CONFIRMATION_CODE).orEmpty()
        )
    }
}
