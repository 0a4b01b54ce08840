/*
 * Closed set of icons a circle button can show, each giving one drawable resource id. Flashlight
 * is the only case that carries data, and it picks its drawable from that flag.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes

import com.vellavik.common.R

sealed interface CircleButtonIcon {
    @get:DrawableRes
    val drawableRes: Int

    data object Info : CircleButtonIcon {
        @DrawableRes
        override val drawableRes = R.drawable.ic_info_circle_outline
    }

    data object Fingerprint : CircleButtonIcon {
        @DrawableRes
        override val drawableRes = R.drawable.ic_fingerprint_small
    }

    /**
     * drawableRes is fixed when the instance is built, so showing the other flashlight state needs
     * a new Flashlight with the other enabled value.
     */
    data class Flashlight(val enabled: Boolean) : CircleButtonIcon {
        @DrawableRes
        override val drawableRes = if (enabled) R.drawable.ic_flashlight_on else R.drawable.ic_flashlight_off
    }

    data object AddManually : CircleButtonIcon {
        @DrawableRes
        override val drawableRes = R.drawable.ic_add_manually
    }
}
