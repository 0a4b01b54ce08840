/*
 * Maps a gear number to its drawable: 1 to 4 each get their own icon, and any other value, such as
 * 0, 5 or a negative, falls back to the gear 1 icon.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

import com.vellavik.common.R

internal object GearImage {

    @Composable
    @DrawableRes
    fun drawableResId(gear: Int): State<Int> {
        // rememberUpdatedState keeps one State across recompositions and writes the newest id into
        // it each time.
        return rememberUpdatedState(
            when (gear) {
                1 -> R.drawable.ic_gear_1
                2 -> R.drawable.ic_gear_2
                3 -> R.drawable.ic_gear_3
                4 -> R.drawable.ic_gear_4
                else -> R.drawable.ic_gear_1
            }
        )
    }
}
