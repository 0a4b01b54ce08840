/*
 * Hosts NewAddressScreen in an activity that slides up and down, and lets a composable caller
 * start it and receive a String result. LaunchEffect registers an activity-result launcher during
 * composition and starts the activity through StateTriggeredEffect on the caller's MutableState.
 * When the activity returns, LaunchEffect reads the result extra and passes it to
 * onNewAddressResult.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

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

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonNewAddressActivity : Hilt_CommonNewAddressActivity(
    activityConfig = CommonActivityConfig(CommonActivityConfig.CommonActivityAnimation.SlideUpDown),
) {

    companion object {
        /**
         * The intent carries no extras, so the screen always starts empty.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CommonNewAddressActivity::class.java)
        }

        @Composable
        fun LaunchEffect(state: MutableState<Unit>, onNewAddressResult: (String?) -> Unit) {
            // If the context is not an Activity, this is null and the launch below is skipped
            // without any error.
            val context = LocalContext.current as? Activity
            // The callback ignores resultCode, so a cancelled screen also reports through
            // onNewAddressResult.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                val extras = activityResult.data?.extras
                // Typed lookup is only available from API 33 on
                @Suppress("DEPRECATION")
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    // The typed lookup returns null when the stored value is not a String.
                    extras?.getSerializable("extra.screen_close_data", String::class.java)
                } else {
                    // The as? cast gives null instead of throwing when the stored value has
                    // another type.
                    extras?.getSerializable("extra.screen_close_data") as? String
                }
                // The result is null when there is no data, no extra, or a value of the wrong
                // type.
                onNewAddressResult(result)
            }
            StateTriggeredEffect(state) {
                context?.let { launcher.launch(createIntent(it)) }
            }
        }
    }

    /**
     * The activity's whole UI is NewAddressScreen.
     */
    override val content: @Composable () -> Unit = {
        NewAddressScreen()
    }

}
