/*
 * Carries the confirmation code into the reset-password screen; it implements
 * java.io.Serializable.
 */
package com.vellavik.multiplatform.feature.reset_password

import java.io.Serializable

data class ResetPasswordScreenConfig(
	val confirmationCode: String
) : Serializable
