/*
 * Assembles one sample Cart from the other mocks: two cart items, UPS shipping, the business
 * address for billing and the private address for shipping. No discount code or order number is
 * set.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.Cart

object MockCart {
    /**
     * Sample cart; totalItemsInCart (3) does not match the two cart items, so
     * code under test should not assume these counts agree.
     */
    val DEFAULT =
        Cart(
            id = "",
            cartVersion = 1,
            totalItemsInCart = 3,
            cartItemList = listOf(
                MockCartItem.DEFAULT.copy(
                    id = "1"
                ),
                MockCartItem.DEFAULT.copy(
                    id = "2"
                ),
            ),
            promotionValueWithTax = MockPriceFormat.DEFAULT,
            totalPriceWithoutTax = MockPriceFormat.DEFAULT,
            totalOriginalPriceWithoutTax = MockPriceFormat.DEFAULT,
            totalPriceWithTax = MockPriceFormat.DEFAULT,
            cartDiscountCode = null,
            shippingOption = MockShippingOption.UPS,
            billingAddress = MockAddress.BUSINESS,
            shippingAddress = MockAddress.PRIVATE,
            automaticWarrantyRequested = false,
            orderNumber = null,
            totalOriginalPriceWithTax = MockPriceFormat.DEFAULT,
        )
}
