/*
 * Sets how a checkbox label is given: plain text, or full text plus a list of CommonClickableText
 * entries.
 */
package com.vellavik.common.compose

import com.vellavik.common.util.string.CommonClickableText

sealed interface CheckboxStyle {
    class Simple(val text: String) : CheckboxStyle
    class Annotated(
        val fullText: String,
        val clickableTextList: List<CommonClickableText>
    ) : CheckboxStyle
}
