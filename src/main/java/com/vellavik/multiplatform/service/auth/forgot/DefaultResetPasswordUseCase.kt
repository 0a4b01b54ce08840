package com.vellavik.multiplatform.service.auth.forgot

import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainAuthApi

/**
 * Default implementation of [ResetPasswordUseCase] backed by [PlainAuthApi].
 */
class DefaultResetPasswordUseCase(
    private val api: PlainAuthApi = PlainApi.auth
) : ResetPasswordUseCase {

    /**
     * Send password recovery email to the specified address.
     *
     * @param email The email address to send the recovery link to
     * @param locale The locale of the email
     * @param redirectUri The redirect URI for the recovery link
     */
    override suspend fun sendPasswordRecoveryEmail(email: String, locale: String, redirectUri: String) {
        // native is always true here, so this use case only triggers the recovery email and
        // never applies a reset in the same call.
        val request = ResetPasswordRequest(
            email = email,
            redirectUri = redirectUri,
            locale = locale,
            native = true
        )
        // Failures from the API propagate to the caller; nothing is caught or retried here.
        api.resetPassword(request)
    }

    /**
     * Apply the password reset using the confirmation code from the email link.
     *
     * @param confirmationCode The confirmation code from the recovery link
     * @param password The new password
     */
    override suspend fun applyPasswordReset(confirmationCode: String, password: String) {
        // The code comes from the recovery link sent by sendPasswordRecoveryEmail, so that call
        // must happen first.
        val request = ApplyResetPasswordRequest(
            confirmationCode = confirmationCode,
            password = password
        )
        api.applyResetPassword(request)
    }
}
