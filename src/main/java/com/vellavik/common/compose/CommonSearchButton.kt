/*
 * Shows a search icon that fades in and out following the current value of the given switch state,
 * and passes taps to the caller through a throttled clickable with an unbounded ripple. The button
 * only reads the state and never changes it, so the caller decides when it is visible.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.CommonSwitchState
import com.vellavik.common.compose.state.rememberSwitchState

@Composable
fun CommonSearchButton(
    visibilityState: CommonSwitchState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tintColor: Color? = null,
) = AnimatedVisibility(
    visible = visibilityState.currentValue,
    enter = fadeIn(),
    exit = fadeOut(),
) {
    // The caller's modifier goes on the image inside the animated container, not on the container.
    // Padding comes before requiredSize, so the 30 dp icon sits inside 5 dp padding on each side,
    // 40 dp in all. A null tintColor sets no color filter, so the drawable keeps its own colors.
    Image(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = null,
        modifier = modifier
            .padding(5.dp)
            .requiredSize(30.dp)
            .throttledClickable(
                indication = rememberRipple(bounded = false),
                onThrottledClick = onClick,
            ),
        colorFilter = tintColor?.let { ColorFilter.tint(it) }
    )
}

@Preview
@Composable
private fun CommonSearchButtonPreview() {
    // The state starts as true so the preview shows the icon.
    CommonSearchButton(
        visibilityState = rememberSwitchState(value = true),
        onClick = {},
    )
}
