/*
 * Declares the suspend account calls. Login and token refresh each return an AuthTokenResponse,
 * email validation returns its own response, and registration and both password-reset calls return
 * nothing.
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

interface PlainAuthApi {

    suspend fun login(loginRequest: LoginRequest): AuthTokenResponse

    /**
     * This call has the same return type as login, so a caller can handle tokens from either call
     * the same way.
     */
    suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest): AuthTokenResponse

    suspend fun register(registerRequest: RegisterRequest)

    suspend fun validateEmail(validationRequest: EmailValidationRequest): EmailValidationResponse

    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest)

    suspend fun applyResetPassword(applyResetPasswordRequest: ApplyResetPasswordRequest)

}
