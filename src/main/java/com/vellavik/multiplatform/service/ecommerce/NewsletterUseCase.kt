/*
 * Suspending contract for subscribing an email address, declared as throwing any Exception.
 */
package com.vellavik.multiplatform.service.ecommerce

interface NewsletterUseCase {
    @Throws(Exception::class)
    suspend fun subscribeToNewsLetter(email: String)
}
