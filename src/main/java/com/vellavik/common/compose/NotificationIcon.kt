/*
 * Describes three ways to draw a notification icon: a tinted drawable, a drawable used as it is,
 * or any composable content.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Custom types of [NotificationIcon].
 */
sealed interface NotificationIcon {
    data class WithIcon(
        @DrawableRes val iconRes: Int,
        val tint: Color,
    ) : NotificationIcon

    /**
     * Not a data class, so two instances are equal only when they are the same object.
     */
    class CustomContent(
        val content: @Composable () -> Unit
    ) : NotificationIcon

    data class WithResource(
        @DrawableRes val iconRes: Int,
    ) : NotificationIcon
}
