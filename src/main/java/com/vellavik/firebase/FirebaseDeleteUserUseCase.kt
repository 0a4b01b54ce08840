/*
 * Declares one suspending operation that deletes a user, taking no arguments.
 */
package com.vellavik.firebase

interface FirebaseDeleteUserUseCase {
    suspend fun deleteUser()
}
