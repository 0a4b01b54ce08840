/*
 * Animates password-validation colors toward theme targets with a 250 ms tween using
 * `CommonEaseInOutEasing`. Each returned State moves smoothly to a new target whenever its input
 * changes.
 */
package com.vellavik.common.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.state.CommonPasswordValidationState

object CommonPasswordValidationColors {

    @Composable
    fun ruleColor(satisfied: Boolean): State<Color> =
        animateColorAsState(
            if (satisfied) CommonTheme.palette.vellavikBlue600 else CommonTheme.palette.vellavikBlue200,
            tween(250, easing = CommonEaseInOutEasing),
            "Password Rule Color"
        )

    @Composable
    fun indicatorColor(state: CommonPasswordValidationState): State<Color> =
        animateColorAsState(
            when {
                // The comparisons are exact. The indicator is green only when `currentProgress` is
                // exactly 1.0f, and yellow when at least one rule's progress is exactly 1.0f.
                // Otherwise it is red, which includes an empty rule list; for example, a progress
                // of 0.99f counts as unmet.
                state.currentProgress == 1.0f -> CommonTheme.palette.vellavikGreen200
                state.currentRuleList.any { it.progress == 1.0f } -> CommonTheme.palette.systemYellow200
                else -> CommonTheme.palette.systemRed200
            },
            tween(250, easing = CommonEaseInOutEasing),
            "Indicator Color"
        )
}
