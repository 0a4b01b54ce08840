/*
 * Converts a cart Address into a ShippingAddressRequest; Java callers reach it through the class
 * ShippingAddressRequestKt.
 */
@file:JvmName("ShippingAddressRequestKt")

package com.vellavik.multiplatform.service.ecommerce.address

import com.vellavik.multiplatform.service.ecommerce.cart.Address

/**
 * Arguments are positional and mostly String?, so their order must follow the constructor's
 * parameter order.
 */
fun ShippingAddressRequest(address: Address) =
    ShippingAddressRequest(
        address.salutation,
        address.firstName,
        address.lastName,
        address.street,
        address.city,
        address.postalCode,
        address.companyName,
        address.countryCode
    )
