/*
 * Hosts the address selection screen in an activity that slides up and down, and lets composables
 * open it. LaunchEffect starts the activity from the current context each time
 * StateTriggeredEffect runs its block for the given state.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.compose.effect.StateTriggeredEffect
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommonSelectAddressActivity : Hilt_CommonSelectAddressActivity(
    activityConfig = CommonActivityConfig(
        animation = CommonActivityConfig.CommonActivityAnimation.SlideUpDown
    )
) {

    override val content: @Composable () -> Unit = { SelectAddressScreen() }

    companion object {

        private fun createIntent(context: Context): Intent {
            return Intent(context, CommonSelectAddressActivity::class.java)
        }

        @Composable
        fun LaunchEffect(state: MutableState<Unit>) {
            // If the composition is not hosted in an Activity, the safe cast gives null and no
            // activity is started.
            val activity: Activity? = LocalContext.current as? Activity
            StateTriggeredEffect(state) {
                activity?.let { it.startActivity(createIntent(it)) }
            }
        }
    }
}
