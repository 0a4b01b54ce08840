/*
 * Draws a close button as two stacked images: a background whose alpha animates toward a level
 * chosen by the opacity option, and a foreground of the same size that handles clicks with an
 * unbounded ripple. Both images take their size from CloseButtonDimensions for the given size
 * option.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.compose.extension.throttledClickable

/**
 * A button in the shape of a cross used to close something.
 */
@Composable
fun CommonCloseButton(
        size: CloseButtonSize,
        opacity: CloseButtonOpacity,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // Used as an expression, this when must cover every opacity option, so a new option needs a
    // branch here.
    val opacityValue = when (opacity) {
        CloseButtonOpacity.Opaque      -> 1.0f
        CloseButtonOpacity.Translucent -> 0.3f
    }
    // A change of opacity animates the alpha over 200 ms; for example, Opaque to Translucent eases
    // from 1.0 to 0.3. On first composition the value starts at the target, with no animation.
    val backgroundAlpha by animateFloatAsState(
            targetValue = opacityValue,
            animationSpec = tween(200, easing = CommonEaseInOutEasing),
            label = "Background Alpha"
    )

    val dimensions = CloseButtonDimensions

    // The two images are stacked in a Box that carries the caller's modifier.
    Box(modifier = modifier) {
    // Drawn first, so it sits under the foreground; it changes only its alpha and has no click
    // handling.
    Image(
            painter = painterResource(R.drawable.ic_close_background),
            contentDescription = null,
            modifier = Modifier.requiredSize(dimensions.size(size)),
            alpha = backgroundAlpha
    )
    // Carries the click target; requiredSize makes it exactly as large as the background whatever
    // the incoming constraints, and the unbounded ripple can spread past the image bounds.
    Image(
            painter = painterResource(R.drawable.ic_close_foreground),
            contentDescription = null,
            modifier = Modifier
                .requiredSize(CloseButtonDimensions.size(size))
                .throttledClickable(
                        indication = rememberRipple(bounded = false),
                        onThrottledClick = onClick,
                ),
    )
    }
}

// region - Previews

@Preview
@Composable
private fun CommonSmallOpaqueCloseButtonPreview() {
    // Previews pass a no-op onClick; the four together cover both sizes at both opacities.
    CommonCloseButton(
            size = CloseButtonSize.Small,
            opacity = CloseButtonOpacity.Opaque,
            onClick = {}
    )
}

@Preview
@Composable
private fun CommonLargeOpaqueCloseButtonPreview() {
    CommonCloseButton(
            size = CloseButtonSize.Large,
            opacity = CloseButtonOpacity.Opaque,
            onClick = {}
    )
}

@Preview
@Composable
private fun CommonSmallTranslucentCloseButtonPreview() {
    CommonCloseButton(
            size = CloseButtonSize.Small,
            opacity = CloseButtonOpacity.Translucent,
            onClick = {}
    )
}

@Preview
@Composable
private fun CommonLargeTranslucentCloseButtonPreview() {
    CommonCloseButton(
            size = CloseButtonSize.Large,
            opacity = CloseButtonOpacity.Translucent,
            onClick = {}
    )
}

// endregion
