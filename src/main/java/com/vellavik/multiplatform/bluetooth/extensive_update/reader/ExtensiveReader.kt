/*
 * Defines the common base for per-type readers that enrich ExtensiveBluetoothInfo over an
 * FmpMessenger, plus the Factory contract used to choose and build a reader for a BluetoothType.
 * Subclasses supply messenger, failOnError and machine, and route their reads through
 * withMessenger or handleError. A single failOnError flag then decides whether a failure aborts
 * the whole read or is downgraded to a warning.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.reader

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import kotlin.reflect.KClass

sealed class ExtensiveReader {

    protected abstract val messenger: FmpMessenger
    protected abstract val failOnError: Boolean
    protected abstract val machine: Machine

    // Runs the action; on failure either logs and rethrows (failOnError) or logs a warning and yields null.
    protected inline fun <reified T : Any> withMessenger(action: (FmpMessenger) -> T?): T? = try {
        // Only exceptions thrown by action are caught; a null returned by action passes straight
        // through as the result.
        action(messenger)
    } catch (ex: Throwable) {
        val text = "Error while reading ${T::class.simpleName} ${ex.message}"
        if (failOnError) {
            // Only the error-level message carries the messenger address; the warning below does
            // not.
            SharedLogger.e("[${messenger.address}] $text")
            throw ex
        }
        SharedLogger.w(text)
        null
    }

    // The catch path of withMessenger, for readers that catch themselves: logs and rethrows (failOnError) or logs a warning.
    protected fun handleError(type: KClass<*>, ex: Throwable) {
        val text = "Error while reading ${type.simpleName} ${ex.message}"
        if (failOnError) {
            SharedLogger.e("[${messenger.address}] $text")
            throw ex
        }
        SharedLogger.w(text)
    }

    /**
     * Declared as a member extension, so callers need a reader in scope as the dispatch receiver,
     * e.g. with(reader) { info.read() }.
     */
    abstract suspend fun ExtensiveBluetoothInfo.read(): ExtensiveBluetoothInfo

    companion object {
        fun factoryList(): List<Factory> = listOf(
            BatteryExtensiveReader.Companion,
            CscExtensiveReader.Companion,
            CtcExtensiveReader.Companion,
            CtCompactExtensiveReader.Companion,
            CtModuleExtensiveReader.Companion,
            CtRemoteExtensiveReader.Companion,
            DrillExtensiveReader.Companion,
            ExoExtensiveReader.Companion,
            PlanexExtensiveReader.Companion,
            SanderExtensiveReader.Companion,
            CtEiExtensiveReader.Companion,
            CtCompactV2ExtensiveReader.Companion,
            DlsExtensiveReader.Companion,
        )
    }

    interface Factory {
        fun canHandle(bluetoothType: BluetoothType): Boolean
        fun create(messenger: FmpMessenger, failOnError: Boolean, machine: Machine): ExtensiveReader
    }

}
