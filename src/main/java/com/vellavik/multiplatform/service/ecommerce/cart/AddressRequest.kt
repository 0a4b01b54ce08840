/*
 * Serializable address payload whose fields are all nullable, so any of them may be sent as null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Title must itself be serializable; salutation is written and read under the key salutationKey,
 * not its property name.
 */
@Serializable
data class AddressRequest(
    @SerialName(
        value = "salutationKey"
    )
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
    val isBusiness: Boolean?
)
