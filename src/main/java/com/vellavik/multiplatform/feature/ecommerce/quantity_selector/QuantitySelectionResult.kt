/*
 * Pairs an item id with its selected quantity, and is Java-serializable.
 */
package com.vellavik.multiplatform.feature.ecommerce.quantity_selector

import java.io.Serializable

data class QuantitySelectionResult(
    val itemId: String,
    val quantity: Int,
) : Serializable
