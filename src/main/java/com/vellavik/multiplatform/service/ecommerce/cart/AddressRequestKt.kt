/*
 * Copies every field of an Address unchanged into a new AddressRequest; JvmName makes Java see
 * this function on class AddressRequestKt rather than AddressRequestKtKt.
 */
@file:JvmName("AddressRequestKt")

package com.vellavik.multiplatform.service.ecommerce.cart

fun AddressRequest(address: Address): AddressRequest {
    // Named arguments tie each value to its field, so parameter order cannot swap them.
    return AddressRequest(
        salutation = address.salutation,
        firstName = address.firstName,
        lastName = address.lastName,
        street = address.street,
        city = address.city,
        postalCode = address.postalCode,
        countryCode = address.countryCode,
        companyName = address.companyName,
        email = address.email,
        phone = address.phone,
        taxNumber = address.taxNumber,
        isBusiness = address.isBusiness,
    )
}
