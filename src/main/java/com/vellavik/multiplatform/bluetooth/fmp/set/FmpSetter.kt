/*
 * Defines the setter contract: one suspend set call that takes a messenger of type M and returns
 * T. The member extensions, in scope inside implementations, wrap plain values in protobuf
 * wrappers.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.BoolValue
import com.vellavik.fmpprotobuf.scheme.LogUInt32Value
import com.vellavik.fmpprotobuf.scheme.SInt32Value
import com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

interface FmpSetter<T, M : FmpMessenger> {
    suspend fun set(messenger: M): T

    fun Boolean.toBoolValue(): BoolValue {
        return BoolValue(this)
    }

    /**
     * The Int goes in as is, even into unsigned wrappers; no sign check here.
     */
    fun Int.toUIntConfigValue(): UInt32ConfigValue {
        return UInt32ConfigValue(this)
    }

    fun Int.toUIntValue(): UInt32Value {
        return UInt32Value(this)
    }

    fun Int.toLogUIntValue(): LogUInt32Value {
        return LogUInt32Value(this)
    }

    fun Int.toSIntValue(): SInt32Value {
        return SInt32Value(this)
    }
}
