/*
 * Contact details for shipping: an email is required, while phone is optional.
 */
package com.vellavik.multiplatform.service.ecommerce.address

data class ShippingContact(
    val email: String,
    val phone: String?,
)
