package com.vellavik.common.util.string

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches "%s" and positional "%1$s"; other format specifiers are left in the text as written.
 */
private const val REGEX_STRING_PLACEHOLDER = "%([0-9]+\\$)?s"
private val PATTERN_STRING_PLACEHOLDER = Pattern.compile(REGEX_STRING_PLACEHOLDER)
private val PATTERN_PLACEHOLDER_INDEX = Pattern.compile("[0-9]+")

/**
 * Formats raw string resources containing hyperlinks in unknown order. The string resources may
 * contain **%1$s**, **%2$s**, ... or simply **%s** as placeholders.
 *
 * The following conditions are required for correct formatting:
 *  - The placeholders count must not exceed the count of [clickableTextList]. This is required to know,
 *  in which order clickable texts can be inserted, so that the link texts no longer have to be removed from the
 *  string resources and can be better translated separately.
 *  - The base text and the clickable texts can be given in any order and do not have to have the
 *  positions in the string resources described above.
 *  - The index of the placeholder **%1$s* corresponds to the first clickable text in the given list,
 *  that of **%2$s** corresponds to the second, and so on.
 *  - The clickable format parameters contain the translatable hyperlink texts and are listed in order.
 *  - Formatting only works with the instanced [CharSequence.formatWithClickableTexts]. Arguments
 *  cannot be passed here as it is not possible to know which placeholder belongs to which clickable
 *  text object.
 *  - Line breaks are also supported by string resources!
 *
 * @param textSpanStyle The [SpanStyle] of the normal message text.
 * @param clickableTextSpanStyle The [SpanStyle] of the clickable string.
 * @param clickableTextList The clickable [CommonClickableText]'s to be inserted into the string in the order of the placeholders.
 *
 * @throws IllegalArgumentException Gets thrown if there are more placeholders defined in the string than clickable texts given. This does not rethrow formatting errors.
 */
@Composable
fun CharSequence.formatWithClickableTexts(
    textSpanStyle: SpanStyle,
    clickableTextSpanStyle: SpanStyle,
    clickableTextList: List<CommonClickableText>,
): AnnotatedString {
    val matcher = matcher()
    // Collects all placeholder strings in the order they appear.
    val placeholders = matcher.findAll()

    // More placeholders than texts is rejected, but a positional index above the list size still
    // throws IndexOutOfBounds.
    require(placeholders.size <= clickableTextList.size) {
        "The placeholder count (${placeholders.size}) must be equal or less than the given clickable texts count (${clickableTextList.size})!"
    }

    // split the non link texts and format them later; the parts stay aligned with the placeholders
    val nonLinkTexts = split(REGEX_STRING_PLACEHOLDER.toRegex())
        .map { it.toAnnotatedString(textSpanStyle) }

    return buildAnnotatedString {
        placeholders.forEachIndexed { i, placeholder ->
            // add non link text
            append(nonLinkTexts[i])

            // add link text to clickable text collection
            val clickableStartIndex = length
            // "%2$s" gives index 1; a plain "%s" gives 0, so repeated "%s" all map to the first
            // text.
            val placeholderIndex = placeholder.getPlaceholderIndex()
            val linkText = clickableTextList[placeholderIndex].text
            append(linkText.toAnnotatedString(clickableTextSpanStyle))
            val clickableEndIndex = length
            // The same CommonClickableText gets its range overwritten if its placeholder occurs
            // twice.
            val clickableObject = clickableTextList[placeholderIndex]
            // Inclusive range whose end equals length, one past the last link character; e.g. a
            // link at 5 of length 4 gives 5..9.
            clickableObject.range = clickableStartIndex..clickableEndIndex
        }

        // add the non placeholder text that the translated string might contain as the
        // pattern separates and removes the not placeholder strings
        if (nonLinkTexts.size > placeholders.size) {
            append(nonLinkTexts[placeholders.size])
        }
    }
}

private fun String.toAnnotatedString(spanStyle: SpanStyle): AnnotatedString {
    return buildAnnotatedString {
        append(this@toAnnotatedString)
        addStyle(spanStyle, 0, length)
    }
}

private fun CharSequence.matcher(): Matcher {
    return PATTERN_STRING_PLACEHOLDER.matcher(this)
}

/**
 * reset() restores the matcher so it can be reused after the scan.
 */
private fun Matcher.findAll(): List<String> {
    val matches = mutableListOf<String>()
    while (find()) {
        matches.add(group())
    }
    reset()
    return matches
}

/**
 * Converts the one-based placeholder number to a list index; no number or an unparsable one falls
 * back to 0.
 */
private fun String.getPlaceholderIndex(): Int {
    val matcher = PATTERN_PLACEHOLDER_INDEX.matcher(this)
    return if (matcher.find()) {
        try {
            matcher.group().toInt() - 1
        } catch (e: NumberFormatException) {
            0
        }
    } else {
        0
    }
}
