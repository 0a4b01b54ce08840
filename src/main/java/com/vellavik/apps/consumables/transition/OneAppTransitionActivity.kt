/*
 * Hosts OneAppTransitionScreen as the Compose content of a Hilt-injected activity that opens
 * without a transition animation.
 */
package com.vellavik.apps.consumables.transition

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.vellavik.common.app.CommonActivityConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OneAppTransitionActivity : Hilt_OneAppTransitionActivity(
    commonActivityConfig = CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.None,
    )
) {
    override val content: @Composable () -> Unit = { OneAppTransitionScreen() }

    companion object {
        /**
         * Builds an explicit intent with no extras, so a caller needs only a Context to start this
         * screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OneAppTransitionActivity::class.java)
        }
    }
}
