/*
 * Subscribes an email address to the newsletter through LenientNewsletterApi. Each call reads the
 * app settings again, so the request carries the catalog locale in effect at that moment,
 * alongside the email.
 */
package com.vellavik.multiplatform.service.ecommerce

import com.vellavik.multiplatform.network.LenientNewsletterApi
import com.vellavik.multiplatform.network.SharedLenientNewsletterApi
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

class DefaultNewsletterUseCase(
  private val api: LenientNewsletterApi = SharedLenientNewsletterApi(),
  private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage
) : NewsletterUseCase {

  override suspend fun subscribeToNewsLetter(email: String) {
    api.subscribeToNewsLetter(
      NewsletterRequest(
        email = email,
        catalogLocale = appSettingsStorage.get().catalogLocale
      )
    )
  }
}
