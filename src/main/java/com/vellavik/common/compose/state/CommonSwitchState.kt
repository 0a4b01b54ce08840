/*
 * Holds a switch's flag in snapshot state. currentValue is a read-only view of the same value, so
 * reading either one subscribes the reader.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The on/off value of a switch-like control; reads recompose when it changes.
 */
@Stable
class CommonSwitchState(initialValue: Boolean) {
    var value: Boolean by mutableStateOf(initialValue)

    val currentValue: Boolean
        get() = value
}
