/*
 * Holds a cart address in one flat shape that joins postal and contact fields; only companyName,
 * phone, taxNumber and isBusiness may be null.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.auth.register.title.Title

data class Address(
    val salutation: Title,
    val firstName: String,
    val lastName: String,
    val street: String,
    val city: String,
    val postalCode: String,
    val countryCode: String,
    val companyName: String?,
    val email: String,
    val phone: String?,
    val taxNumber: String?,
    val isBusiness: Boolean?
)
