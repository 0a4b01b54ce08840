package com.vellavik.common.ecommerce.service

/**
 * Kept so both interfaces are implemented by DefaultPhoneNumberValidationUseCase.
 */
@Deprecated("Use com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase interface instead")
interface PhoneNumberValidationUseCase {
    /**
     * Validate a phone number.
     *
     * @param phoneNumber : phone number to validate
     * @param countryCode : code of the country to check if number is valid
     * @return true if the phone number is valid or false otherwise
     */
    fun validatePhoneNumber(
        phoneNumber: String,
        countryCode: String
    ): Boolean
}

/**
 * Accepts "+" followed by 2 to 18 digits only; the split into country and national digits adds no
 * grouping, so "+12" passes this check.
 */
internal val PHONE_REGEX = "^\\+\\d{1,3}\\d{1,14}\$".toRegex()
