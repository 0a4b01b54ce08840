/*
 * Holds the password and keep-email flag sent when deleting an account, serializable with
 * kotlinx.serialization.
 */
package com.vellavik.multiplatform.service.auth.delete

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val password: String,
    val keepEmailAddress: Boolean
)
