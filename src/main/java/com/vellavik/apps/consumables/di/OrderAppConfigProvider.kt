/*
 * Gives shared code this app's configuration: fixed version and package strings, three URIs copied
 * from the OAuth configuration, and a locale taken from god.
 */
package com.vellavik.apps.consumables.di

import android.net.Uri
import com.vellavik.apps.frameworks.services.authentication.God
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.common.app.AppConfigProvider
import io.reactivex.Single

class OrderAppConfigProvider(
    authPreferences: AuthPreferences,
    private val god: God
) : AppConfigProvider {
    override val versionName: String = "1.4.1"
    override val packageName: String = "com.vellavik.apps.consumables"
    /**
     * authPreferences is a plain constructor parameter, not a property, so these URIs are read
     * once at construction and never refreshed.
     */
    override val registrationRedirectUri: Uri = authPreferences.oAuthConfig.registerRedirectUri
    override val resetPasswordRequestUri: Uri = authPreferences.oAuthConfig.resetPasswordRequestUri
    override val resetPasswordDoneUri: Uri = authPreferences.oAuthConfig.resetPasswordDoneUri
    override val saiRegistrationUri: String = "unused"

    /**
     * Single.just reads userCulture when getLocale is called, not on subscription.
     */
    override fun getLocale(): Single<String> = Single.just(god.userCulture)
}
