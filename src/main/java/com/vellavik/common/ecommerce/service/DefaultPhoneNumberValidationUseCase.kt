/*
 * Checks a phone number in two stages: a format regex first, then libphonenumber parses it against
 * the given region and runs its full validity check. The single method implements both the
 * deprecated interface and the multiplatform one.
 */
package com.vellavik.common.ecommerce.service

import com.google.i18n.phonenumbers.PhoneNumberUtil

class DefaultPhoneNumberValidationUseCase :
    PhoneNumberValidationUseCase,
    com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase {
    override fun validatePhoneNumber(
        phoneNumber: String,
        countryCode: String
    ): Boolean =
        runCatching {
            val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

            // Input must be a plus followed by 2 to 17 digits, or parsing is skipped. Any
            // exception thrown by parse is turned into false by getOrDefault.
            if (PHONE_REGEX.matches(phoneNumber)) {
                val phoneNumberProto = phoneNumberUtil.parse(phoneNumber, countryCode)
                phoneNumberUtil.isValidNumber(phoneNumberProto)
            } else {
                false
            }
        }.getOrDefault(false)
}
