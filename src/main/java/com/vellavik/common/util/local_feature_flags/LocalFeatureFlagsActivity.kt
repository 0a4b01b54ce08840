/*
 * Hosts the local feature flag screen, which slides up and down and renders
 * LocalFeatureFlagsScreen. Callers pass a LocalFeatureFlagsScreenConfig as an intent extra, and
 * the view model reads it back through screenConfig from its SavedStateHandle. LaunchEffect lets a
 * composable open this screen with the flag list that a state-triggered effect delivers.
 */
package com.vellavik.common.util.local_feature_flags

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.service.settings.local_feature_flags.LocalFeatureFlag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LocalFeatureFlagsActivity : Hilt_LocalFeatureFlagsActivity(
    activityConfig = CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    companion object {
        private const val EXTRA_SCREEN_CONFIG = "extra.screen_config"

        /**
         * Throws IllegalArgumentException through requireNotNull unless the stored extra is a
         * LocalFeatureFlagsScreenConfig; the message includes the stored value and its class.
         */
        fun screenConfig(savedStateHandle: SavedStateHandle): LocalFeatureFlagsScreenConfig {
            val value = savedStateHandle.get<Any>(EXTRA_SCREEN_CONFIG)
            return requireNotNull(value as? LocalFeatureFlagsScreenConfig) {
                if (value !is LocalFeatureFlagsScreenConfig) {
                    "Value: $value does not match requested type: ${LocalFeatureFlagsScreenConfig::class}, " +
                        "actual type: ${value?.let { it::class }}"
                } else {
                    "Key: $EXTRA_SCREEN_CONFIG not found"
                }
            }
        }

        /**
         * Stores the config as a Serializable extra under the same key that screenConfig reads.
         */
        fun createIntent(context: Context, screenConfig: LocalFeatureFlagsScreenConfig): Intent =
            Intent(context, LocalFeatureFlagsActivity::class.java)
                .putExtra(EXTRA_SCREEN_CONFIG, screenConfig)

        @Composable
        fun LaunchEffect(localFeatureFlags: MutableState<List<LocalFeatureFlag>>) {
            // A context that is not an Activity becomes null, and the effect then starts nothing.
            val context = LocalContext.current as? Activity
            // Each time the effect fires, the flags it receives are wrapped in a new config and
            // intent.
            StateTriggeredEffect(localFeatureFlags) { flags ->
                context?.let {
                    it.startActivity(
                        createIntent(it, screenConfig = LocalFeatureFlagsScreenConfig(localFeatureFlags = flags))
                    )
                }
            }
        }
    }

    override val content: @Composable () -> Unit = { LocalFeatureFlagsScreen() }
}
