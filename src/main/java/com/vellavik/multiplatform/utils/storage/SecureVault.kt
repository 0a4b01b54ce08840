/*
 * SecureVault hands every Vault call to a SharedPreferencesVault over the file that
 * SecurePreferences opens, and SecurePreferenceVault defaults to that same file.
 */
package com.vellavik.multiplatform.utils.storage

import android.content.Context
import android.content.SharedPreferences
import com.vellavik.multiplatform.AndroidDependencies

/**
 * The vault for credentials and tokens: its own private preferences file, apart from the standard
 * one, so that clearing plain settings never touches it. (The project has no encrypting
 * preferences library; the file is private to the app.)
 */
class SecureVault(
    preferences: SharedPreferences = SecurePreferences(AndroidDependencies.contextProvider.context)
) : Vault by SharedPreferencesVault(preferences)

/**
 * MODE_PRIVATE limits the file to this app, and every call with this name returns the same
 * in-process instance.
 */
internal fun SecurePreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("prefs.secure", Context.MODE_PRIVATE)
