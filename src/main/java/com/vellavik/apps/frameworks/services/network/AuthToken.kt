/*
 * Serializable legacy token holding access and refresh values and an expiry; invalid() builds a
 * placeholder whose expiry is -1.
 */
package com.vellavik.apps.frameworks.services.network

import java.io.Serializable

@Deprecated("Use the multiplatform solution")
data class AuthToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
) : Serializable {

    companion object {
        fun invalid() = AuthToken("", "", -1L)
    }
}
