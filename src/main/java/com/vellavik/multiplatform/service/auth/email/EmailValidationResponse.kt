/*
 * Serializable model with one flag telling whether the checked email exists.
 */
package com.vellavik.multiplatform.service.auth.email

import kotlinx.serialization.Serializable

@Serializable
data class EmailValidationResponse(
    val exists: Boolean
)
