/*
 * Answers the guest-login check by reading the stored app settings and testing whether the saved
 * profile is a guest profile.
 */
package com.vellavik.apps.consumables.services

import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.settings.AppSettingsStorage

class OrderLegacyAnonymousAuthenticator(private val appSettingsStorage: AppSettingsStorage) :
    LegacyAnonymousAuthenticator {
    override fun isLoggedInAnonymous(): Boolean {
        return appSettingsStorage.getUnsafe(false).profile is Profile.Guest
    }
}
