package com.vellavik.firebase

/**
 * A guest session has its own logout, separate from the custom-token user.
 */
interface FirebaseLogoutUseCase {
    /**
     * Logout relevant to the current user.
     */
    suspend fun logout()

    /**
     * Logout of the current guest user.
     */
    suspend fun logoutGuest()
}
