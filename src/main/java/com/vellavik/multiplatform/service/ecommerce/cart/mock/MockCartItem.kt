/*
 * Supplies the single CartItem fixture that other mocks copy. MockCart, for example, copies it
 * twice with new ids.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

object MockCartItem {
    /**
     * The id, skuId, image and applicationCategory are all empty strings. Quantity is 3, yet unit
     * and total prices are all the same 123.00 EUR, so a total here is not quantity times unit
     * price. A 10.0 discount percentage sits beside a 123.00 discountValue, and the item is in
     * stock.
     */
    val DEFAULT =
        CartItem(
            id = "",
            skuId = "",
            quantity = 3,
            name = "Cart Item",
            productTypeName = "BatteryPack",
            productName = "BP 18 Li 5,0 ASI",
            image = "",
            itemPriceWithTax = MockPriceFormat.DEFAULT,
            itemOriginalPriceWithTax = MockPriceFormat.DEFAULT,
            itemPriceWithoutTax = MockPriceFormat.DEFAULT,
            totalPriceWithTax = MockPriceFormat.DEFAULT,
            totalPriceWithoutTax = MockPriceFormat.DEFAULT,
            totalOriginalPriceWithTax = MockPriceFormat.DEFAULT,
            discountValue = MockPriceFormat.DEFAULT,
            itemOriginalPriceWithoutTax = MockPriceFormat.DEFAULT,
            availability = MockProductAvailability.IN_STOCK,
            discountPercentage = 10.0,
            totalOriginalPriceWithoutTax = MockPriceFormat.DEFAULT,
            applicationCategory = "",
        )
}
