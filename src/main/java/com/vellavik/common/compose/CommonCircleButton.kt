/*
 * Draws a round 64 dp icon button whose clicks pass through throttledClick, plus a companion that
 * pins that button to the bottom-start corner of its parent and fades it in with show. The
 * companion fills its parent, pads the start and bottom edges, and can place a spacer as tall as
 * the navigation bar inset under the button. Previews render the plain button with the Info,
 * Flashlight on and off, and AddManually icons.
 */
package com.vellavik.common.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClick

/**
 * throttledClick(onThrottledClick = onClick) builds the receiver passed as the Button's onClick
 * via this, so every press goes through it before onClick runs.
 */
@Composable
fun CommonCircleButton(
    modifier: Modifier = Modifier,
    icon: CircleButtonIcon,
    onClick: () -> Unit,
) = with(throttledClick(onThrottledClick = onClick)) {
    // Rest and pressed elevation are both 2 dp, so the button does not rise when pressed; 12 dp
    // padding on each side of the 64 dp circle leaves a 40 dp square for the icon.
    Button(
        onClick = this,
        modifier = modifier.size(64.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 2.dp),
        shape = CommonTheme.shapes.circle,
        colors = CommonInfoButtonColors,
        contentPadding = PaddingValues(12.dp)
    ) {
        Icon(
            painter = painterResource(icon.drawableRes),
            contentDescription = null,
            tint = CommonTheme.palette.systemWhite100
        )
    }
}

@Composable
fun CommonFabCompanionCircleButton(
    show: Boolean,
    icon: CircleButtonIcon,
    drawNavigationInsets: Boolean = false,
    onClick: () -> Unit,
) {
    // Alpha eases toward 1 when show is true and toward 0 when false, over 300 ms.
    val alpha by animateFloatAsState(
        targetValue = if (show) 1f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = CommonEaseInOutEasing
        ),
        label = "Fab Alpha"
    )
    Box(
        modifier = Modifier
            .alpha(alpha)
            .fillMaxSize()
            .padding(
                start = CommonTheme.spacings.space250,
                bottom = CommonTheme.spacings.space250
            ),
    ) {
        // The button leaves composition as soon as show turns false, so it stops taking clicks at
        // once and only its appearance is faded in.
        if (show) {
            Column(
                modifier = Modifier.align(Alignment.BottomStart),
            ) {
                CommonCircleButton(
                    icon = icon,
                    onClick = onClick,
                )

                // The spacer raises the button by the navigation bar height, keeping it above the
                // system bar when content is drawn behind it.
                if (drawNavigationInsets) {
                    Spacer(
                        modifier = Modifier.windowInsetsBottomHeight(
                            WindowInsets.navigationBars
                        )
                    )
                }
            }
        }
    }
}

/**
 * Preview of the button with the Info icon and an empty click handler.
 */
@CommonScreenPreview
@Composable
private fun CommonCircleButtonInfoPreview() {
    CommonCircleButton(
        icon = CircleButtonIcon.Info,
        onClick = {},
    )
}

@CommonScreenPreview
@Composable
private fun CommonCircleButtonFlashlightOnPreview() {
    CommonCircleButton(
        icon = CircleButtonIcon.Flashlight(true),
        onClick = {},
    )
}

@CommonScreenPreview
@Composable
private fun CommonCircleButtonFlashlightOffPreview() {
    CommonCircleButton(
        icon = CircleButtonIcon.Flashlight(false),
        onClick = {},
    )
}

@CommonScreenPreview
@Composable
private fun CommonCircleButtonAddManuallyPreview() {
    CommonCircleButton(
        icon = CircleButtonIcon.AddManually,
        onClick = {},
    )
}
