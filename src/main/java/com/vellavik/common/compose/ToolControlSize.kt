/*
 * Fixed dp dimensions for tool controls. labelWidth matches a label's width to its control type,
 * so a Small button and a display-only slider both give 84 dp.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ToolControlSize {
    @Composable
    fun buttonWidth(size: ToolControlButtonSize): Dp =
        when (size) {
            ToolControlButtonSize.Small -> 84.dp
            ToolControlButtonSize.Medium -> 200.dp
            ToolControlButtonSize.Large -> 314.dp
            ToolControlButtonSize.Unspecified -> Dp.Unspecified
        }

    @Composable
    fun buttonHeight(): Dp = 80.dp

    @Composable
    fun sliderWidth(): Dp = 84.dp

    @Composable
    fun iconSize(): Dp = 50.dp

    @Composable
    fun switchIconSize(): Dp = 60.dp

    @Composable
    fun handButtonWidth(): Dp = 140.dp

    @Composable
    fun handButtonHeight(): Dp = 180.dp

    /**
     * Every other control type, including any slider that is not display-only, gets
     * Dp.Unspecified. For example, a Button with size Large yields 314 dp.
     */
    @Composable
    fun labelWidth(type: ToolControlType): Dp =
        when (type) {
            is ToolControlType.Slider.DisplayOnly -> sliderWidth()
            is ToolControlType.Button -> buttonWidth(type.size)
            else -> Dp.Unspecified
        }
}
