package com.vellavik.firebase

interface FirebaseUserRepository {

    /**
     * Allows performing a custom operation on a Firebase realtime database reference.
     * @param errorMessage: Error message to be thrown in case the operation fails
     * @param withReference: Function with the operation to be performed. It provides a DatabaseReferenceWrapper
     *      instance to access the actual reference and perform the operation with it.
     * @return the value returned by the withReference function
     */
    fun <T> customOperation(
        errorMessage: String,
        withReference: (DatabaseReferenceWrapper) -> T,
    ): T

    suspend fun removeUserData()
}
