/*
 * Declares one suspend call that sends a newsletter subscription and returns nothing.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.NewsletterRequest

interface LenientNewsletterApi {

    suspend fun subscribeToNewsLetter(request: NewsletterRequest)

}
