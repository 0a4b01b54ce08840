/*
 * Draws a full-size rectangle in the given color whose alpha animates from 0 to 1 when shown and
 * back to 0 when hidden, after an optional delay in milliseconds. While visible, both taps and
 * accessibility clicks call onDismiss.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

@Composable
fun CommonModalScrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean,
    animationDelay: Int = 0
) {
    // An unspecified color skips the whole scrim, dismiss handling included.
    if (color == Color.Unspecified) {
        return
    }

    val alpha by animateFloatAsState(
        targetValue = if (visible) {
            1f
        } else {
            0f
        },
        animationSpec = tween(delayMillis = animationDelay),
        label = "Modal Alpha"
    )

    val dismissModifier = if (visible) {
        Modifier
            .pointerInput(onDismiss) {
                detectTapGestures {
                    onDismiss()
                }
            }
            .semantics(mergeDescendants = true) {
                onClick {
                    onDismiss()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            }
    } else {
        // While hidden, including during the fade-out, the scrim offers no tap or click handling.
        Modifier
    }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .then(dismissModifier)
    ) {
        drawRect(color, alpha = alpha)
    }
}
