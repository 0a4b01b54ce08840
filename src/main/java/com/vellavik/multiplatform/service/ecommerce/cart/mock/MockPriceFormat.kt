package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat

/**
 * DEFAULT (123.00 EUR) is reused for every price field in the other fixtures, so totals built from
 * it never add up; FREE gives a zero amount.
 */
object MockPriceFormat {
    val DEFAULT =
        PriceFormat(
            value = 123.00,
            currencyCode = "EUR",
        )

    val FREE =
        PriceFormat(
            value = 0.00,
            currencyCode = "EUR",
        )
}
