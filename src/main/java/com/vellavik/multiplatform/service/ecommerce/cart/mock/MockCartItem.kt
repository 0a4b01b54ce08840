package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

object MockCartItem {
    /**
     * Base item for copies; id is empty here, so callers needing distinct entries must override
     * it, as MockCart does with "1" and "2".
     */
    val DEFAULT =
        CartItem(
            id = "",
            line = "",
            quantity = 3,
            itemName = "Cart Item",
            categoryName = "BatteryPack",
            articleModelName = "BP 18 Li 5,0 ASI",
            imageKey = "",
            productPrice = MockPriceFormat.DEFAULT,
            productRecommendedPrice = MockPriceFormat.DEFAULT,
            productListPrice = MockPriceFormat.DEFAULT,
            productTotal = MockPriceFormat.DEFAULT,
            productListTotal = MockPriceFormat.DEFAULT,
            productRecommendedTotal = MockPriceFormat.DEFAULT,
            productTotalDiscountValue = MockPriceFormat.DEFAULT,
            productQuantityDiscount = MockPriceFormat.DEFAULT,
            availability = MockProductAvailability.IN_STOCK,
            numberArtNo = 10.0,
            summary = MockPriceFormat.DEFAULT,
            articleModelGroupName = "",
        )
}
