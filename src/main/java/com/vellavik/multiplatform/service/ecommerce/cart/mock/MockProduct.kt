/*
 * Supplies one Product fixture with a SKU and a product name split into a type name and a model
 * name. It has in-stock availability, no image URL and no accessories.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.Product

object MockProduct {
    val DEFAULT = Product(
        skuId = "493539",
        productName = "TDC 18/4 I-Basic",
        productTypeName = "TDC",
        name = "18/4 I-Basic",
        itemPriceWithTax = MockPriceFormat.DEFAULT,
        itemOriginalPriceWithTax = MockPriceFormat.DEFAULT,
        itemPriceWithoutTax = MockPriceFormat.DEFAULT,
        itemOriginalPriceWithoutTax = MockPriceFormat.DEFAULT,
        availability = MockProductAvailability.IN_STOCK,
        reducedPrice = true,
        imageUrl = null,
        accessoryList = emptyList(),
    )
}
