package com.vellavik.common.util.string

/**
 * range is filled in by formatWithClickableTexts; until then it stays empty.
 */
class CommonClickableText(val text: String, val onClick: () -> Unit) {
    /**
     * The range in the formatted text that the clickable text spans.
     */
    var range: IntRange = IntRange.EMPTY
}
