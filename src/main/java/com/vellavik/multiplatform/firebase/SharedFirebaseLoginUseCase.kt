package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.FirebaseLoginUseCase
import com.vellavik.firebase.InternalFirebaseLoginUseCase
import com.vellavik.firebase.external.ExternalApi
import com.vellavik.multiplatform.network.ForFirebaseExternalApi

/**
 * Delegates to [InternalFirebaseLoginUseCase].
 */
object SharedFirebaseLoginUseCase : FirebaseLoginUseCase {
    /**
     * The cast fixes which interface type the internal use case receives from
     * ForFirebaseExternalApi.
     */
    private val delegate = InternalFirebaseLoginUseCase(ForFirebaseExternalApi as ExternalApi)

    override fun isLoggedIn(): Boolean = delegate.isLoggedIn()
    override suspend fun login() = delegate.login()
    /**
     * Read through the delegate on every access, so it always reflects the current login state.
     */
    override fun getUserId() = delegate.getUserId()

    override suspend fun loginAsGuest() = delegate.loginAsGuest()
}
