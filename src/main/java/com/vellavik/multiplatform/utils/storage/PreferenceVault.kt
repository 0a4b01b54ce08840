/*
 * Declares the key-to-string contract that SecurePreferenceVault fulfils over an Android
 * SharedPreferences file.
 */
package com.vellavik.multiplatform.utils.storage

/**
 * A store of raw strings by key. getRaw returns an empty string for a key that was never written
 * or was deleted.
 */
interface PreferenceVault {
    fun getRaw(key: String): String
    fun putRaw(key: String, value: String)
    fun delete(key: String)
}
