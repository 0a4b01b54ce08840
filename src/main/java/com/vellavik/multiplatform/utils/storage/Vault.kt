/*
 * Declares a suspending store of typed values. Each set reports whether the write succeeded, and
 * each nullable getter returns null for a missing key. The overloads that take a default fall back
 * on that null.
 */
package com.vellavik.multiplatform.utils.storage

interface Vault {

    suspend fun set(key: String, value: String): Boolean
    suspend fun set(key: String, value: Long): Boolean
    suspend fun set(key: String, value: Set<String>): Boolean
    /**
     * Only the Boolean overload is an operator, so only it can be written as vault[key] = value.
     */
    suspend operator fun set(key: String, value: Boolean): Boolean
    suspend fun set(key: String, value: Double): Boolean
    suspend fun exists(key: String): Boolean

    suspend fun long(key: String): Long?
    suspend fun long(key: String, default: Long): Long = long(key) ?: default

    suspend fun double(key: String): Double?
    suspend fun double(key: String, default: Double): Double =
        double(key) ?: default

    suspend fun boolean(key: String): Boolean?
    suspend fun boolean(key: String, default: Boolean): Boolean =
        boolean(key) ?: default

    suspend fun string(key: String): String?
    suspend fun string(key: String, default: String): String = string(key) ?: default
    /**
     * Unlike the other types, a string set has no overload without a default.
     */
    suspend fun stringSet(key: String, default: Set<String>): Set<String>?

    suspend fun delete(key: String): Boolean
}
