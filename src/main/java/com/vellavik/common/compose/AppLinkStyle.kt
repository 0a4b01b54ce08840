/*
 * Ties each app link kind to the drawable and string resource ids an app link cell shows; Web also
 * carries its link.
 */
package com.vellavik.common.compose

import com.vellavik.common.R

sealed interface AppLinkStyle {
    val iconRes: Int
    val textRes: Int

    /**
     * Both ids are 0, Android's null resource id, so this case has no icon or text to load.
     */
    data object None : AppLinkStyle {
        override val iconRes: Int = 0
        override val textRes: Int = 0
    }

    class OrderApp : AppLinkStyle {
        override val iconRes: Int = R.drawable.ic_app_order_common
        override val textRes: Int = R.string.cell_app_link_order_text
    }

    class YouTube : AppLinkStyle {
        override val iconRes: Int = R.drawable.ic_app_youtube
        override val textRes: Int = R.string.cell_app_link_youtube_text
    }

    class Web(val link: String) : AppLinkStyle {
        override val iconRes: Int = R.drawable.ic_app_web
        override val textRes: Int = R.string.cell_app_link_web_text
    }
}
