/*
 * Contract: validates a phone number's format for a given country.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout.validation

interface PhoneNumberValidationUseCase {
    fun validatePhoneNumber(phoneNumber: String, countryCode: String): Boolean
}
