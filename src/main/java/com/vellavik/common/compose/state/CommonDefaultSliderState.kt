/*
 * Slider progress held as observable Compose state, with a floor below which setProgress will not
 * go.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CommonDefaultSliderState(initialProgress: Float, val minProgress: Float) {

    var currentProgress by mutableStateOf(initialProgress)
        private set

    fun setProgress(progress: Float) {
        // Clamps only from below: with minProgress 0.1, setting 0.05 stores 0.1, while 1.5 is
        // stored unchanged. The constructor stores initialProgress as given.
        currentProgress = if (progress >= minProgress) progress else minProgress
    }
}
