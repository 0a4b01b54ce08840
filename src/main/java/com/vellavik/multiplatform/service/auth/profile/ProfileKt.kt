/*
 * Maps a Profile to and from string keys in a Vault. Profile(vault) rebuilds it from the type key
 * and the field keys, and store writes those same keys, so the two must change together.
 */
@file:JvmName("ProfileKt")

package com.vellavik.multiplatform.service.auth.profile

import com.vellavik.multiplatform.utils.storage.Vault

/**
 * Renaming a key string leaves profiles stored under the old key unread.
 */
private const val KEY_PROFILE_TYPE = "key.profile_type"
private const val KEY_PROFILE_FIRST_NAME = "key.profile_first_name"
private const val KEY_PROFILE_LAST_NAME = "key.profile_last_name"
private const val KEY_PROFILE_LANGUAGE_CODE = "key.profile_language_code"
private const val KEY_PROFILE_COUNTRY_CODE = "key.profile_country_code"
private const val KEY_PROFILE_EMAIL = "key.profile_email"

/**
 * These values are stored under KEY_PROFILE_TYPE; any other value, or none at all, reads as
 * LoggedOut.
 */
private const val TYPE_GUEST = "guest"
private const val TYPE_LOGGED_IN = "logged-in"

/**
 * Loads the stored profile under the keys that Profile.clear deletes. No type, or a logged-in
 * profile missing a required field, reads as LoggedOut.
 */
@Suppress("FunctionName")
internal suspend fun Profile(vault: Vault): Profile = when (vault.string(KEY_PROFILE_TYPE)) {
    // Guest is read from the type alone, and the field keys are not looked at.
    TYPE_GUEST -> Profile.Guest
    TYPE_LOGGED_IN -> {
        val lastName = vault.string(KEY_PROFILE_LAST_NAME)
        val languageCode = vault.string(KEY_PROFILE_LANGUAGE_CODE)
        val countryCode = vault.string(KEY_PROFILE_COUNTRY_CODE)
        val email = vault.string(KEY_PROFILE_EMAIL)
        // First name is optional, but if any of the other four is missing, a logged-in type reads
        // as LoggedOut.
        if (lastName == null || languageCode == null || countryCode == null || email == null) {
            Profile.LoggedOut
        } else {
            Profile.LoggedIn(
                firstName = vault.string(KEY_PROFILE_FIRST_NAME),
                lastName = lastName,
                languageCode = languageCode,
                countryCode = countryCode,
                email = email,
            )
        }
    }
    else -> Profile.LoggedOut
}

/**
 * Writes the profile so that Profile(vault) reads it back; storing LoggedOut removes the type, and
 * a guest keeps no personal fields.
 */
internal suspend fun Profile.store(vault: Vault) {
    when (this) {
        is Profile.LoggedIn -> {
            vault.set(KEY_PROFILE_TYPE, TYPE_LOGGED_IN)
            // A null first name deletes the stored one, so a name from an earlier profile is not
            // read back.
            firstName?.let { vault.set(KEY_PROFILE_FIRST_NAME, it) } ?: vault.delete(KEY_PROFILE_FIRST_NAME)
            vault.set(KEY_PROFILE_LAST_NAME, lastName)
            vault.set(KEY_PROFILE_LANGUAGE_CODE, languageCode)
            vault.set(KEY_PROFILE_COUNTRY_CODE, countryCode)
            vault.set(KEY_PROFILE_EMAIL, email)
        }
        Profile.Guest -> vault.set(KEY_PROFILE_TYPE, TYPE_GUEST)
        // Only the type key is removed. The field keys stay in the vault but are not read while
        // the type is absent.
        Profile.LoggedOut -> vault.delete(KEY_PROFILE_TYPE)
    }
}
