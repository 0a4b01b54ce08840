/*
 * Module-internal NewsletterUseCase; each instance delegates to its own DefaultNewsletterUseCase.
 */
package com.vellavik.multiplatform.service.ecommerce

internal class SharedNewsLetterUseCase : NewsletterUseCase by DefaultNewsletterUseCase()
