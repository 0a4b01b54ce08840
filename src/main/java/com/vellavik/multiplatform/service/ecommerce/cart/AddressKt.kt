/*
 * Builds the cart Address from either an API address response or a ShippingAddress plus its
 * ShippingContact, so both sources end up in one shape.
 */
@file:JvmName("AddressKt")

package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress
import com.vellavik.multiplatform.service.ecommerce.address.ShippingContact

/**
 * Null fields become Title.None or empty strings so that the non-null properties hold. A null or
 * empty companyName becomes null, and phone, taxNumber and isBusiness pass through unchanged.
 */
fun Address(address: AddressResponse): Address {
    return Address(
        salutation = address.salutation ?: Title.None,
        firstName = address.firstName ?: "",
        lastName = address.lastName ?: "",
        street = address.street ?: "",
        city = address.city ?: "",
        postalCode = address.postalCode ?: "",
        countryCode = address.countryCode ?: "",
        companyName = address.companyName.takeIf { it.isNullOrEmpty().not() },
        email = address.email ?: "",
        phone = address.phone,
        taxNumber = address.taxNumber,
        isBusiness = address.isBusiness
    )
}

/**
 * Email and phone come from contact, and taxNumber is always null. isBusiness is true exactly when
 * companyName is non-null.
 */
fun Address(shippingAddress: ShippingAddress, contact: ShippingContact): Address {
    return Address(
        salutation = shippingAddress.salutation,
        firstName = shippingAddress.firstName,
        lastName = shippingAddress.lastName,
        street = shippingAddress.street,
        city = shippingAddress.city,
        postalCode = shippingAddress.postalCode,
        countryCode = shippingAddress.countryCode,
        companyName = shippingAddress.companyName,
        email = contact.email,
        phone = contact.phone,
        taxNumber = null,
        isBusiness = shippingAddress.companyName != null
    )
}
