/*
 * Supplies one CartDiscountCode fixture: a relative 10% discount on items, with a status saying it
 * matches the cart.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.CartDiscountCode
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountStatus
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountTarget
import com.vellavik.multiplatform.service.ecommerce.cart.DiscountType

object MockCartDiscountCode {
    val DEFAULT = CartDiscountCode(
        id = "",
        name = "Discount Name",
        target = DiscountTarget.Items,
        type = DiscountType.Relative,
        value = MockPriceFormat.DEFAULT,
        percentage = 10.0,
        status = DiscountStatus.MatchesCart,
    )
}
