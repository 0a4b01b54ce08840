/*
 * Does the same for a late-init subject: it registers an Observer after composition and removes it
 * when the call is disposed.
 */
@file:JvmName("SharedLateInitSubjectExtensionKt")

package com.vellavik.common.app.mvvm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.vellavik.multiplatform.mvvm.AbstractLateInitSubject
import com.vellavik.multiplatform.mvvm.Observer

@Composable
fun <T : Any> AbstractLateInitSubject<T>.asState(): MutableState<T> {

    // The state starts from the subject's current value, so unlike the Effect version it is
    // non-null from the start.
    val state = remember { mutableStateOf(value) }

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
