/*
 * Password rules pair a title with a progress from 0 to 1. Raw rules compute progress from the
 * typed text, while WithProgress stores a computed value. defaultRuleList builds three Raw rules:
 * a length rule and two regex checks that score either 0 or 1.
 */
package com.vellavik.common.compose.state

import kotlin.math.min

interface PasswordValidationRule {
    val title: String

    data class WithProgress(override val title: String, val progress: Float) :
        PasswordValidationRule {
        /**
         * Completed only when progress is exactly 1f, so a value just below 1 counts as
         * incomplete.
         */
        val completed = progress == 1f
    }

    data class Raw(override val title: String, val progressByText: (String) -> Float) :
        PasswordValidationRule

    companion object {
        private const val DEFAULT_MIN_DIGITS = 8

        /**
         * The length rule adds 1/8 per character, capped at 1, so four characters give 0.5.
         */
        fun defaultRuleList(
            minDigitsRule: String,
            smallAndBigLettersRule: String,
            numbersAndSpecialCharsRule: String
        ) =
            listOf(
                Raw(String.format(minDigitsRule, DEFAULT_MIN_DIGITS)) { text ->
                    min(1f, text.length.toFloat() * (1f / DEFAULT_MIN_DIGITS))
                },
                Raw(smallAndBigLettersRule) { text ->
                    val textContainsSmallAndBigLetters = text.contains(Regex("^(?=.*[a-z].*)(.*[A-Z].*)\$"))
                    // Passes when the text has at least one lowercase and one uppercase ASCII
                    // letter.
                    if (textContainsSmallAndBigLetters) 1f else 0f
                },
                Raw(numbersAndSpecialCharsRule) { text ->
                    val textContainsNumbersAndSpecialSymbols = text.contains(Regex("^(?=.*\\d.*)(.*\\W.*)\$"))
                    if (textContainsNumbersAndSpecialSymbols) 1f else 0f
                }
            )
    }
}
