/*
 * Singleton FirebaseLoginUseCase that passes login state checks, user id lookup, and regular and
 * guest login to one InternalFirebaseLoginUseCase.
 */
package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.FirebaseLoginUseCase
import com.vellavik.firebase.InternalFirebaseLoginUseCase
import com.vellavik.multiplatform.network.ForFirebaseExternalApi

/**
 * Delegates to [InternalFirebaseLoginUseCase].
 */
object SharedFirebaseLoginUseCase : FirebaseLoginUseCase {
    /**
     * The delegate is built once, with ForFirebaseExternalApi as its argument, when this object is
     * first accessed.
     */
    private val delegate = InternalFirebaseLoginUseCase(ForFirebaseExternalApi)

    override fun isLoggedIn(): Boolean = delegate.isLoggedIn()
    override suspend fun login() = delegate.login()
    override fun getUserId() = delegate.getUserId()

    override suspend fun loginAsGuest() = delegate.loginAsGuest()
}
