/*
 * Address data read and written with kotlinx.serialization, where every field is nullable so that
 * explicit nulls in the data are accepted.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The salutation is stored under the key "salutationKey" in serialized form and is typed as Title
 * instead of a plain string.
 */
@Serializable
data class AddressResponse(
    @SerialName("salutationKey")
    val salutation: Title?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val countryCode: String?,
    val companyName: String?,
    val email: String?,
    val phone: String?,
    val taxNumber: String?,
    val isBusiness: Boolean?,
)
