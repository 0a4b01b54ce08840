/*
 * Pairs an item id with a quantity as a plain value type.
 */
package com.vellavik.apps.consumables.order.models

data class ItemIdWithQuantity(
    val itemId: String,
    val quantity: Int
)
