/*
 * Exposes the current connectivity flag and lets callers register or remove change listeners.
 */
package com.vellavik.multiplatform.network

interface NetworkStateChecker {

    val connected: Boolean

    fun addListener(listener: NetworkStateListener)
    fun removeListener(listener: NetworkStateListener)

}
