package com.vellavik.multiplatform.utils

public data class Nullable<out T>(
    val value: T?
) {
    public companion object {
        /**
         * A shared instance wrapping null, typed Nullable<Nothing> so that it fits every Nullable<T>, created on first access.
         */
        public val empty: Nullable<Nothing> by lazy { Nullable(null) }
    }
}
