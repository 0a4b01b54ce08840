/*
 * Bridges the lifecycle of the owner hosting the composition to plain callbacks. The callbacks are
 * bundled into a holder that stays current across recompositions. One observer is registered on
 * the current owner and removed when the effect leaves or the owner changes. Each event runs its
 * matching callback, then onAny; the SharedViewModel overload wires only resume and pause.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.vellavik.multiplatform.mvvm.SharedViewModel

/**
 * Calls the given callbacks on the lifecycle events of the screen that holds this composable.
 */
@Composable
fun OnLifecycleEffect(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onAny: () -> Unit = {},
) {
    // The observer reads through this state, so new lambdas from a recomposition take effect
    // without re-registering.
    val callbacks by rememberUpdatedState(
        LifecycleCallbacks(onCreate, onStart, onResume, onPause, onStop, onDestroy, onAny)
    )
    @Suppress("DEPRECATION")
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> callbacks.onCreate()
                Lifecycle.Event.ON_START -> callbacks.onStart()
                Lifecycle.Event.ON_RESUME -> callbacks.onResume()
                Lifecycle.Event.ON_PAUSE -> callbacks.onPause()
                Lifecycle.Event.ON_STOP -> callbacks.onStop()
                Lifecycle.Event.ON_DESTROY -> callbacks.onDestroy()
                // ON_ANY has no callback of its own; onAny still runs below.
                Lifecycle.Event.ON_ANY -> Unit
            }
            // Runs after the event's own callback, so a pause calls onPause, then onAny.
            callbacks.onAny()
        }
        // A newly added observer is brought up to the current state, so on an already started
        // screen onCreate and onStart fire right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removal stops the owner from calling into a composition that has left.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Forwards the screen's resume and pause to the view model.
 */
@Composable
fun OnLifecycleEffect(model: SharedViewModel) =
    OnLifecycleEffect(onResume = model::onResume, onPause = model::onPause)

// ===== HELPERS =====
private class LifecycleCallbacks(
    val onCreate: () -> Unit,
    val onStart: () -> Unit,
    val onResume: () -> Unit,
    val onPause: () -> Unit,
    val onStop: () -> Unit,
    val onDestroy: () -> Unit,
    val onAny: () -> Unit
)
