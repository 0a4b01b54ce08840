/*
 * Declares read, write and remove by key, plus a factory for the credentials preferences file.
 */
package com.vellavik.common.util.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept under a key in a preferences file; objects are stored as JSON.
 */
interface PreferenceManager {

    fun <T : Any> read(key: String, type: Class<T>): T?

    fun write(key: String, value: Any?)

    fun remove(key: String)

    /**
     * Every call opens the file by the same name in MODE_PRIVATE, so all callers share one store,
     * readable only by this app's user id.
     */
    companion object {
        /**
         * The private preferences file for credentials and tokens, apart from the plain settings
         * (the same file the multiplatform secure vault uses).
         */
        fun createSecureSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("prefs.secure", Context.MODE_PRIVATE)
    }
}
