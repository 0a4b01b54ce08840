/*
 * Wraps a SavedStateHandle so Subjects can read a keyed value as a StateFlow and write it by key.
 * The no-argument constructor starts with an empty handle.
 */
package com.vellavik.multiplatform.mvvm

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class StateSaver(val savedStateHandle: SavedStateHandle) {
    constructor() : this(SavedStateHandle())

    fun <T> createFlow(initialValue: T, key: String): StateFlow<T> = savedStateHandle.getStateFlow(key, initialValue)

    fun <T> set(key: String, value: T) {
        savedStateHandle.set(key, value)
    }
}
