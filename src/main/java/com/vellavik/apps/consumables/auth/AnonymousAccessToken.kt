/*
 * Data holder for an anonymous access token, read from JSON through Moshi using snake_case field
 * names; every field defaults to null.
 */
package com.vellavik.apps.consumables.auth

import com.squareup.moshi.Json

data class AnonymousAccessToken(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "expires_in")
    val mExpiresIn: String? = null,
    @Json(name = "token_type")
    val mTokenType: String? = null
) {
    companion object {
        /**
         * Builds a token with fixed placeholder values instead of values read from JSON.
         */
        fun sts4() = AnonymousAccessToken("ignore", "9999999999999", "ignore")
    }
}
