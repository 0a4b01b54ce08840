package com.vellavik.multiplatform.utils.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Every call opens the same private file, so all callers share one store of keys.
 */
internal fun SharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("prefs.standard", Context.MODE_PRIVATE)
}
