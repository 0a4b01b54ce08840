/*
 * Serializable warranty check result that reads the JSON key "isEligibleForWarranty" into a
 * nullable flag.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CartWarrantyResponse(
    @SerialName("isEligibleForWarranty") val eligibleForWarranty: Boolean?,
)
