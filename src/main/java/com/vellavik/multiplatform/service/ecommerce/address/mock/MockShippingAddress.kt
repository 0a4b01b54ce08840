/*
 * Defines one fixed, fully filled ShippingAddress that code can use without real user data.
 */
package com.vellavik.multiplatform.service.ecommerce.address.mock

import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress

object MockShippingAddress {
    /**
     * Because companyName is set, converting this address with Address(shippingAddress, contact)
     * gives isBusiness = true.
     */
    val DEFAULT = ShippingAddress(
        id = "",
        salutation = Title.Mr,
        firstName = "John",
        lastName = "Doe",
        city = "Berlin",
        street = "Test Street",
        postalCode = "12355",
        countryCode = "DE",
        companyName = "Mock Company"
    )
}
