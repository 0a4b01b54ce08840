/*
 * Declares suspendable get, put and clear operations for one nullable AuthToken, plus a NativeFlow
 * to observe it and a stored date as a Long.
 */
package com.vellavik.multiplatform.service.auth

import com.vellavik.multiplatform.notInitialized
import com.vellavik.multiplatform.utils.NativeFlow

// Default bodies fail until a platform implementation overrides them.
interface AuthTokenStorage {

    /**
     * notInitialized serves as the body for five different return types, so it must be generic or
     * return Nothing.
     */
    fun observe(): NativeFlow<AuthToken?> = notInitialized(this)
    suspend fun get(): AuthToken? = notInitialized(this)
    suspend fun put(authToken: AuthToken): Unit = notInitialized(this)
    suspend fun clear(): Unit = notInitialized(this)
    suspend fun getStoredDate(): Long = notInitialized(this)

}
