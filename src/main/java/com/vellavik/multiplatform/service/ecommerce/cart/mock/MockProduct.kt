package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.Product

object MockProduct {
    /**
     * Sample product marked virtual with no image and no promotions, useful for covering the
     * image-missing path.
     */
    val DEFAULT = Product(
        articleNumber = "493539",
        articleModelName = "TDC 18/4 I-Basic",
        categoryName = "TDC",
        articleName = "18/4 I-Basic",
        price = MockPriceFormat.DEFAULT,
        strikePrice = MockPriceFormat.DEFAULT,
        recommendedPrice = MockPriceFormat.DEFAULT,
        listPrice = MockPriceFormat.DEFAULT,
        availability = MockProductAvailability.IN_STOCK,
        isVirtualProduct = true,
        image = null,
        promotions = emptyList(),
    )
}
