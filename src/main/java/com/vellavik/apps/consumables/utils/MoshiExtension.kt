package com.vellavik.apps.consumables.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Extension [Moshi.adapter] but with better typing.
 */
inline fun <reified T> Moshi.listAdapter(): JsonAdapter<List<T>> {
    // T::class.java erases generics, so for T = List<String> the element type becomes a raw List.
    return listAdapter(T::class.java)
}

/**
 * Extension [Moshi.adapter] but with better typing.
 */
fun <T> Moshi.listAdapter(typeArgument: Type): JsonAdapter<List<T>> {
    return adapter(Types.newParameterizedType(List::class.java, typeArgument))
}

/**
 * Extension [Moshi.adapter] but with better typing.
 */
inline fun <reified K, reified V> Moshi.mapAdapter(): JsonAdapter<Map<K, V>> {
    // K and V are erased the same way; use the Type overload for generic keys or values.
    return adapter(Types.newParameterizedType(Map::class.java, K::class.java, V::class.java))
}

/**
 * Extension [Moshi.adapter] but with better typing.
 */
fun <K, V> Moshi.mapAdapter(keyArgument: Type, valueArgument: Type): JsonAdapter<Map<K, V>> {
    return adapter(Types.newParameterizedType(Map::class.java, keyArgument, valueArgument))
}

/**
 * Extension to catch moshi-json-adapter parsing exceptions and return a default value instead.
 */
inline fun <T> JsonAdapter<T>.fromJson(json: String, defaultValue: () -> T): T {
    return try {
        // Empty input skips Moshi entirely and is logged at debug level, not as an error.
        if (json.isEmpty()) {
            Timber.d("Could not parse empty json")
            defaultValue()
        } else {
            // Moshi returns null for a JSON null literal, which also falls back to the default.
            fromJson(json) ?: defaultValue()
        }
    } catch (error: Throwable) {
        Timber.e(error, "Could not parse json: $json")
        defaultValue()
    }
}
