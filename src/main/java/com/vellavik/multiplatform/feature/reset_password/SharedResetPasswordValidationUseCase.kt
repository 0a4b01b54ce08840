/*
 * Implements the validation contract by forwarding each call unchanged to a
 * DefaultResetPasswordValidationUseCase it creates itself.
 */
package com.vellavik.multiplatform.feature.reset_password

import com.vellavik.multiplatform.service.auth.AuthException

internal class SharedResetPasswordValidationUseCase : ResetPasswordValidationUseCase {

    private val delegate = DefaultResetPasswordValidationUseCase()

    /**
     * Declares the four AuthException types the view model handles, so Kotlin/Native callers such
     * as Swift receive them as errors.
     */
    @Throws(
        AuthException.EmptyPassword::class,
        AuthException.EmptyRepeatedPassword::class,
        AuthException.InsecurePassword::class,
        AuthException.MismatchingPasswords::class
    )
    override fun validatePassword(password: String, repeatedPassword: String, isPasswordSecure: Boolean) {
        delegate.validatePassword(password, repeatedPassword, isPasswordSecure)
    }
}
