/*
 * Builds a ShippingContact from a response, using an empty email when the response has none.
 */
@file:JvmName("ShippingContactKt")

package com.vellavik.multiplatform.service.ecommerce.address

fun ShippingContact(response: ShippingContactResponse) = ShippingContact(
    email = response.email ?: "",
    phone = response.phone,
)
