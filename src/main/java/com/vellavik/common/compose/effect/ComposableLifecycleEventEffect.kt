/*
 * Calls the listener's create callback when the composable enters composition and its dispose
 * callback when it leaves.
 */
package com.vellavik.common.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * The Unit key keeps recomposition from restarting the effect.
 */
@Composable
fun ComposableLifecycleEventEffect(listener: ComposableLifecycleEventListener) =
    DisposableEffect(Unit) {
        listener.onCreateComposable()
        onDispose { listener.onDisposeComposable() }
    }
