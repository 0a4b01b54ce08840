/*
 * One validated shopping list line, holding a sku, a quantity, a display name, an image and an
 * availability, built from a ShoppingListItemResponse.
 */
package com.vellavik.multiplatform.service.ecommerce.shopping_list

import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailability

data class ShoppingListItem(
        val id: String,
        val skuId: String,
        val quantity: Int,
        val name: String,
        val image: String,
        val availability: ProductAvailability
)
