/*
 * Fixed dp sizes for a tutorial item's image and corner radius, exposed as composable getters.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object TutorialItemSize {
    @Composable
    fun imageHeight() = 168.dp

    @Composable
    fun imageWidth() = 300.dp

    @Composable
    fun cornerRadius() = 8.dp
}
