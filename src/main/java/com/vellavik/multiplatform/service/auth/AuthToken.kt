/*
 * Serializable access/refresh token pair; JSON key expiresIn fills expiresInS.
 */
package com.vellavik.multiplatform.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    val accessToken: String,
    val refreshToken: String,
    @SerialName("expiresIn")
    val expiresInS: Long
) {

    companion object {
        /**
         * Sentinel value; isValid detects it through data-class equality.
         */
        fun invalid(): AuthToken = AuthToken("", "", -1)
    }
}
