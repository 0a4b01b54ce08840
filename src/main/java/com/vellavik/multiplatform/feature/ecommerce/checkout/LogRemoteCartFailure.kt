/*
 * Logs a throwable as an error, noting that fetching the remote cart failed after an order
 * confirmation had already failed.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.SharedLogger

suspend fun logRemoteCartFailure(e: Throwable) {
    SharedLogger.e(e) { "Couldn't get remote cart after failed order confirmation." }
}
