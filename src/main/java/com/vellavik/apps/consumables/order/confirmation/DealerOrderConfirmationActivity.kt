/*
 * Activity whose Compose content is DealerOrderConfirmationScreen, with CommonActivityConfig set
 * to the SlideUpDown animation; callers start it through createIntent.
 */
package com.vellavik.apps.consumables.order.confirmation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.vellavik.common.app.CommonActivityConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DealerOrderConfirmationActivity : Hilt_DealerOrderConfirmationActivity(CommonActivityConfig(CommonActivityConfig.CommonActivityAnimation.SlideUpDown)) {

    override val content: @Composable () -> Unit = {
        DealerOrderConfirmationScreen()
    }

    companion object {
        /**
         * Puts no extras in the intent, so the screen gets no order data from it.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, DealerOrderConfirmationActivity::class.java)
    }
}
