/*
 * Checks reset-password input and throws an AuthException for the first failed rule. It returns
 * normally only when every check passes.
 */
package com.vellavik.multiplatform.feature.reset_password

import com.vellavik.multiplatform.service.auth.AuthException

class DefaultResetPasswordValidationUseCase : ResetPasswordValidationUseCase {

	@Throws(
		AuthException.EmptyPassword::class,
		AuthException.EmptyRepeatedPassword::class,
		AuthException.InsecurePassword::class,
		AuthException.MismatchingPasswords::class,
	)
	override fun validatePassword(
		password: String,
		repeatedPassword: String,
		isPasswordSecure: Boolean,
	) {
		// Branches are tried in order, so one call reports just one error. For example, an
		// insecure password with an empty repeat throws InsecurePassword, not
		// EmptyRepeatedPassword.
		when {
			password.isEmpty() -> throw AuthException.EmptyPassword
			!isPasswordSecure -> throw AuthException.InsecurePassword
			repeatedPassword.isEmpty() -> throw AuthException.EmptyRepeatedPassword
			password != repeatedPassword -> throw AuthException.MismatchingPasswords
		}
	}

}
