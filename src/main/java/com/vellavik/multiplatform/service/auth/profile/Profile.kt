/*
 * Models a user's session as one of three serializable states: guest, logged-out, or logged-in
 * with personal details. A logged-in profile is built from a ProfileResponse with normalized codes
 * and derives a locale and display name, while the companion's Vault extension deletes the stored
 * profile keys.
 */
package com.vellavik.multiplatform.service.auth.profile

import com.vellavik.multiplatform.utils.LocaleFormatter
import com.vellavik.multiplatform.utils.storage.Vault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class Profile {

    internal companion object {

        // Stored profile entries are only removed when the stored profile is a logged-in one
        internal suspend fun Vault.clear() {
            if (Profile(this) !is LoggedIn) return

            delete("key.profile_type")
            delete("key.profile_first_name")
            delete("key.profile_last_name")
            delete("key.profile_language_code")
            delete("key.profile_country_code")
            delete("key.profile_email")
        }

        /**
         * Lowercases the language and uppercases the country, so "EN" and "gb" become "en" and
         * "GB".
         */
        internal fun LoggedIn(response: ProfileResponse) = LoggedIn(
            firstName = response.firstName,
            lastName = response.lastName,
            languageCode = response.languageCode.lowercase(),
            countryCode = response.countryCode.uppercase(),
            email = response.email
        )
    }

    @Serializable
    @SerialName("guest")
    data object Guest : Profile()

    @Serializable
    @SerialName("logged-out")
    data object LoggedOut : Profile()

    @Serializable
    @SerialName("logged-in")
    data class LoggedIn(
        val firstName: String?,
        val lastName: String,
        val languageCode: String,
        val countryCode: String,
        val email: String
    ) : Profile() {

        /**
         * Computed once at construction, since every input is a val.
         */
        val catalogLocale: String = LocaleFormatter.formatLocale(languageCode, countryCode)

        val fullName
            get() = (when (firstName) {
                null -> lastName
                else -> "$firstName $lastName"
            }).trim()
    }
}
