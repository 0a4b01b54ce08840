/*
 * Stores authentication, user and culture settings in a Tray preferences module kept in device
 * storage, and also serves read-only configuration parsed from bundled raw JSON resources. Plain
 * string settings use put, getString and remove, and their getters turn a missing value into an
 * empty string. The anonymous token and the AppAuth state are stored as JSON strings and rebuilt
 * on every read. The raw-resource getters parse their file on each call through the shared Moshi
 * instance and throw if the content parses to null. removeUserPreferences bundles the per-user
 * removals, and onUpgrade decides what survives a module version change.
 */
package com.vellavik.apps.consumables.preferences

import android.content.Context
import android.text.TextUtils

import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.auth.AnonymousAccessToken
import com.vellavik.apps.consumables.auth.VellavikCountry
import com.vellavik.apps.frameworks.services.authentication.models.OAuthConfig
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import com.vellavik.apps.frameworks.services.utils.Culture
import com.vellavik.common.extension.openRawResourceAsString
import com.vellavik.common.util.json.Json
import com.squareup.moshi.Types

import net.grandcentrix.tray.TrayPreferences
import net.grandcentrix.tray.core.TrayStorage
import net.openid.appauth.AuthState

import org.json.JSONException

/**
 * The MODULE name and VERSION passed here select the storage module; raising VERSION makes Tray
 * call onUpgrade with the stored and new versions.
 */
class AuthPreferencesImpl(context: Context) : TrayPreferences(context, MODULE, VERSION, TrayStorage.Type.DEVICE), AuthPreferences {
    companion object {
        private const val KEY_PIM_CULTURE = "pimculture"
        private const val KEY_PREVIOUS_PIM_CULTURE = "previouspimculture"
        private const val KEY_USER_CULTURE = "userculture"
        private const val KEY_PREVIOUS_USER_CULTURE = "previoususerculture"
        private const val KEY_USER_NAME = "username"
        private const val KEY_ANONYMOUS_ACCESS_TOKEN = "anonymoustoken"
        private const val KEY_LOGOUT_PENDING = "logoutpending"
        private const val KEY_REGISTRATION_CONFIRMATION_URL = "registrationconfirmationurl"
        private const val KEY_OAUTH_STATE = "oauthstate"
        /**
         * Despite its name, this key stores only an integer hash of the OAuth configuration, not
         * the configuration itself.
         */
        private const val KEY_OAUTH_CONFIG = "oauthconfig"
        /**
         * Compared by Tray with the stored version; see onUpgrade for what each change does.
         */
        private const val VERSION = 3
        private const val MODULE = "authentication"
    }

    override fun getAvailableCountryList(): List<VellavikCountry>{
        // No caching: the resource is read and parsed on every call, and the non-null assertion
        // throws if the file holds the JSON literal null.
        return Json.moshi.adapter<List<VellavikCountry>>(
            Types.newParameterizedType(List::class.java, VellavikCountry::class.java)
        ).fromJson(context.openRawResourceAsString(R.raw.countries))!!
    }

