/*
 * Serializable shape of a shipping address as received; every field may be null, and the JSON key
 * salutationKey fills the salutation field.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressResponse(
    val id: String?,
    @SerialName("salutationKey") val salutation: Title?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val companyName: String?,
    val countryCode: String?,
)
