/*
 * Singleton FirebaseLogoutUseCase passing regular and guest logout to one shared
 * InternalFirebaseLogoutUseCase instance.
 */
package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.FirebaseLogoutUseCase
import com.vellavik.firebase.InternalFirebaseLogoutUseCase

/**
 * Delegates to [InternalFirebaseLogoutUseCase].
 */
object SharedFirebaseLogoutUseCase : FirebaseLogoutUseCase {
    private val delegate = InternalFirebaseLogoutUseCase()

    override suspend fun logout() = delegate.logout()
    override suspend fun logoutGuest() = delegate.logoutGuest()
}
