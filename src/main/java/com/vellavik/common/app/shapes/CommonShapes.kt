/*
 * Defines the app's corner shapes for Compose. The companion holds three corner radii in dp behind
 * read-only getters. Each instance builds RoundedCornerShape values, either from fixed radii or
 * from those companion radii, so full, top-only and bottom-only rounding can share one radius.
 */
package com.vellavik.common.app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CommonShapes {

    companion object {
        /**
         * This is the private backing value. The public getter returns it, so callers read 8 dp
         * but cannot reassign it.
         */
        private val Rounded10Dp = 8.dp
        val rounded10Dp: Dp
            get() = Rounded10Dp

        private val Rounded16Dp = 16.dp
        val rounded16Dp: Dp
            get() = Rounded16Dp

        private val Rounded20Dp = 20.dp
        val rounded20Dp: Dp
            get() = Rounded20Dp
    }


    val rounded2n5 = RoundedCornerShape(2.5.dp)
    val rounded3n5 = RoundedCornerShape(3.5.dp)
    val rounded5 = RoundedCornerShape(4.dp)

    val rounded10 = RoundedCornerShape(Rounded10Dp)

    /**
     * Only the two top corners are rounded, and the bottom corners keep a zero radius.
     */
    val roundedTop10 = RoundedCornerShape(topEnd = Rounded10Dp, topStart = Rounded10Dp)
    val roundedTop16 = RoundedCornerShape(topEnd = Rounded16Dp, topStart = Rounded16Dp)

    val roundedBottom10 = RoundedCornerShape(bottomEnd = Rounded10Dp, bottomStart = Rounded10Dp)

    val rounded20 = RoundedCornerShape(16.dp)

    val rounded30 = RoundedCornerShape(24.dp)

    val rounded32 = RoundedCornerShape(32.dp)

    /**
     * Fifty percent on each corner gives a pill, or a circle when width equals height.
     */
    val circle = RoundedCornerShape(percent = 50)
}
