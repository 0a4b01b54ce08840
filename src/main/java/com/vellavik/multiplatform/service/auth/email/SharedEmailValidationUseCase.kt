package com.vellavik.multiplatform.service.auth.email

/**
 * Delegates to [DefaultEmailValidationUseCase].
 */
class SharedEmailValidationUseCase : EmailValidationUseCase by DefaultEmailValidationUseCase()
