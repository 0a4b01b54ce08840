package com.vellavik.firebase

interface FirebaseLoginUseCase {

    /**
     * Will perform a login at FireBase via a custom token.
     *
     * @throws FirebaseException.FailedToLogin If you weren't able to log in properly to FireBase.
     */
    suspend fun login()

    /**
     * Will perform a login at FireBase as a guest.
     *
     * @throws FirebaseException.FailedToLoginAsGuest If you weren't able to log in at FireBase.
     */
    suspend fun loginAsGuest()

    /**
     * Read alongside isLoggedIn, since the shown contract does not say what this holds when logged
     * out.
     */
    fun getUserId(): String?

    fun isLoggedIn(): Boolean
}
