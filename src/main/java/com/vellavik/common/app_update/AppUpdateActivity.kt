/*
 * Opens the update screen with a fade and passes whether the update is mandatory through one
 * boolean intent extra. createIntent writes the extra, and ScreenConfig reads it back from a
 * saved-state handle seeded with the extras. LaunchEffect gives StateTriggeredEffect the start of
 * this activity as its action for the watched state.
 */
package com.vellavik.common.app_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.feature.app_update.AppUpdateScreenConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppUpdateActivity : Hilt_AppUpdateActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.FadeInOut
    )
) {

    override val content: @Composable () -> Unit = { AppUpdateScreen() }

    companion object {
        /**
         * The same key is used on write and read, so renaming it on one side breaks the round
         * trip.
         */
        private const val EXTRA_MANDATORY_UPDATE = "extra.mandatory_update"

        fun createIntent(context: Context, screenConfig: AppUpdateScreenConfig): Intent =
            Intent(context, AppUpdateActivity::class.java)
                .putExtra(EXTRA_MANDATORY_UPDATE, screenConfig.mandatoryUpdate)

        // Reads the config back from the intent extras the saved-state handle was seeded with.
        fun ScreenConfig(savedStateHandle: SavedStateHandle) = AppUpdateScreenConfig(
            mandatoryUpdate = savedStateHandle.get<Boolean>(EXTRA_MANDATORY_UPDATE) ?: false
        )

        @Composable
        fun LaunchEffect(showAppUpdateScreen: MutableState<AppUpdateScreenConfig?>) {
            // The safe cast gives null outside an Activity context, and then nothing is started.
            val context = LocalContext.current as? Activity
            StateTriggeredEffect(showAppUpdateScreen) { screenConfig ->
                context?.startActivity(createIntent(context, screenConfig))
            }
        }
    }
}