    override fun getEanSearchConfig(): Map<String, String>{
        return Json.moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        ).fromJson(context.openRawResourceAsString(R.raw.ean_search_config))!!
    }

    override fun getOAuthConfig(): OAuthConfig {
        return Json.moshi.adapter<OAuthConfig>(OAuthConfig::class.java).fromJson(
            context.openRawResourceAsString(R.raw.oauth_config)
        )!!
    }

    override fun getPimCulture(): String {
        // The fallback to an empty string makes the return type non-null even when the key was
        // never set or was removed.
        return getString(KEY_PIM_CULTURE, "") ?: ""
    }

    override fun setPimCulture(value: String) {
        put(KEY_PIM_CULTURE, value)
    }

    override fun removePimCulture() {
        remove(KEY_PIM_CULTURE)
    }

    override fun getPreviousPimCulture(): String {
        return getString(KEY_PREVIOUS_PIM_CULTURE, "") ?: ""
    }

    override fun setPreviousPimCulture(value: String) {
        put(KEY_PREVIOUS_PIM_CULTURE, value)
    }

    /**
     * Derived on each call from the stored user culture string, so it reflects the latest
     * setUserCulture value.
     */
    override fun getCulture(): Culture =
        Culture.from(getUserCulture())

    override fun getUserCulture(): String {
        return getString(KEY_USER_CULTURE, "") ?: ""
    }

    override fun setUserCulture(value: String) {
        put(KEY_USER_CULTURE, value)
    }

    override fun getPreviousUserCulture(): String {
        return getString(KEY_PREVIOUS_USER_CULTURE, "") ?: ""
    }

    override fun setPreviousUserCulture(value: String) {
        put(KEY_PREVIOUS_USER_CULTURE, value)
    }

    override fun removeUserCulture() {
        remove(KEY_USER_CULTURE)
    }

    override fun getUserName(): String {
        return getString(KEY_USER_NAME, "") ?: ""
    }

    override fun setUserName(value: String) {
        put(KEY_USER_NAME, value)
    }

    override fun removeUserName() {
        remove(KEY_USER_NAME)
    }

    override fun getAnonymousAccessToken(): AnonymousAccessToken? {
        val jsonAccessToken = getString(KEY_ANONYMOUS_ACCESS_TOKEN, "") ?: ""
        // An unset key yields an empty string here, which maps to no token instead of being passed
        // to the JSON parser.
        return if (TextUtils.isEmpty(jsonAccessToken)) {
            null
        } else {
            Json.moshi.adapter<AnonymousAccessToken>(AnonymousAccessToken::class.java).fromJson(jsonAccessToken)
        }
    }

    override fun setAnonymousAccessToken(accessToken: AnonymousAccessToken?) {
        put(
            KEY_ANONYMOUS_ACCESS_TOKEN,
            Json.moshi.adapter<AnonymousAccessToken>(AnonymousAccessToken::class.java).toJson(accessToken)
        )
    }

    override fun removeAnonymousAccessToken() {
        remove(KEY_ANONYMOUS_ACCESS_TOKEN)
    }

    /**
     * Removes only the token, PIM culture, user name and user culture; the previous cultures,
     * logout flag, registration URL, OAuth state and configuration hash are kept.
     */
    override fun removeUserPreferences() {
        removeAnonymousAccessToken()
        removePimCulture()
        removeUserName()
        removeUserCulture()
    }

    override fun isLogoutPending(): Boolean {
        return getBoolean(KEY_LOGOUT_PENDING, false)
    }

    override fun setLogoutPending(logoutPending: Boolean) {
        put(KEY_LOGOUT_PENDING, logoutPending)
    }

    override fun getRegistrationConfirmationUrl(): String {
        return getString(KEY_REGISTRATION_CONFIRMATION_URL, "") ?: ""
    }

    override fun setRegistrationConfirmationUrl(value: String) {
        put(KEY_REGISTRATION_CONFIRMATION_URL, value)
    }

    override fun removeRegistrationConfirmationUrl() {
        remove(KEY_REGISTRATION_CONFIRMATION_URL)
    }

    override fun getOAuthState(): AuthState {
        val jsonAuthState = getString(KEY_OAUTH_STATE, "")
        // TextUtils.isEmpty is true for null as well as for an empty string, so the non-null
        // assertion in the else branch cannot fail.
        return if (TextUtils.isEmpty(jsonAuthState)) {
            AuthState()
        } else {
            try {
                AuthState.jsonDeserialize(jsonAuthState!!)
            } catch (e: JSONException) {
                AuthState()
            }
        }
    }

    override fun setOAuthState(value: AuthState) {
        put(KEY_OAUTH_STATE, value.jsonSerializeString())
    }

    override fun getOAuthConfigurationHash(): Int {
        // Returns -1 when no hash has been stored yet.
        return getInt(KEY_OAUTH_CONFIG, -1)
    }

    override fun setOAuthConfigurationHash(hash: Int) {
        put(KEY_OAUTH_CONFIG, hash)
    }

    override fun getProfileURLs(): Map<String, String> {
        return Json.moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        ).fromJson(context.openRawResourceAsString(R.raw.myfestool_profile_urls))!!
    }

    override fun getRepairOrderURLs(): Map<String, String> {
        // No repair order URLs are configured; every caller gets an empty map.
        return emptyMap()
    }

    override fun getRegistrationURLs(): Map<String, String>{
        return Json.moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        ).fromJson(context.openRawResourceAsString(R.raw.myfestool_registration_urls))!!
    }

    override fun getSocialMediaChannelsURLs(): Map<String, Map<String, String>> {
        return Json.moshi.adapter<Map<String, Map<String, String>>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Map::class.java)
        ).fromJson(context.openRawResourceAsString(R.raw.social_networks))!!
    }

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        // Only data stored under version 1 is wiped; for example, an upgrade from 2 to 3 keeps
        // every stored value.
        if (oldVersion == 1) {
            clear()
        }
    }
}
