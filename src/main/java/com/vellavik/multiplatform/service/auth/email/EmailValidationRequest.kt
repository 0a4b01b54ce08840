/*
 * Carries the single email address sent in a request, serializable with kotlinx.serialization.
 */
package com.vellavik.multiplatform.service.auth.email

import kotlinx.serialization.Serializable

@Serializable
data class EmailValidationRequest(
    val email: String
)
