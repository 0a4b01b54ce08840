/*
 * Holds one product's availability as deserialized; the JSON keys quantityAtFactory and
 * availabilityStatus fill quantity and availabilityStatusResponse, and every field may be null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityResponse(
    val productNumber: String?,
    @SerialName("quantityAtFactory")
    val quantity: Double?,
    @SerialName("availabilityStatus")
    val availabilityStatusResponse: AvailabilityStatusResponse?,
    val isSellable: Boolean?
)
