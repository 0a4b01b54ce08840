/*
 * Used for a read the messenger's protocol version can't perform. read always throws an
 * IllegalStateException that names the FMP version and the requested class.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import kotlin.reflect.KClass

class ReadNoOp<T : Any, M : FmpMessenger>(private val clazz: KClass<*>) : FmpReader<T, M> {
    override suspend fun read(messenger: M): T {
        throw IllegalStateException(
            NotImplementedError("${messenger.fmpVersion()} does not support ${clazz.simpleName}").toString()
        )
    }


    private fun M.fmpVersion(): String = "FMPv${if (fmpV2Support) "2" else "1"}"
}
