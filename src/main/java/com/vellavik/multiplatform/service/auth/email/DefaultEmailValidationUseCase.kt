/*
 * The local check matches a regex. The remote check sends the trimmed e-mail to the plain auth API
 * and wraps the answer in EmailValidation.
 */
package com.vellavik.multiplatform.service.auth.email

import com.vellavik.multiplatform.network.PlainApi
import com.vellavik.multiplatform.network.PlainAuthApi

/**
 * Checks an e-mail's form locally and asks the BFF whether an account with it exists.
 */
internal class DefaultEmailValidationUseCase(
    private val api: PlainAuthApi = PlainApi.auth,
) : EmailValidationUseCase {

    override fun validateEmailLocally(email: String): Boolean = EMAIL_REGEX.matches(email.trim())

    override suspend fun validateEmail(email: String): EmailValidation =
        EmailValidation(api.validateEmail(EmailValidationRequest(email = email.trim())))

    private companion object {
        val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$")
    }
}
