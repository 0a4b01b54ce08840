/*
 * Pairs an amount with a currency string and formats it for a given locale, with or without the
 * currency.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.utils.CurrencyFormatter
import com.vellavik.multiplatform.utils.NumberFormatter

data class PriceFormat(
    val amount: Double,
    val currency: String,
) {

    fun formatAmount(locale: String): String =
        NumberFormatter.format(amount = amount, locale)

    /**
     * Passes the stored currency to CurrencyFormatter along with the locale.
     */
    fun formatWithCurrency(locale: String): String {
        return CurrencyFormatter.format(amount = amount, locale, currency)
    }

}
