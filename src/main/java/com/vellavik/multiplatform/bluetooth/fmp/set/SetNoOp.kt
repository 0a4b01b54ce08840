/*
 * Never talks to the device; messenger.fmpV2Support only picks the protocol version named in the
 * error.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import kotlin.reflect.KClass

/**
 * Placeholder setter for a command the messenger's protocol version cannot send; every call fails.
 */
class SetNoOp<T, M : FmpMessenger>(private val clazz: KClass<*>) : FmpSetter<T, M> {
    override suspend fun set(messenger: M): T {
        // The message is the NotImplementedError's toString. For example, with clazz
        // SetTimestampV2 on a messenger without FMPv2 support it reads
        // "kotlin.NotImplementedError: FMPv1 does not support SetTimestampV2".
        throw IllegalStateException(
            NotImplementedError("FMPv${if (messenger.fmpV2Support) "2" else "1"} does not support ${clazz.simpleName}").toString()
        )
    }
}
