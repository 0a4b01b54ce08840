package com.vellavik.multiplatform.feature.forgot_password

/**
 * What the forgotten-password screen opens with: the e-mail already entered before.
 */
data class ForgotPasswordScreenConfig(
    val email: String,
)
