/*
 * Builds an insertion-ordered map that skips null values.
 */
package com.vellavik.firebase.utils

/**
 * A [Map] of the given pairs without the entries whose value is null.
 */
fun <K : Any, V : Any> mapOfNonNull(vararg pairs: Pair<K, V?>): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    // A later null pair removes an earlier entry, so mapOfNonNull("a" to 1, "a" to null) is empty.
    pairs.forEach { (key, value) -> if (value != null) result[key] = value else result.remove(key) }
    return result
}
