/*
 * Writer for commands a protocol version lacks. It sends nothing and always throws
 * IllegalStateException carrying a NotImplementedError's text, such as "FMPv1 does not support
 * FmpFirmwareUpdateFragment".
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import kotlin.reflect.KClass

class WriteNoOp<T, M : FmpMessenger>(private val clazz: KClass<*>) : FmpWriter<T, M> {
    override suspend fun write(messenger: M): T {
        throw IllegalStateException(
            NotImplementedError(
                "${
                    fmpVersion(messenger)
                } does not support ${clazz.simpleName}",
            ).toString(),
        )
    }

    /**
     * The label follows the messenger's fmpV2Support flag, not which writer was chosen.
     */
    private fun fmpVersion(messenger: M) = "FMPv" + if (messenger.fmpV2Support) "2" else "1"
}
