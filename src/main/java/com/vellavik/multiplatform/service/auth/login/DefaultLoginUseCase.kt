/*
 * Logs in through the auth API on the Default dispatcher, stores the resulting token, then saves
 * the email and password as biometric credentials. Failures from the API call, storage or
 * biometrics pass through createLoginException, which turns 401 and 400 API errors into
 * LoginFailed and rethrows anything else unchanged.
 */
package com.vellavik.multiplatform.service.auth.login

import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainAuthApi
import com.vellavik.multiplatform.network.error.VellavikApiException
import com.vellavik.multiplatform.service.auth.AuthException
import com.vellavik.multiplatform.service.auth.AuthToken
import com.vellavik.multiplatform.service.auth.AuthTokenStorage
import com.vellavik.multiplatform.service.auth.SharedAuthTokenStorage
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsCredentials
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsUseCase
import com.vellavik.multiplatform.service.auth.biometrics.SharedBiometricsUseCase

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultLoginUseCase(
    private val authTokenStorage: AuthTokenStorage = SharedAuthTokenStorage,
    private val api: PlainAuthApi = PlainApi.auth,
    private val biometricsUseCase: BiometricsUseCase = SharedBiometricsUseCase(),
) : LoginUseCase {

    override suspend fun login(email: String, password: String): AuthToken = withContext(Dispatchers.Default) {
        // This check sits outside the try, so an empty password fails before any network call and
        // is not remapped.
        if (password.isEmpty()) throw AuthException.EmptyPassword

        try {
            val response = api.login(LoginRequest(email = email, password = password))
            val token = AuthToken(response)
            // The token is stored before biometric credentials are saved, so a biometrics failure
            // leaves it stored while login still throws.
            authTokenStorage.put(token)
            try {
                biometricsUseCase.setCredentials(BiometricsCredentials(email, password))
            } catch (e: Throwable) {
                // The outer catch receives this exception and runs it through createLoginException
                // a second time.
                throw createLoginException(e)
            }
            token
        } catch (e: Throwable) {
            throw createLoginException(e)
        }
    }

    // Unauthorized and bad-request API responses are reported as failed logins
    private fun createLoginException(cause: Throwable): Throwable {
        // For example, a VellavikApiException with status 401 or 400 becomes LoginFailed, while
        // status 500 or a non-API error is rethrown as is.
        return when {
            cause is VellavikApiException && cause.statusCode == HttpStatusCode.Unauthorized.value -> AuthException.LoginFailed
            cause is VellavikApiException && cause.statusCode == HttpStatusCode.BadRequest.value -> AuthException.LoginFailed
            else -> cause
        }
    }
}
