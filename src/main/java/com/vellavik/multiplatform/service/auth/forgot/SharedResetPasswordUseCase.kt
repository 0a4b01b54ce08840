/*
 * Implements ResetPasswordUseCase by forwarding both calls to an internally created
 * DefaultResetPasswordUseCase.
 */
package com.vellavik.multiplatform.service.auth.forgot

class SharedResetPasswordUseCase : ResetPasswordUseCase by DefaultResetPasswordUseCase()
