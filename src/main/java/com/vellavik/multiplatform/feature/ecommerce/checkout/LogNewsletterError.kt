/*
 * Passes a newsletter failure's throwable to the shared error log without a message.
 */
package com.vellavik.multiplatform.feature.ecommerce.checkout

import com.vellavik.multiplatform.SharedLogger

suspend fun logNewsletterError(e: Throwable) {
    SharedLogger.e(e)
}
