/*
 * Declares a suspending registration call that reports failure by throwing an Exception.
 */
package com.vellavik.multiplatform.service.auth.register

interface RegisterUseCase {
    @Throws(Exception::class)
    suspend fun register(request: RegisterRequest)
}
