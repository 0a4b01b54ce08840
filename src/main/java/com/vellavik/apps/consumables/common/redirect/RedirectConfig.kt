/*
 * Builds the app's redirect URIs on one custom scheme and reads a confirmation code back from an
 * incoming redirect. The register and reset-password URIs come from Uri.Builder as scheme plus one
 * path segment, while the SAI URI is a fixed string.
 */
package com.vellavik.apps.consumables.common.redirect

import android.net.Uri

object RedirectConfig {
    const val REGISTER_REDIRECT = "registerRedirect"
    const val RESET_PASSWORD_REQUEST_REDIRECT = "resetPasswordRequestRedirect"
    private const val CONFIRMATION_CODE = "confirmationCode"
    private const val REDIRECT_SCHEME = "com.vellavik.consumables.appauth"

    fun getRegisterRedirectUri(): String {
        return Uri.Builder()
            .scheme(REDIRECT_SCHEME)
            .appendPath(REGISTER_REDIRECT)
            .build()
            .toString()
    }

    fun getResetPasswordRequestUri(): String {
        return Uri.Builder()
            .scheme(REDIRECT_SCHEME)
            .appendPath(RESET_PASSWORD_REQUEST_REDIRECT)
            .build()
            .toString()
    }

    /**
     * Query decoding turns a '+' into a space, so spaces are swapped back; a raw "ab+cd" reads as
     * "ab cd" and returns "ab+cd". Returns null when the parameter is absent.
     */
    fun getConfirmationCode(uri: Uri): String? {
        return uri
            .getQueryParameter(CONFIRMATION_CODE)
            ?.replace(" ", "+")
    }

    fun getSaiRegistrationUri(): String {
        return "$REDIRECT_SCHEME:/saiRedirect"
    }
}
