/*
 * A contract for checking reset-password input, which signals failure by throwing AuthException
 * instead of returning a value.
 */
package com.vellavik.multiplatform.feature.reset_password

import com.vellavik.multiplatform.service.auth.AuthException

interface ResetPasswordValidationUseCase {
	@Throws(AuthException::class)
	fun validatePassword(password: String, repeatedPassword: String, isPasswordSecure: Boolean)
}
