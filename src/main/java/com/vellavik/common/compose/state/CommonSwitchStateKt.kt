package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Create and [remember] a [CommonSwitchState] instance.
 *
 * @param value Initial toggle state of the switch.
 */
@Composable
fun rememberSwitchState(value: Boolean): CommonSwitchState {
    // The key-less remember keeps the first value for the life of the composition, so later
    // changes to the value argument are ignored.
    return remember { CommonSwitchState(value) }
}

/**
 * Create and [remember] a [CommonSwitchState] that will update its internal value based on any new inputs.
 *
 * @param value Initial toggle state of the switch.
 */
@Composable
fun rememberUpdatedSwitchState(value: Boolean): CommonSwitchState {
    val state = remember {
        CommonSwitchState(value)
    }
    // Keying on value relaunches the effect whenever the caller passes a new value, copying it
    // into the same remembered state instead of recreating it.
    LaunchedEffect(value) {
        state.value = value
    }

    return state
}
