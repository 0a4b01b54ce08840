package com.vellavik.multiplatform.service.auth.register

/**
 * Delegates to a [DefaultRegisterUseCase] using the default auth API.
 */
class SharedRegisterUseCase : RegisterUseCase by DefaultRegisterUseCase()
