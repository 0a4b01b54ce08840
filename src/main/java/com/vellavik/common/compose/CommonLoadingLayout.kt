/*
 * Stacks a loading overlay over arbitrary content. The content is always composed, and while
 * loading is true a full-size shaded box with a centred 48 dp progress indicator is drawn above
 * it.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme

/**
 * Shows [content]; while [loading] is true a shade with the progress indicator lies over it and
 * takes the touches.
 */
@Composable
fun CommonLoadingLayout(
    loading: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Composed first, so the overlay drawn after it lies on top; the content stays composed
        // while loading and keeps its state.
        content()
        if (loading) {
            // The click handler does nothing and shows no ripple; it is there so taps land on the
            // shade instead of the content underneath.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CommonTheme.palette.transparentBlueShade700)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                contentAlignment = Alignment.Center,
            ) {
                CommonProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}
