/*
 * Holds the current ExoMode as observable Compose state. Callers change it only through setValue,
 * and composables reading currentValue recompose when it changes.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.vellavik.multiplatform.utils.ExoMode

class CommonExoModeState(initialValue: ExoMode) {

    var currentValue by mutableStateOf(initialValue)
        private set

    fun setValue(value: ExoMode) {
        currentValue = value
    }
}
