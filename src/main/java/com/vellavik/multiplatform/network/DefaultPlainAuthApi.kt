/*
 * Sends unauthenticated auth requests as JSON POSTs over a plain HTTP client, to paths that
 * urlForBff builds from the app config. SharedPlainAuthApi gives the rest of the program one
 * instance of the class. Each method builds its URL, marks the body as JSON and sets its request
 * object as the body. Three methods decode the response into a typed result, and the other three
 * ignore the response.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.auth.AuthTokenResponse
import com.vellavik.multiplatform.service.auth.RefreshTokenRequest
import com.vellavik.multiplatform.service.auth.email.EmailValidationRequest
import com.vellavik.multiplatform.service.auth.email.EmailValidationResponse
import com.vellavik.multiplatform.service.auth.forgot.ApplyResetPasswordRequest
import com.vellavik.multiplatform.service.auth.forgot.ResetPasswordRequest
import com.vellavik.multiplatform.service.auth.login.LoginRequest
import com.vellavik.multiplatform.service.auth.register.RegisterRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Both constructor parameters have defaults, so the shared instance is built with no arguments,
 * and other values can still be passed in.
 */
private class DefaultPlainAuthApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = plainClient,
) : PlainAuthApi {
    override suspend fun validateEmail(validationRequest: EmailValidationRequest): EmailValidationResponse {
        // body() decodes the response into EmailValidationResponse, the type taken from the
        // function's return type.
        return client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/email-check"
            )
            // The JSON content type tells the client how to serialize the request object set on
            // the next line.
            contentType(ContentType.Application.Json)
            setBody(validationRequest)
        }.body()
    }

    /**
     * login and refreshToken both decode an AuthTokenResponse in the same way as validateEmail.
     */
    override suspend fun login(loginRequest: LoginRequest): AuthTokenResponse {
        return client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/login"
            )
            contentType(ContentType.Application.Json)
            setBody(loginRequest)
        }.body()
    }

    override suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest): AuthTokenResponse {
        return client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/refresh"
            )
            contentType(ContentType.Application.Json)
            setBody(refreshTokenRequest)
        }.body()
    }

    /**
     * The response is never read, so the call only returns once the POST completes; how an error
     * status surfaces depends on how the client is set up.
     */
    override suspend fun register(registerRequest: RegisterRequest) {
        client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/register"
            )
            contentType(ContentType.Application.Json)
            setBody(registerRequest)
        }
    }

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest) {
        client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/reset-password"
            )
            contentType(ContentType.Application.Json)
            setBody(resetPasswordRequest)
        }
    }

    /**
     * Follows the same no-result pattern as register and resetPassword.
     */
    override suspend fun applyResetPassword(applyResetPasswordRequest: ApplyResetPasswordRequest) {
        client.post {
            urlForBff(
                appConfigProvider,
                "/v1/auth/apply-reset-password"
            )
            contentType(ContentType.Application.Json)
            setBody(applyResetPasswordRequest)
        }
    }
}

/**
 * The one process-wide DefaultPlainAuthApi, created on first access.
 */
object SharedPlainAuthApi : PlainAuthApi by DefaultPlainAuthApi()
