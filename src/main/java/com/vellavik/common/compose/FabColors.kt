/*
 * Gives the floating action button's background and icon colors from the showStop flag and the FAB
 * type. Each change of target is animated over a 500 ms tween with CommonEaseOutEasing.
 */
package com.vellavik.common.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import com.vellavik.common.app.animations.CommonEaseOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonFabType

internal object FabColors {

    @Composable
    fun backgroundColor(showStop: Boolean, fabType: CommonFabType): State<Color> {
        // SecondaryAdd ignores showStop and stays blue400. Any other type turns green200 while
        // showStop is true.
        val targetColor = if (fabType == CommonFabType.SecondaryAdd) {
            CommonTheme.palette.vellavikBlue400
        } else {
            if (showStop) CommonTheme.palette.vellavikGreen200 else CommonTheme.palette.vellavikBlue400
        }

        // The returned State moves from the current color toward a new target whenever the target
        // changes; the label only names the animation for tooling.
        return animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(
                durationMillis = 500,
                easing = CommonEaseOutEasing,
            ),
            label = "Background Color",
        )
    }

    @Composable
    fun iconTint(showStop: Boolean, fabType: CommonFabType): State<Color> {
        // SecondaryAdd always gets a white icon. Other types are white while showStop is true and
        // blue700 otherwise.
        val targetColor = if (fabType == CommonFabType.SecondaryAdd) {
            CommonTheme.palette.systemWhite100
        } else {
            if (showStop) CommonTheme.palette.systemWhite100 else CommonTheme.palette.vellavikBlue700
        }

        return animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(
                durationMillis = 500,
                easing = CommonEaseOutEasing,
            ),
            label = "Icon Color",
        )
    }
}
