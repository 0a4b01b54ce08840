/*
 * Loads a raw JSON resource into a fixed name-to-string map and hands values out by name.
 */
package com.vellavik.apps.frameworks.services.utils

import android.content.Context
import androidx.annotation.RawRes
import org.json.JSONObject

/**
 * Named keys of outside services, read from a raw resource holding one JSON object.
 */
class Secrets private constructor(private val values: Map<String, String>) {

    /**
     * The key stored under the name; a missing name throws IllegalArgumentException.
     */
    fun get(name: String): String =
        requireNotNull(values[name]) { "No secret named $name" }

    companion object {
        @JvmStatic
        fun fromResource(context: Context, @RawRes resId: Int): Secrets {
            // use closes the stream even when reading fails.
            val text = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            // Every top-level key becomes an entry. getString gives non-string values as their
            // text, and malformed JSON makes the JSONObject constructor throw.
            return Secrets(json.keys().asSequence().associateWith { json.getString(it) })
        }
    }
}
