/*
 * Serializable payload carrying an email address and a catalog locale string.
 */
package com.vellavik.multiplatform.service.ecommerce

import kotlinx.serialization.Serializable

@Serializable
class NewsletterRequest(
    val email: String,
    val catalogLocale: String,
)
