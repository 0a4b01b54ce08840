/*
 * Returns slider height, width, divider thickness and corner shape, choosing one set of values for
 * SliderSize.Small and a larger set for every other size.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vellavik.common.app.theme.CommonTheme

object SliderDimensions {

    @Composable
    fun heightDp(sliderSize: SliderSize): Dp {
        // Any size other than Small, currently only Large, gets 600 dp here and 140 dp width
        // below.
        return if (sliderSize == SliderSize.Small) 208.dp else 600.dp
    }

    @Composable
    fun widthDp(sliderSize: SliderSize): Dp {
        return if (sliderSize == SliderSize.Small) 84.dp else 140.dp
    }

    @Composable
    fun dividerSize(totalSteps: Int): Dp {
        // Zero steps means no dividers, so the thickness becomes 0 dp instead of the space050
        // token.
        return if (totalSteps == 0) 0.dp else CommonTheme.spacings.space050
    }

    @Composable
    fun corners(sliderSize: SliderSize): RoundedCornerShape {
        return if (sliderSize == SliderSize.Small)
            CommonTheme.shapes.rounded20 else
            CommonTheme.shapes.rounded30
    }

}
