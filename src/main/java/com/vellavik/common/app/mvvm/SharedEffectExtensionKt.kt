/*
 * Turns an Effect into Compose state. Each call remembers a MutableState and an Observer that
 * writes every emitted value into it, optionally through a transform. The observer is registered
 * after composition and removed when the call leaves composition.
 */
@file:JvmName("SharedEffectExtensionKt")

package com.vellavik.common.app.mvvm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.Observer

@Composable

fun <T : Any> Effect<T>.asState(): MutableState<T?> {

    // The state stays null until the Effect first emits.
    val state = remember { mutableStateOf<T?>(null) }

    val observer = remember(state) {

        Observer<T> {
            state.value = it
        }
    }


    LaunchedEffect(Unit) {
        observe(observer)
    }


    DisposableEffect(Unit) {
        onDispose {
            remove(observer)
        }
    }


    return state
}


@Composable
fun <T : Any, R> Effect<T>.asState(transform: (T) -> R): MutableState<R?> {

    val state = remember { mutableStateOf<R?>(null) }

    val observer = remember(state, transform) {

        Observer<T> {
            state.value = transform(it)
        }
    }


    // Both effects are keyed on Unit, so each runs once and uses the observer from the first
    // composition, even if a new transform later creates another observer.
    LaunchedEffect(Unit) {
        observe(observer)
    }


    DisposableEffect(Unit) {
        onDispose {
            remove(observer)
        }
    }

    return state
}
