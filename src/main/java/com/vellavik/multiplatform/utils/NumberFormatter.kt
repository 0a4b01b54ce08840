/*
 * Formats an amount with exactly two fraction digits for a locale tag.
 */
package com.vellavik.multiplatform.utils

import java.text.NumberFormat
import java.util.Locale

public object NumberFormatter {
    public fun format(amount: Double, locale: String): String {
        // Expects "en-US"-style tags, and one without a hyphen throws.
        val (language, country) = locale.split("-")
        return NumberFormat.getInstance(Locale(language, country)).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }.format(amount)
    }
}
