package com.vellavik.common.auth

import io.reactivex.Completable

/**
 * Completes once logout has been called in every connected service.
 */
interface LogoutUseCase {
    /**
     * Calls logout in all services currently connected to.
     */
    fun logoutFromAllServices(): Completable
}
