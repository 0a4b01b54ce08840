/*
 * Resolves the drawable id for a Ble subline's signal icon from its enabled flag and signal
 * strength, and keeps it as a refreshed State.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

internal object SublineIconRes {

    @Composable
    fun bleSignal(sublineStyle: SublineStyle.Ble): State<Int> = rememberUpdatedState(
        BleSignalStrengthImage.getDrawable(
            sublineStyle.enabled,
            sublineStyle.signal.strength,
        )
    )
}
