/*
 * Closed set of login failures. Singleton objects carry fixed messages, while the data classes
 * embed the offending culture or locale values in their message.
 */
package com.vellavik.apps.consumables.auth

sealed class LoginException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    object AnonymousLoginFailed : LoginException("The anonymous login failed!")

    object DataMigrationException : LoginException("Shall the anonymous data be migrated?")

    object FirebaseLoginFailed : LoginException("The Firebase login failed!")

    /**
     * Data class equality makes two failures with the same language and country compare equal.
     */
    data class CultureNotSupported(val language: String, val country: String) :
        LoginException("The Account Culture is not supported! [language: $language, country: $country]")

    data class CultureChanged(val from: String, val to: String) :
        LoginException("The Account Locale was changed. [from: $from, to: $to]")
}
