package com.vellavik.multiplatform.service.auth.email

/**
 * Use case interface for validating email addresses.
 */
interface EmailValidationUseCase {
    /**
     * Validate an email address using local checks only.
     *
     * @param email The email address to validate
     * @return true if the email passes local validation, false otherwise
     */
    fun validateEmailLocally(email: String): Boolean

    /**
     * Validate an email address.
     *
     * @param email The email address to validate
     * @return the [EmailValidation] result
     */
    @Throws(Exception::class)
    suspend fun validateEmail(email: String): EmailValidation
}
