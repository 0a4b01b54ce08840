/*
 * Provides two euro PriceFormat fixtures: 123.00, used throughout the cart, item, discount and
 * product mocks, and a zero amount.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat

object MockPriceFormat {
    val DEFAULT =
        PriceFormat(
            amount = 123.00,
            currency = "EUR",
        )

    val FREE =
        PriceFormat(
            amount = 0.00,
            currency = "EUR",
        )
}
