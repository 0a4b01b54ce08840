/*
 * Registration activity that renders RegistrationScreen and logs a screen event on every resume.
 * Its companion defines the contract between callers and the flow. createIntent writes the locale
 * and the country-selection flag into extras, and ScreenConfig reads them back from the
 * saved-state handle the view models receive. LaunchEffect starts the activity from a composable
 * whenever its state carries a config.
 */
package com.vellavik.common.auth.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.feature.registration.RegistrationScreenConfig
import com.vellavik.multiplatform.feature.registration.RegistrationScreenEvent
import com.vellavik.multiplatform.service.analytics.EventLogger
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the registration steps.
 */
@AndroidEntryPoint
class CommonRegistrationActivity : Hilt_CommonRegistrationActivity(
    CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    override val content: @Composable () -> Unit = { RegistrationScreen() }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so coming back to this activity from another
        // one counts as another view.
        EventLogger.logScreen(RegistrationScreenEvent)
    }

    companion object {
        /**
         * createIntent and ScreenConfig must use the same keys; renaming only one silently drops
         * that argument, and the default is used instead.
         */
        private const val EXTRA_LOCALE = "extra.locale"
        private const val EXTRA_COUNTRY_SELECTION_ENABLED = "extra.country_selection_enabled"

        fun createIntent(context: Context, screenConfig: RegistrationScreenConfig): Intent =
            Intent(context, CommonRegistrationActivity::class.java)
                .putExtra(EXTRA_LOCALE, screenConfig.locale)
                .putExtra(EXTRA_COUNTRY_SELECTION_ENABLED, screenConfig.countrySelectionEnabled)

        // The saved-state handle is seeded with the intent's extras; a plain intent gets the
        // defaults (no locale, country selection on).
        fun ScreenConfig(savedStateHandle: SavedStateHandle) = RegistrationScreenConfig(
            locale = savedStateHandle.get<String>(EXTRA_LOCALE).orEmpty(),
            countrySelectionEnabled = savedStateHandle.get<Boolean>(EXTRA_COUNTRY_SELECTION_ENABLED) ?: true,
        )

        @Composable
        fun LaunchEffect(state: MutableState<RegistrationScreenConfig?>) {
            // When the context is not an Activity, the effect starts nothing.
            val context = LocalContext.current as? Activity
            StateTriggeredEffect(state) { screenConfig ->
                context?.startActivity(createIntent(context, screenConfig))
            }
        }
    }
}
