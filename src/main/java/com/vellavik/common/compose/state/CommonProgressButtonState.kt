package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import com.vellavik.common.compose.ProgressButtonStyle
import kotlinx.coroutines.coroutineScope

/**
 * The state of a progress button.
 *
 * Allows to listen and change values inside the progress button, which normally would be encapsulated inside binding.
 */
class CommonProgressButtonState(
    initialStyle: ProgressButtonStyle,
    initiallyEnabled: Boolean,
) {
    /**
     * The currently shown style of the button.
     */
    var currentStyle by mutableStateOf(initialStyle)

    /**
     * Whether the button is currently enabled.
     */
    var currentlyEnabled by mutableStateOf(initiallyEnabled)

    /**
     * Set the style to show.
     */
    suspend fun setStyle(style: ProgressButtonStyle) {
        // The scope adds no concurrency; the assignment runs immediately and Compose picks it up
        // on the next recomposition.
        coroutineScope {
            currentStyle = style
        }
    }

    /**
     * Set whether the button is enabled.
     */
    suspend fun setEnabled(enabled: Boolean) {
        // Same pattern as setStyle: a snapshot state write inside a scope that only exists to make
        // this suspendable.
        coroutineScope {
            currentlyEnabled = enabled
        }
    }

}
