/*
 * Supplies fixed shopping list items as mock data, built on the cart mock availability values.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list.mock

import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockProductAvailability
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem

object MockShoppingListItem {
    /**
     * Has an empty id and skuId, quantity 3 and OUT_OF_STOCK availability.
     */
    val DEFAULT =
        ShoppingListItem(
            id = "",
            skuId = "",
            quantity = 3,
            name = "Shopping Item Item",
            image = "https://media-cdn.example/productmedia/Images/jpg_large/c085fd39-94e1-11ea-8109-005056b31774_800_533.jpg",
            availability = MockProductAvailability.OUT_OF_STOCK,
        )

    /**
     * Holds three references to the one DEFAULT instance, so all entries are equal and share the
     * same empty id.
     */
    val LIST =
        listOf(
            DEFAULT,
            DEFAULT,
            DEFAULT,
        )
}
