/*
 * Holds a value and an optional replacement, and actual prefers the replacement when it is
 * present.
 */
package com.vellavik.apps.consumables.services.pim

data class Substitute<T>(val predecessor: T?, val substitute: T? = null) {
    /**
     * Returns the predecessor only when a substitute exists: Substitute(a) gives null,
     * Substitute(a, b) gives a.
     */
    val nullOrPredecessor: T? = substitute?.let { predecessor }
    val actual: T? = substitute ?: predecessor
    val isSubstituted: Boolean = substitute != null
    fun <R> map(mapping: (T?) -> R?): Substitute<R> {
        return Substitute(
            predecessor = mapping(predecessor),
            substitute = if (substitute != null) mapping(substitute) else null
        )
    }
}
