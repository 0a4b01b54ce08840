/*
 * Deserialized answer carrying a single LoginType; only STS3 and STS4 can be represented.
 */
package com.vellavik.common.auth.login

/**
 * The server's answer which login a culture uses: the older STS3 (AppAuth web login) or STS4
 * (the app's own e-mail and password login).
 */
data class LoginTypeResponse(
    val loginType: LoginType
) {
    enum class LoginType {
        STS3,
        STS4
    }
}
