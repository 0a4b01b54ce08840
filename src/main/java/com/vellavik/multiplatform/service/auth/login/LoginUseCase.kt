/*
 * Suspending contract that exchanges an email and password for an AuthToken.
 */
package com.vellavik.multiplatform.service.auth.login

import com.vellavik.multiplatform.service.auth.AuthToken

interface LoginUseCase {
    suspend fun login(email: String, password: String): AuthToken
}
