package com.vellavik.apps.consumables.mymachines

/**
 * This implementation is to transform a boolean stored as a number (Long) in Firebase to a Kotlin Boolean.
 * */
internal fun Any?.toBoolean(): Boolean {
    // Only 1L counts as true for numbers; 0L, 2L and any non-Long, non-Boolean value, including
    // null, give false.
    return if (this is Long) {
        this == 1L
    } else this as? Boolean ?: false
}
