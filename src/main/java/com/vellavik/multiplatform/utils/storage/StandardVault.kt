/*
 * Stores app settings in an Android SharedPreferences file. The factory function opens the private
 * "prefs.standard" file, StandardVault passes every Vault call on to SharedPreferencesVault, and
 * that class maps each typed write, read and delete onto the preferences API.
 */
package com.vellavik.multiplatform.utils.storage

import android.content.Context
import android.content.SharedPreferences
import com.vellavik.multiplatform.AndroidDependencies

/**
 * Every call opens the same file name, so all callers read and write one shared store.
 */
internal fun SharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("prefs.standard", Context.MODE_PRIVATE)
}

/**
 * The vault for plain settings: one private preferences file shared by every instance, in the
 * context that the app handed to VellavikMultiplatformApp.
 */
class StandardVault(
    preferences: SharedPreferences = SharedPreferences(AndroidDependencies.contextProvider.context)
) : Vault by SharedPreferencesVault(preferences)

/**
 * A Vault over SharedPreferences. Writes are committed at once, so each set reports whether the
 * value reached the file.
 */
internal class SharedPreferencesVault(private val preferences: SharedPreferences) : Vault {

    override suspend fun set(key: String, value: String): Boolean = preferences.edit().putString(key, value).commit()
    override suspend fun set(key: String, value: Long): Boolean = preferences.edit().putLong(key, value).commit()
    override suspend fun set(key: String, value: Set<String>): Boolean = preferences.edit().putStringSet(key, value).commit()
    override suspend fun set(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()
    /**
     * A Double is stored as its raw 64-bit pattern under a Long, and double() decodes it with
     * fromBits; for example, 1.0 is stored as 4607182418800017408, which long() on the same key
     * would return.
     */
    override suspend fun set(key: String, value: Double): Boolean =
        preferences.edit().putLong(key, value.toRawBits()).commit()

    override suspend fun exists(key: String): Boolean = preferences.contains(key)

    /**
     * getLong needs a default, so the contains check comes first; without it a missing key would
     * read as 0 instead of null.
     */
    override suspend fun long(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    override suspend fun double(key: String): Double? =
        if (preferences.contains(key)) Double.fromBits(preferences.getLong(key, 0L)) else null

    override suspend fun boolean(key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    /**
     * A null default already yields null for a missing key, so no contains check is needed.
     */
    override suspend fun string(key: String): String? = preferences.getString(key, null)

    /**
     * A missing key returns the caller's default rather than null.
     */
    override suspend fun stringSet(key: String, default: Set<String>): Set<String>? =
        preferences.getStringSet(key, default)

    override suspend fun delete(key: String): Boolean = preferences.edit().remove(key).commit()
}
