/*
 * Supplies the one rounded corner shape used for tool controls, taken from CommonTheme.shapes.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme

internal object ToolControlShape {
    @Composable
    fun shape(): RoundedCornerShape = CommonTheme.shapes.rounded20
}
