/*
 * Picks the drawable resource id for a suction level in a three-bar or five-bar style, returned as
 * Compose State updated to the latest inputs.
 */
package com.vellavik.common.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.vellavik.common.R
import com.vellavik.common.compose.state.CommonSuctionLevelType

@SuppressLint("ComposableNaming")
internal object SuctionImage {

    @Composable
    fun drawableResId(level: Int, type: CommonSuctionLevelType): State<Int> {
        val resId = when (type) {
            // Any level besides 1 or 2, including 0, negatives and values above 3, shows the full
            // three-bar icon.
            CommonSuctionLevelType.ThreeBar -> when (level) {
                1 -> R.drawable.ic_suction_level_three_bar_1
                2 -> R.drawable.ic_suction_level_three_bar_2
                else -> R.drawable.ic_suction_level_three_bar_3
            }

            // Likewise, level 0 or 7 here shows bar 5.
            CommonSuctionLevelType.FiveBar -> when (level) {
                1 -> R.drawable.ic_suction_level_five_bar_1
                2 -> R.drawable.ic_suction_level_five_bar_2
                3 -> R.drawable.ic_suction_level_five_bar_3
                4 -> R.drawable.ic_suction_level_five_bar_4
                else -> R.drawable.ic_suction_level_five_bar_5
            }
        }
        return rememberUpdatedState(resId)
    }

}
