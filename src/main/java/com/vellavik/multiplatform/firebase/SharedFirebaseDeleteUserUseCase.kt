/*
 * Singleton FirebaseDeleteUserUseCase that passes deleteUser to one
 * InternalFirebaseDeleteUserUseCase, created when the object is first accessed.
 */
package com.vellavik.multiplatform.firebase

import com.vellavik.firebase.FirebaseDeleteUserUseCase
import com.vellavik.firebase.InternalFirebaseDeleteUserUseCase

/**
 * Delegates to [InternalFirebaseDeleteUserUseCase].
 */
object SharedFirebaseDeleteUserUseCase: FirebaseDeleteUserUseCase {
    private val delegate = InternalFirebaseDeleteUserUseCase()

    override suspend fun deleteUser() = delegate.deleteUser()
}
