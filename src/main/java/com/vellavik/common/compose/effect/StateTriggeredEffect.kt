/*
 * Pairs a trigger state with the effect that consumes it: the producer writes a value, and
 * StateTriggeredEffect runs the action and then resets the state to null.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import kotlinx.coroutines.CoroutineScope

/**
 * A state that works as a one-shot trigger: null means nothing to do; every write, even of an
 * equal value, counts as a new trigger.
 */
@Suppress("UNCHECKED_CAST")
fun <T> mutableEffectOf(value: T? = null): MutableState<T> =
    mutableStateOf(value, neverEqualPolicy()) as MutableState<T>

/**
 * Runs [action] with the state's value each time a non-null value is set, then clears the state
 * back to null so the next value triggers again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> StateTriggeredEffect(state: MutableState<T>, action: suspend CoroutineScope.(T & Any) -> Unit) {
    val value = state.value
    // The effect is keyed on the value. A new value set while the action runs cancels the running
    // action. If the action throws, or the effect leaves composition, the reset never runs and the
    // value stays set.
    LaunchedEffect(value) {
        if (value != null) {
            action(value)
            state.value = null as T
        }
    }
}
