/*
 * Maps a low-level throwable to a PlatformNetworkException: an UnknownHostException becomes
 * UnknownHost with the same message, and anything else gives null.
 */
package com.vellavik.multiplatform.network.error

import java.net.UnknownHostException

internal fun PlatformNetworkException(cause: Throwable): PlatformNetworkException? {
    return when (cause) {
        is UnknownHostException -> PlatformNetworkException.UnknownHost(cause.message)
        else -> null
    }
}
