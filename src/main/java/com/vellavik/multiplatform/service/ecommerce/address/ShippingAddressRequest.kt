/*
 * Holds a shipping address, every part nullable, as a kotlinx.serialization request payload that
 * is either built directly or copied from a cart Address.
 */
package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The salutation property is read and written under the serial name salutationKey.
 */
@Serializable
data class ShippingAddressRequest (
    @SerialName(value="salutationKey") val salutation: Title?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val companyName: String?,
    val countryCode: String?
)
