/*
 * Keeps each value as a Gson JSON string under its key and parses it back on read.
 */
package com.vellavik.common.util.storage

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * [PreferenceManager] over [sharedPreferences], writing each value as [gson]'s JSON of it.
 */
class DefaultPreferenceManager(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : PreferenceManager {

    /**
     * Null for an absent key; a stored string that isn't JSON for type makes Gson throw.
     */
    override fun <T : Any> read(key: String, type: Class<T>): T? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, type) }

    override fun write(key: String, value: Any?) {
        if (value == null) {
            remove(key)
        } else {
            // apply() changes memory at once and writes the file in the background.
            sharedPreferences.edit().putString(key, gson.toJson(value)).apply()
        }
    }

    override fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
