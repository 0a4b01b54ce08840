/*
 * Callbacks that ComposableLifecycleEventEffect invokes as a composable enters and leaves
 * composition.
 */
package com.vellavik.common.compose.effect

interface ComposableLifecycleEventListener {
    fun onCreateComposable()
    fun onDisposeComposable()
}
