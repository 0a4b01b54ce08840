/*
 * Suspending contract for password recovery: email a recovery message, then apply a new password
 * with a confirmation code.
 */
package com.vellavik.multiplatform.service.auth.forgot

interface ResetPasswordUseCase {

    suspend fun sendPasswordRecoveryEmail(email: String, locale: String, redirectUri: String)

    suspend fun applyPasswordReset(confirmationCode: String, password: String)

}
