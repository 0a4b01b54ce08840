/*
 * Sealed set of section title variants that the padding and typography helpers switch on. Each
 * variant carries an optional click callback, null by default, plus its own drawable resource or
 * menu flag.
 */
package com.vellavik.common.compose

import androidx.annotation.DrawableRes

sealed interface SectionTitleStyle {
    val onClick: (() -> Unit)?

    class Default(
        override val onClick: (() -> Unit)? = null
    ) : SectionTitleStyle

    class WithImage(
        @DrawableRes val imageRes: Int,
        override val onClick: (() -> Unit)? = null
    ) : SectionTitleStyle

    class WithIcon(
        @DrawableRes val iconRes: Int? = null,
        override val onClick: (() -> Unit)? = null
    ) : SectionTitleStyle

    class WithAction(
        val showMenu: Boolean,
        override val onClick: (() -> Unit)? = null
    ) : SectionTitleStyle
}
