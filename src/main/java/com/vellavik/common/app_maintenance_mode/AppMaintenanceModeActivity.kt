/*
 * Full-screen activity that shows the maintenance mode screen, entered with a fade animation and
 * started through createIntent.
 */
package com.vellavik.common.app_maintenance_mode

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.vellavik.common.app.CommonActivityConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the base class, which receives the animation config.
 */
@AndroidEntryPoint
class AppMaintenanceModeActivity : Hilt_AppMaintenanceModeActivity(
    CommonActivityConfig(
        CommonActivityConfig.CommonActivityAnimation.FadeInOut
    )
) {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, AppMaintenanceModeActivity::class.java)
    }

    override val content: @Composable () -> Unit = {
        AppMaintenanceModeScreen()
    }
}
