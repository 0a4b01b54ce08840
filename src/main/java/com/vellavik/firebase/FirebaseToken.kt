/*
 * Holds one token string, serializable through kotlinx.serialization.
 */
package com.vellavik.firebase

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseToken(
    val token: String,
)
