/*
 * Serializable body for applyResetPassword, pairing the confirmation code with the new password.
 */
package com.vellavik.multiplatform.service.auth.forgot

import kotlinx.serialization.Serializable

@Serializable
data class ApplyResetPasswordRequest(
    val confirmationCode: String,
    val password: String
)
