/*
 * Derives how a value wheel looks from CommonWheelState: number alpha and selection box color
 * animate over 300 ms with the shared ease-in-out curve, while number color switches at once.
 */
package com.vellavik.common.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonWheelState

internal object WheelAnimations {
    /**
     * While the wheel is focused every number is fully opaque; otherwise only the one equal to
     * currentValue stays visible, and the rest fade to 0 alpha.
     */
    @Composable
    fun wheelNumberAlpha(value: String, state: CommonWheelState): Float =
        animateFloatAsState(
            targetValue = if (state.currentlyFocused || state.currentValue == value) 1f else 0f,
            animationSpec = tween(300, easing = CommonEaseInOutEasing),
            label = "Wheel Number Alpha",
        ).value

    /**
     * Values in currentAllowedValueList get the Blue200 shade and all others get Blue100, with no
     * animation.
     */
    @Composable
    fun wheelNumberColor(value: String, state: CommonWheelState) =
        if (state.currentAllowedValueList.contains(value)) {
            CommonTheme.palette.vellavikBlue200
        } else {
            CommonTheme.palette.vellavikBlue100
        }

    @Composable
    fun selectionBoxColor(state: CommonWheelState): Color =
        animateColorAsState(
            targetValue =
                if (state.currentlyFocused) {
                    CommonTheme.palette.vellavikBlue600
                } else {
                    CommonTheme.palette.vellavikBlue200
                },
            animationSpec = tween(300, easing = CommonEaseInOutEasing),
            label = "Selection Box Color",
        ).value
}
