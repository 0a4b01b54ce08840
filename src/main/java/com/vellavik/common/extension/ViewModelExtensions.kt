/*
 * Reads typed values from a SavedStateHandle or fails.
 */
package com.vellavik.common.extension

import androidx.lifecycle.SavedStateHandle

inline fun <reified T : Any> SavedStateHandle.require(key: String, default: T? = null): T {
    val value = get<Any?>(key)
    // The stored value is cast to T, falling back to default when it is absent or of another type;
    // if both are null, requireNotNull throws IllegalArgumentException with the message below.
    return requireNotNull(value as? T ?: default) {
        if (value !is T) {
            "Value: $value does not match requested type: ${T::class}, actual type: ${value?.let { it::class }}"
        } else {
            "Key: $key not found"
        }
    }
}
