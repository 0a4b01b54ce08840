/*
 * Provides an extension that returns a copy of a cart item with a new quantity and all four price
 * amounts scaled by it. The JvmName annotation fixes the JVM class that holds this top-level
 * function.
 */
@file:JvmName("EcommerceEventKt")

package com.vellavik.multiplatform.feature.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.CartItem
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat

/**
 * Each amount is multiplied by changedQuantity, so an amount of 10 with changedQuantity 3 becomes
 * 30. The three nullable prices stay null when absent, and the receiver is left unchanged because
 * copy returns a new item.
 */
fun CartItem.updatePrices(changedQuantity: Int): CartItem {
    return copy(
        quantity = changedQuantity,
        itemPriceWithTax = itemPriceWithTax.copy(
            amount = itemPriceWithTax.amount * changedQuantity
        ),
        itemPriceWithoutTax = itemPriceWithoutTax?.copy(
            amount = itemPriceWithoutTax.amount * changedQuantity
        ),
        itemOriginalPriceWithTax = itemOriginalPriceWithTax?.copy(
            amount = itemOriginalPriceWithTax.amount * changedQuantity
        ),
        itemOriginalPriceWithoutTax = itemOriginalPriceWithoutTax?.copy(
            amount = itemOriginalPriceWithoutTax.amount * changedQuantity
        ),
    )
}
