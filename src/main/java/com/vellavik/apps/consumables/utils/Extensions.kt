/*
 * Holds Fragment helpers that read saved state first and fall back to the fragment's arguments. It
 * also has a property delegate that parses JSON from a raw resource, and a builder for maps that
 * drops null values. The fallback calls requireArguments(), so it throws when a fragment without
 * arguments needs it.
 */
package com.vellavik.apps.consumables.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import com.vellavik.common.extension.openRawResourceAsString
import com.vellavik.common.util.json.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun Fragment.restoreString(key: String, savedInstanceState: Bundle? = null): String {
    // Falls back to the arguments when the bundle is null or lacks the key; a missing argument
    // gives the empty string.
    return savedInstanceState?.getString(key) ?: requireArguments().getString(key, "")
}

fun Fragment.restoreInt(key: String, savedInstanceState: Bundle? = null): Int? {
    return when {
        savedInstanceState != null -> {
            // getInt returns 0 for a missing key, so here a missing value comes back as 0, not
            // null.
            savedInstanceState.getInt(key)
        }
        else -> {
            val intDefaultValue = 0
            val restored = requireArguments().getInt(key, intDefaultValue)
            // 0 marks an absent argument, so a stored 0 also comes back as null.
            if (restored == intDefaultValue) null else restored
        }
    }
}

inline fun <reified T : Parcelable> Fragment.restoreParcelable(key: String, savedInstanceState: Bundle? = null): T? {
    if (savedInstanceState != null) {
        // The typed overload needs API 33; older versions use the deprecated untyped one.
        val restored: T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getParcelable(key)
        }
        if (restored != null) return restored
    }
    val arguments = requireArguments()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments.getParcelable(key)
    }
}

inline fun <reified T> Context.rawRes(
    @RawRes rawRes: Int,
    adapter: JsonAdapter<T> = Json.moshi.adapter(T::class.java)
) = object : ReadOnlyProperty<Any, T> {
    // Reads and parses the resource on every property access; nothing is cached.
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val jsonString = resources.openRawResourceAsString(rawRes)

        return adapter.fromJson(jsonString)
            ?: throw JsonDataException("Parsed JSON from a raw res is invalid")
    }
}

/**
 * Returns a [Map] of the given pairs with the entries whose value is null left out.
 */
fun <K : Any, V : Any> mapOfNonNull(vararg pairs: Pair<K, V?>): Map<K, V> {
    // For duplicate keys the last pair wins, and if its value is null the key is dropped.
    return pairs.toMap().filterValues { it != null }.mapValues { it.value!! }
}
