/*
 * Serializable request body that carries an email and password for login.
 */
package com.vellavik.multiplatform.service.auth.login

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String
)
