/*
 * Lets callers add or remove ForegroundListener instances; implementations decide when listeners
 * get called.
 */
package com.vellavik.multiplatform.utils

interface ForegroundChecker {
    fun register(listener: ForegroundListener)
    fun unregister(listener: ForegroundListener)
}
