/*
 * Provides two fixed Address fixtures. They share name, street, city, postal code, country, email,
 * phone and tax number, and differ only in salutation, company name and business flag.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.auth.register.title.Title
import com.vellavik.multiplatform.service.ecommerce.cart.Address

object MockAddress {
    /**
     * This private-customer fixture still carries a taxNumber, so a test using it cannot tell
     * private from business customers by whether a tax number is present. Only isBusiness and
     * companyName separate the two fixtures.
     */
    val PRIVATE = Address(
        salutation = Title.Mr,
        firstName = "John",
        lastName = "Doe",
        street = "Test Street",
        city = "Berlin",
        postalCode = "12355",
        countryCode = "DE",
        companyName = null,
        email = "johndoe@test.com",
        phone = "+43123312",
        taxNumber = "12354",
        isBusiness = false
    )
    /**
     * Only this one sets company and isBusiness = true, which makes it the fixture for
     * business-customer paths.
     */
    val BUSINESS = Address(
        salutation = Title.Ms,
        firstName = "John",
        lastName = "Doe",
        street = "Test Street",
        city = "Berlin",
        postalCode = "12355",
        countryCode = "DE",
        companyName = "Mock Company",
        email = "johndoe@test.com",
        phone = "+43123312",
        taxNumber = "12354",
        isBusiness = true
    )
}
