/*
 * Contract for getting a refreshed AuthToken, with @Throws declaring that refresh may throw.
 */
package com.vellavik.multiplatform.service.auth

interface TokenRefreshUseCase {
    @Throws(Exception::class)
    suspend fun refresh(): AuthToken
}
