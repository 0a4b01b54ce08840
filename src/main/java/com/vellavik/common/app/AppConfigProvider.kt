/*
 * Declares what a host app supplies to the common screens: package and version, redirect and
 * registration addresses, and a locale loaded asynchronously.
 */
package com.vellavik.common.app

import android.net.Uri
import io.reactivex.Single

/**
 * The app's own settings that the common screens need.
 */
interface AppConfigProvider {
    val packageName: String
    val versionName: String
    val registrationRedirectUri: Uri
    val resetPasswordDoneUri: Uri
    val resetPasswordRequestUri: Uri
    val saiRegistrationUri: String
    fun getLocale(): Single<String>
}
