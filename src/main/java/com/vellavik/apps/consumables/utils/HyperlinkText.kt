package com.vellavik.apps.consumables.utils

import androidx.annotation.ColorInt

/**
 * Just a holder to avoid too many parameters in the string.format method.
 *
 * @param linkText the text which should be clickable.
 * @param hyperlinkColor the color of the clickable text.
 * @param onLinkTextClick the function to run when the text is clicked.
 */
data class HyperlinkText(
  val linkText: CharSequence,
  @ColorInt val hyperlinkColor: Int,
  val onLinkTextClick: () -> Unit,
)
