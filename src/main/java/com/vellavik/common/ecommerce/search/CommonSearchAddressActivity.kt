/*
 * Hosts the address search screen in an activity that slides up and down, and lets a composable
 * caller open it and get the chosen place back. The companion's LaunchEffect registers an
 * activity-result launcher and starts the activity through StateTriggeredEffect when the given
 * state triggers. It then passes the caller the PlaceSuggestion read from the result extras, or
 * null when there is none.
 */
package com.vellavik.common.ecommerce.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.multiplatform.feature.ecommerce.PlaceSuggestion
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonSearchAddressActivity : Hilt_CommonSearchAddressActivity(
    config = CommonActivityConfig(
        CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    override val content: @Composable () -> Unit = {
        SearchAddressScreen()
    }

    companion object {
        internal fun createIntent(context: Context): Intent =
            Intent(context, CommonSearchAddressActivity::class.java)

        @Composable
        fun LaunchEffect(
            state: MutableState<Unit>,
            onPlaceResult: (PlaceSuggestion?) -> Unit
        ) {
            // This is null when the composition's context is not an Activity, and then the launch
            // below is skipped.
            val activity = LocalContext.current as? Activity
            val launcher =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val extras = result.data?.extras
                    // This runs for every result, cancellation included; missing data, a missing
                    // key or a value of another type all give null.
                    onPlaceResult(
                        // The typed getSerializable overload only exists from API 33 on
                        if (Build.VERSION.SDK_INT >= 33) {
                            extras?.getSerializable(
                                "extra.screen_close_data",
                                PlaceSuggestion::class.java
                            )
                        } else {
                            extras?.getSerializable("extra.screen_close_data") as? PlaceSuggestion
                        }
                    )
                }

            StateTriggeredEffect(state = state) {
                activity?.let { launcher.launch(createIntent(it)) }
            }
        }
    }
}
