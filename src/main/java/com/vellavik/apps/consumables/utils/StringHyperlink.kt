/*
 * Builds styled text by replacing %s and %N$s placeholders in a template with clickable, colored,
 * underlined spans. Each HyperlinkText becomes a throttled ClickableSpan. The template is then
 * split on its placeholders and reassembled in a SpannableStringBuilder, with each argument chosen
 * by the placeholder's own number, so the spans are kept.
 */
package com.vellavik.apps.consumables.utils

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches %s and positional %N$s only; other format types such as %d stay as literal text.
 */
private const val REGEX_STRING_PLACEHOLDER = "%([0-9]+\\$)?s"

private val PATTERN_STRING_PLACEHOLDER = Pattern.compile(REGEX_STRING_PLACEHOLDER)
private val PATTERN_PLACEHOLDER_INDEX = Pattern.compile("[0-9]+")
private const val ZERO_WIDTH_SPACE = "\u200B"
/**
 * Milliseconds during which further clicks on the same link are ignored.
 */
private const val CLICK_THROTTLE = 375L

/**
 * Helper extension for a string resource to insert clickable parts (hyperlinks) html like.
 *
 * @return a formatted SpannableStringBuilder instance with all hyperlinks inserted.
 */
@Deprecated("After migration to compose, sue CommonStringHyperlink.kt")
fun CharSequence.formatWithHyperlinks(vararg hyperlinkText: HyperlinkText): CharSequence {
    val hyperlinks = hyperlinkText.map { it.makeClickable() }
    return formatSpanAware(*hyperlinks.toTypedArray())
}

private fun CharSequence.formatSpanAware(vararg charSequences: CharSequence): CharSequence {
    val formatMatcher = PATTERN_STRING_PLACEHOLDER.matcher(this)
    val formatRegions = formatMatcher.findAll()

    // Extra arguments are allowed; more placeholders than arguments throws
    // IllegalArgumentException.
    require(formatRegions.size <= charSequences.size) {
        "The placeholder count (${formatRegions.size}) must be equal or less than the given charSequence count (${charSequences.size})!"
    }

    // Blank pieces are kept, so "Tap %1$s or %2$s." gives ["Tap ", " or ", "."], one leading
    // piece per placeholder plus the tail.
    val text = REGEX_STRING_PLACEHOLDER.toRegex().split(this).toTypedArray()

    return SpannableStringBuilder().apply {
        formatRegions.forEachIndexed { index, placeholder ->
            val placeholderIndex = getPlaceholderIndex(placeholder)
            append(text[index])
            append(charSequences[placeholderIndex])
        }

        when {
            // A blank or empty tail becomes a zero-width space, so the result never ends on a
            // hyperlink span.
            text.size > formatRegions.size && text[formatRegions.size].isNotBlank() -> append(text[formatRegions.size])
            else -> append(ZERO_WIDTH_SPACE)
        }
    }
}

private fun Matcher.findAll(): List<String> {
    val results: MutableList<String> = mutableListOf()

    while (find()) {
        results += group()
    }
    reset()
    return results
}

/**
 * Turns the first digit run into a zero-based index: "%3$s" gives 2, while "%s" or an unparseable
 * number gives 0.
 */
private fun getPlaceholderIndex(text: String): Int {
    val matcher = PATTERN_PLACEHOLDER_INDEX.matcher(text)
    return if (matcher.find()) {
        try {
            matcher.group().toInt() - 1
        } catch (error: NumberFormatException) {
            0
        }
    } else {
        0
    }
}

private fun HyperlinkText.makeClickable(): CharSequence {
    return SpannableString(linkText).also {
        it.setSpan(object : ClickableSpan() {
            var isClicked = false

            // Clicks are serialized on the span object; after one click, isClicked stays true
            // until the main looper runs the reset 375 ms later, and repeat clicks are dropped.
            override fun onClick(widget: View) {
                synchronized(this) {
                    if (!isClicked) {
                        onLinkTextClick()
                        isClicked = true
                        Handler(Looper.getMainLooper()).postDelayed({ isClicked = false }, CLICK_THROTTLE)
                    }
                }
            }

            // Replaces the default link styling with the given color and an underline.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = hyperlinkColor
                textPaint.isUnderlineText = true
            }
        }, 0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
