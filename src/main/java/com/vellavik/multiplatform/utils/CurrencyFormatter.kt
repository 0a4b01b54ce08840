package com.vellavik.multiplatform.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

    /**
     * Formats the number as a currency value as specified by the IETF BCP 47 locale identifier.
     *
     * @param amount The amount to be formatted.
     * @param locale The IETF BCP 47 locale identifier in format "{language}-{country}".
     * @param currency The ISO 4217 currency code of the amount, like "EUR".
     *
     * @return The formatted currency value.
     */
    fun format(amount: Double, locale: String, currency: String): String {
        // Expects exactly "language-country"; with no dash destructuring throws, and parts after a
        // second dash are ignored.
        val (language, country) = locale.split("-")
        return NumberFormat.getCurrencyInstance(Locale(language, country))
            .apply { this.currency = Currency.getInstance(currency) }.format(amount)
    }
}
