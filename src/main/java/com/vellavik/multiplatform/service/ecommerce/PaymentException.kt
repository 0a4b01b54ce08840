/*
 * Sealed payment errors. Stripe copies its cause's message, or uses fixed text when that message
 * is null.
 */
package com.vellavik.multiplatform.service.ecommerce

sealed class PaymentException(message: String) : Exception(message) {

    class Stripe(cause: Throwable) : PaymentException(cause.message ?: "Unknown Stripe error")
}
