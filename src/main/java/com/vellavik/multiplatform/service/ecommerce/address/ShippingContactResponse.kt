package com.vellavik.multiplatform.service.ecommerce.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shipping contact details as returned by the API.
 *
 * The API exposes the phone under `mobileNumber`, which is mapped to [phone] here.
 */
@Serializable
data class ShippingContactResponse(
    val email: String?,
    @SerialName("mobileNumber")
    val phone: String?
)
