package com.vellavik.multiplatform.utils

public data class Nullable<T>(
    val value: T
) {
    public companion object {
        /**
         * A shared instance wrapping null, typed Nullable<Any?>, created on first access.
         */
        public val empty: Nullable<Any?> by lazy { Nullable(null) }
    }
}
