/*
 * Input for the quantity selector: item id, starting quantity and maximum value;
 * Java-serializable.
 */
package com.vellavik.multiplatform.feature.ecommerce.quantity_selector

import java.io.Serializable

data class QuantitySelectorData(
    val itemId: String,
    val initialValue: Int,
    val maxValue: Int,
) : Serializable
