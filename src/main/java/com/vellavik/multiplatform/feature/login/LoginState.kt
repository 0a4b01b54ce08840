/*
 * Serializable email and password pair entered during login, with a shared empty starting value.
 */
package com.vellavik.multiplatform.feature.login

import java.io.Serializable

data class LoginState(
    val email: String,
    val password: String,
) : Serializable {

    companion object {
        private val EMPTY = LoginState(
            email = "",
            password = "",
        )

        /**
         * Returns the same cached instance on every call; being a data class, it compares by
         * value.
         */
        fun empty() = EMPTY
    }
}
