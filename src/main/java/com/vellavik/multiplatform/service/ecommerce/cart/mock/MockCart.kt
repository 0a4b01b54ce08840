package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.Cart

object MockCart {
    /**
     * Sample cart; numberItems (1) and numberItemsPurchase (3) do not match the two cart items, so
     * code under test should not assume these counts agree.
     */
    val DEFAULT =
        Cart(
            uniqueShoppingCartId = "",
            numberItems = 1,
            numberItemsPurchase = 3,
            cartItems = listOf(
                MockCartItem.DEFAULT.copy(
                    id = "1"
                ),
                MockCartItem.DEFAULT.copy(
                    id = "2"
                ),
            ),
            shippingFee = MockPriceFormat.DEFAULT,
            totalNetto = MockPriceFormat.DEFAULT,
            totalTaxes = MockPriceFormat.DEFAULT,
            totalBrut = MockPriceFormat.DEFAULT,
            discountCode = "",
            shippingOption = MockShippingOption.UPS,
            billingAddress = MockAddress.BUSINESS,
            shippingAddress = MockAddress.PRIVATE,
            useShippingAddress = false,
            vatId = null,
            summary = MockPriceFormat.DEFAULT,
        )
}
