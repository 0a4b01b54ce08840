/*
 * A three-state IoT setting: toBoolean maps Enabled to true, Disabled to false and NotSupported to
 * null.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.data

public enum class IotMode {
    NotSupported,
    Disabled,
    Enabled;

    public fun toBoolean(): Boolean? {
        return when (this) {
            Enabled -> true
            Disabled -> false
            NotSupported -> null
        }
    }
}
