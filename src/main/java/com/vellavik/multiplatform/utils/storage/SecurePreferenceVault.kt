/*
 * Each call is one SharedPreferences read or one edit committed before returning, so a getRaw
 * right after putRaw or delete sees the change.
 */
package com.vellavik.multiplatform.utils.storage

import android.content.SharedPreferences
import com.vellavik.multiplatform.AndroidDependencies

/**
 * The PreferenceVault of the auth token, in the same private file as the SecureVault.
 */
class SecurePreferenceVault(
    private val preferences: SharedPreferences = SecurePreferences(AndroidDependencies.contextProvider.context)
) : PreferenceVault {

    /**
     * The null default plus orEmpty gives the empty string for a missing key.
     */
    override fun getRaw(key: String): String = preferences.getString(key, null).orEmpty()

    override fun putRaw(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    override fun delete(key: String) {
        preferences.edit().remove(key).commit()
    }
}
