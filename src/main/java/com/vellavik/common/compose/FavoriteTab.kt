/*
 * Ties each favorite kind, angle or height, to its own drawable plus a text value; size is a fixed
 * 2 and is not derived from the subclasses.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes

import com.vellavik.common.R

sealed class FavoriteTab(@DrawableRes val resource: Int) {

    abstract val value: String

    data class Angle(override val value: String) :
        FavoriteTab(R.drawable.ic_blade_angle_favorite)

    data class Height(override val value: String) :
        FavoriteTab(R.drawable.ic_blade_height_favorite)

    companion object {
        const val size = 2
    }
}
