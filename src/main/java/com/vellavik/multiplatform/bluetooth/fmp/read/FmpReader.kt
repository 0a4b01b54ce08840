/*
 * Defines the contract for reading one typed value T through a messenger M in a suspending call,
 * plus Int helpers that wrap numbers in the scheme's value types.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogUInt32Value
import com.vellavik.fmpprotobuf.scheme.SInt32Value
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

interface FmpReader<T, M: FmpMessenger> {
    suspend fun read(messenger: M): T

    fun Int.toUIntValue() = UInt32Value(this)

    fun Int.toSIntValue() = SInt32Value(this)

    fun Int.toLogUIntValue() = LogUInt32Value(this)
}
