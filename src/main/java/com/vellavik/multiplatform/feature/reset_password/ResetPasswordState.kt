/*
 * Holds the reset-password form inputs and the security flag.
 */
package com.vellavik.multiplatform.feature.reset_password

data class ResetPasswordState(
	val password: String,
	val repeatedPassword: String,
	val isPasswordSecure: Boolean,
) {

	companion object {

		/**
		 * A single shared blank instance that empty() returns, with the password marked not secure
		 * until checked.
		 */
		private val EMPTY = ResetPasswordState(
			password = "",
			repeatedPassword = "",
			isPasswordSecure = false,
		)

		fun empty(): ResetPasswordState = EMPTY

	}

}
