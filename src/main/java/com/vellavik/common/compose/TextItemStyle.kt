/*
 * Lists the kinds of text item as a sealed set, each carrying its text plus any extras that kind
 * needs; the color and padding helpers switch on it.
 */
package com.vellavik.common.compose

import androidx.compose.ui.text.style.TextAlign

sealed interface TextItemStyle {
    val text: String

    /**
     * These are plain classes, not data classes, so two items with equal text are not equal.
     */
    class Primary(override val text: String) : TextItemStyle

    class Secondary(
        override val text: String,
        val textAlign: TextAlign = TextAlign.Start
    ) : TextItemStyle

    class WithLink(
        override val text: String,
        val linkText: String,
        val onClick: () -> Unit
    ) : TextItemStyle {
    }

    class WithLinkSpecialCase(override val text: String) : TextItemStyle

    class TextBox(override val text: String, val title: String) : TextItemStyle

    class NothingFound(override val text: String) : TextItemStyle
}
