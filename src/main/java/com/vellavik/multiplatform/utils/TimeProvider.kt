package com.vellavik.multiplatform.utils

import java.util.TimeZone

/**
 * Can provide the current time.
 *
 * It gives you the ability to change the current
 * time provided by a call to the system clock via [currentMs]
 */
public object TimeProvider {
    /**
     * Use this value instead of the current time when this value has
     * been set explicitly
     */
    public var overrideMs: Long? = null
        set(value) {
            // also resets the default time zone to UTC
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // The time zone is forced to UTC on every assignment, including a reset to null, and
            // stays UTC afterwards.
            field = value
        }

    /**
     * The current system time in milli seconds since 1970 or the
     * value overriden by [overrideMs]
     */
    public val currentMs: Long
        get() = overrideMs ?: System.currentTimeMillis()
}
