/*
 * Sealed set of network failures; UnknownHost substitutes a fixed message when given a null one.
 */
package com.vellavik.multiplatform.network.error

sealed class PlatformNetworkException(message: String) : Exception(message) {

    class UnknownHost(message: String?) : PlatformNetworkException(
        message ?: "Unknown host"
    )

}
