/*
 * Turns a Subject into Compose state. The state starts from the subject's current value, and a
 * remembered Observer copies each later value into it. The observer is registered when the
 * composable enters composition and removed when it leaves. The list variant works the same way
 * but stores each list as an ImmutableList.
 */
package com.vellavik.common.app.mvvm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.vellavik.common.util.list.ImmutableList
import com.vellavik.common.util.list.toImmutableList
import com.vellavik.multiplatform.mvvm.Observer
import com.vellavik.multiplatform.mvvm.Subject

@Composable
fun <T : Any> Subject<T>.asState(): MutableState<T> {
    val mutableState = remember { mutableStateOf(value) }

    // Keyed on the state, so observe and remove both get this same Observer instance; remove can
    // only detach the instance that was registered.
    val observer = remember(mutableState) {
        Observer<T> { value ->
            mutableState.value = value
        }
    }

    // Both effects are keyed on Unit, so the observer is subscribed once on entering composition
    // and unsubscribed once on leaving it.
    LaunchedEffect(Unit) {
        observe(observer)
    }
    DisposableEffect(Unit) {
        onDispose {
            remove(observer)
        }
    }

    return mutableState
}

@Composable
fun <T : Any> Subject<List<T>>.asImmutableListState(): MutableState<ImmutableList<T>> {
    // The initial list is converted too, so the state holds an ImmutableList from the first frame.
    val mutableState = remember { mutableStateOf(value.toImmutableList()) }

    val observer = remember(mutableState) {
        Observer<List<T>> { value ->
            mutableState.value = value.toImmutableList()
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

    return mutableState
}
