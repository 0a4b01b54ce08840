/*
 * Turns a notification's size, its style variant and whether it has a subtitle into theme
 * spacings, colors, shapes, text styles and an icon size. Each function reads `CommonTheme` during
 * composition and wraps the result in `rememberUpdatedState`, so the returned State holds the
 * value computed on the latest recomposition. The functions share no state, but several cases line
 * up. Small with a subtitle is the case that changes the most at once: start padding space200,
 * rounded20 shape, 50.dp icon, 0.dp text top padding and the bold100Ui title.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

object CommonNotificationStyle {

    @Composable
    fun backgroundPaddings(size: NotificationSize, hasSubtitle: Boolean): State<PaddingValues> =
        rememberUpdatedState(
            PaddingValues(
                start = when {
                    // Only Small with a subtitle gets space200. Every other case, including Large
                    // with a subtitle, gets space225.
                    size == NotificationSize.Small && hasSubtitle -> CommonTheme.spacings.space200
                    else -> CommonTheme.spacings.space225
                },
                top = when (size) {
                    // Top padding depends on size alone; `hasSubtitle` does not change it.
                    NotificationSize.Large -> CommonTheme.spacings.space400
                    NotificationSize.Small -> CommonTheme.spacings.space200
                },
                end = CommonTheme.spacings.space225,
                bottom = CommonTheme.spacings.space225
            )
        )

    @Composable
    fun backgroundColor(style: NotificationStyle): State<Color> =
        rememberUpdatedState(
            when (style) {
                is NotificationStyle.Simple -> {
                    when (style.worldStyle) {
                        // Only a Simple style whose `worldStyle` is White gets blue100; any other
                        // `worldStyle` gets blue700. FatalError ignores `worldStyle` and always
                        // uses systemRed200.
                        WorldStyle.White -> CommonTheme.palette.vellavikBlue100
                        else -> CommonTheme.palette.vellavikBlue700
                    }
                }

                is NotificationStyle.FatalError -> CommonTheme.palette.systemRed200
            }
        )

    @Composable
    fun backgroundShape(size: NotificationSize, hasSubtitle: Boolean): State<Shape> =
        rememberUpdatedState(
            when (size) {
                NotificationSize.Large -> CommonTheme.shapes.rounded10
                // Small with a subtitle is the only rounded20 case. Large, and Small without a
                // subtitle, both use rounded10.
                NotificationSize.Small -> if (hasSubtitle) CommonTheme.shapes.rounded20 else CommonTheme.shapes.rounded10
            }
        )

    @Composable
    fun textColor(style: NotificationStyle): State<Color> =
        rememberUpdatedState(
            when {
                // This matches `backgroundColor`: the Simple/White case, which has a blue100
                // background, gets blue600 text. Every other case, FatalError included, gets
                // systemWhite100.
                style is NotificationStyle.Simple && style.worldStyle == WorldStyle.White -> CommonTheme.palette.vellavikBlue600
                else -> CommonTheme.palette.systemWhite100
            }
        )

    @Composable
    fun titleTextStyle(style: NotificationStyle): State<TextStyle> =
        rememberUpdatedState(
            when (style.size) {
                NotificationSize.Large -> CommonTheme.typography.bold200
                NotificationSize.Small -> {
                    when {
                        // This checks `style.subtitle` directly instead of taking a `hasSubtitle`
                        // parameter. The title style therefore matches the other
                        // Small-with-subtitle values only when the `hasSubtitle` passed to those
                        // functions agrees with `subtitle != null`.
                        style.subtitle != null -> CommonTheme.typography.bold100Ui
                        else -> CommonTheme.typography.bold100Copy
                    }
                }
            }
        )

    @Composable
    fun subtitleTextStyle(): State<TextStyle> =
        rememberUpdatedState(
            CommonTheme.typography.regular100Copy
        )

    @Composable
    fun textContainerPaddings(size: NotificationSize, hasSubtitle: Boolean): State<PaddingValues> =
        rememberUpdatedState(
            when (size) {
                // Only top is set, so start, end and bottom stay at 0.dp.
                NotificationSize.Large -> PaddingValues(
                    top = CommonTheme.spacings.space225
                )
                // With a subtitle, the top padding drops to 0.dp; without one, it is space050.
                // Either way the start inset is space200.
                NotificationSize.Small -> PaddingValues(
                    start = CommonTheme.spacings.space200,
                    top = if (hasSubtitle) 0.dp else CommonTheme.spacings.space050
                )
            }
        )

    @Composable
    fun subtitlePaddings(size: NotificationSize, hasSubtitle: Boolean): State<PaddingValues> =
        rememberUpdatedState(
            when {
                // A subtitle gets top padding only when `hasSubtitle` is true. Every case without
                // one falls to the empty `PaddingValues`, which is zero on all sides.
                size == NotificationSize.Small && hasSubtitle -> PaddingValues(
                    top = CommonTheme.spacings.space050
                )

                size == NotificationSize.Large && hasSubtitle -> PaddingValues(
                    top = CommonTheme.spacings.space200
                )

                else -> PaddingValues()
            }
        )

    @Composable
    fun iconSize(size: NotificationSize, hasSubtitle: Boolean): State<Dp> =
        rememberUpdatedState(
            when (size) {
                NotificationSize.Large -> 70.dp
                // 50.dp applies only to Small with a subtitle; every other case uses 70.dp.
                NotificationSize.Small -> if (hasSubtitle) 50.dp else 70.dp
            }
        )

    @Composable
    fun primaryButtonPaddings(size: NotificationSize): State<PaddingValues> =
        rememberUpdatedState(
            when (size) {
                NotificationSize.Large -> PaddingValues(
                    top = CommonTheme.spacings.space400
                )
                // Small also indents the button by space050 at the start, and uses a smaller top
                // gap than Large (space200 vs space400).
                NotificationSize.Small -> PaddingValues(
                    start = CommonTheme.spacings.space050,
                    top = CommonTheme.spacings.space200
                )
            }
        )

    @Composable
    fun secondaryButtonPaddings(size: NotificationSize): State<PaddingValues> =
        rememberUpdatedState(
            when (size) {
                NotificationSize.Large -> PaddingValues(
                    top = CommonTheme.spacings.space100
                )
                // The top gap is space100 for both sizes. Only Small adds the space050 start
                // inset, the same one `primaryButtonPaddings` uses.
                NotificationSize.Small -> PaddingValues(
                    top = CommonTheme.spacings.space100,
                    start = CommonTheme.spacings.space050
                )
            }
        )
}
