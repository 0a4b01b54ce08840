/*
 * Holds two composable lambdas that are created once and reused: an empty Box placeholder and the
 * maintenance background.
 */
package com.vellavik.common.app_maintenance_mode

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable slots of the maintenance mode screen
internal object ComposableSingletonsAppMaintenanceModeScreen {

    val emptyBox: @Composable () -> Unit = {
        Box(Modifier)
    }

    val background: @Composable () -> Unit = {
        AppMaintenanceModeBackground()
    }
}
