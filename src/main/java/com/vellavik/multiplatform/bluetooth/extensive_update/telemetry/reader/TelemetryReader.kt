/*
 * Reads telemetry from a machine over FMP and folds it into an ExtensiveBluetoothInfo held as the
 * value of a Subject. A subclass implements readAndUpdate with the protected helpers, which send
 * read commands and turn an FmpException into a logged warning and a null result, and writes what
 * it reads through update. readTelemetry runs that readout, ignores whatever it throws, then marks
 * telemetry as read and attaches a DeviceHistory whose single snapshot comes from the subclass's
 * appendInfo. The companion's factory list lets callers choose a reader by BluetoothType with
 * canHandle and build it with create.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.DeviceHistory
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.LogEntry
import com.vellavik.fmpprotobuf.scheme.LogPower
import com.vellavik.fmpprotobuf.scheme.LogTemperature
import com.vellavik.fmpprotobuf.scheme.UInt32Value
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.log_entry.LogEntryReadout
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.TimeProvider
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed class TelemetryReader(initialExtensiveBluetoothInfo: ExtensiveBluetoothInfo) {

    /**
     * Current state of the readout; each write replaces the value with a new copy, through update
     * or readTelemetry.
     */
    val extensiveBluetoothInfo = Subject(initialExtensiveBluetoothInfo)

    abstract val machine: Machine
    abstract val messenger: FmpMessenger
    abstract val mainFmpAddress: FmpAddress

    /**
     * Any exception that escapes here, FMP or not, is caught and dropped by readTelemetry, so
     * partial results already written stay in place.
     */
    protected abstract suspend fun readAndUpdate()
    /**
     * Called on a freshly built Device in DeviceHistory to copy the info's fields into that
     * snapshot.
     */
    abstract fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device

    /**
     * The returned info always has telemetryWasRead set to true, even when readAndUpdate failed
     * early, because every Throwable from it is caught.
     */
    suspend fun readTelemetry(): ExtensiveBluetoothInfo {
        try {
            readAndUpdate()
        } catch (ignored: Throwable) {
            // a failed readout still finishes with whatever was read so far
        }

        // firmwareVersion is copied unchanged, and the history is built from the value as it
        // stands after the readout, so it reflects everything read so far.
        extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
            telemetryWasRead = true, firmwareVersion = extensiveBluetoothInfo.value.firmwareVersion, deviceHistory = DeviceHistory(this.machine.machineKey, extensiveBluetoothInfo.value),
        )

        return extensiveBluetoothInfo.value
    }

    /**
     * The log name is the simple class name of the reified result type T, for example "Int" for an
     * Int read. crossinline stops the lambda from returning from the caller.
     */
    protected inline fun<reified T> withMessenger(crossinline action: (FmpMessenger) -> T): T? {
        return tryWithLogging(T::class.simpleName) { messenger ->
            action(messenger)
        }

    }

    /**
     * Runs the action with the messenger; an FMP failure is logged under [name] and gives null.
     */
    protected fun <T> tryWithLogging(name: String?, action: (FmpMessenger) -> T): T? = try {
        // Only FmpException is turned into null; any other exception from the action reaches the
        // caller.
        action(messenger)
    } catch (e: FmpException) {
        SharedLogger.w("Error while reading $name: $e")
        null
    }

    /**
     * Reads the log entries of the command; an FMP failure is logged and gives null.
     */
    protected suspend fun tryParseFmpReadoutErrorWithLogging(
        command: FmpReadCommand<LogEntryReadout>,
        transform: (LogEntryReadout) -> LogEntryReadout?,
    ): LogEntryReadout? = try {
        // A null from transform also gives null, so a caller cannot tell it apart from a failed
        // read.
        transform(messenger.read(command))
    } catch (e: FmpException) {
        SharedLogger.w("Error while reading ${command::class.simpleName}: $e")
        null
    }

    /**
     * Reads the command; an FMP failure is logged and gives null.
     */
    protected suspend fun <T> tryRead(command: FmpReadCommand<T>): T? = try {
        messenger.read(command)
    } catch (e: FmpException) {
        SharedLogger.w("Error while reading ${command::class.simpleName}: $e")
        null
    }

    /**
     * Unlike tryRead, an FmpException here is not caught and goes straight to the caller.
     */
    protected suspend fun <T> FmpReadCommand<T>.readFromMessenger(): T = messenger.read(this)

    /**
     * The start index is lastTemperatureIndex from the machine's stored telemetry information, or
     * 0 when the machine has no Bluetooth or telemetry information. The transform returns the
     * readout unchanged.
     */
    protected suspend fun readLogEntryTemperature(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesTemperature(machine.bluetoothInformation?.telemetryInformation?.lastTemperatureIndex ?: 0, address)) { temperatureLogEntry ->
            temperatureLogEntry
        }
    }

    /**
     * Same pattern as readLogEntryTemperature, each reader taking its own last-index field and
     * falling back to 0 when none is stored.
     */
    protected suspend fun readLogEntryCounter(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesCounter(machine.bluetoothInformation?.telemetryInformation?.lastCounterIndex ?: 0, address)) { counterLogEntry ->
            counterLogEntry
        }
    }
    protected suspend fun readLogEntryPower(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesPower(machine.bluetoothInformation?.telemetryInformation?.lastPowerIndex ?: 0, address)) { powerLogEntry ->
            powerLogEntry
        }
    }
    protected suspend fun readLogEntryDuration(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesDuration(machine.bluetoothInformation?.telemetryInformation?.lastDurationIndex ?: 0, address)) { durationLogEntry ->
            durationLogEntry
        }
    }
    protected suspend fun readLogEntryErrorHistory(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesErrorHistory(machine.bluetoothInformation?.telemetryInformation?.lastErrorHistoryIndex ?: 0, address)) { errorHistoryLogEntry ->
            errorHistoryLogEntry
        }
    }
    protected suspend fun readLogEntryCycleHistory(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesCycleHistory(machine.bluetoothInformation?.telemetryInformation?.lastCycleHistoryIndex ?: 0, address)) { cycleHistoryLogEntry ->
            cycleHistoryLogEntry
        }
    }
    protected suspend fun readLogEntryEventHistory(address: FmpAddress): LogEntryReadout? {
        return tryParseFmpReadoutErrorWithLogging(FmpReadCommand.FmpLogEntriesEventHistory(machine.bluetoothInformation?.telemetryInformation?.lastEventHistoryIndex ?: 0, address)) { eventHistoryLogEntry ->
            eventHistoryLogEntry
        }
    }

    /**
     * The inner call resolves to the real DeviceHistory constructor because its arguments differ
     * from this function's. The timestamp drops the sub-second part: 12_345 ms becomes 12 seconds
     * with 0 nanoseconds. fmp_address is the subclass's main FMP address.
     */
    private fun DeviceHistory(machineKey: MachineKey, info: ExtensiveBluetoothInfo): DeviceHistory {
        return DeviceHistory(
            machineKey.materialNumber.toInt(), machineKey.serialNumber.toLong(), device_snapshots = listOf(
                Device(timestamp = Instant.ofEpochSecond(TimeProvider.currentMs.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds, 0), fmp_address = this.mainFmpAddress.toInt()).appendInfo(info)
            )
        )
    }

    /**
     * Every manual entry gets index 0 and count 1; only the log fields passed in are set, the
     * rest stay null.
     */
    protected fun createManualLogEntry(logCounter: LogCounter? = null, logDuration: LogDuration? = null, logTemperature: LogTemperature? = null, logPower: LogPower? = null): LogEntry {
        return LogEntry(
            index = UInt32Value(0),
            count = UInt32Value(1),
            temperature = logTemperature,
            power = logPower,
            counter = logCounter,
            duration = logDuration,
        )
    }

    companion object {
        /**
         * A new list is built on each call, and each named reader is used here as a Factory value.
         */
        fun factoryList(): List<Factory> {
            return listOf(BatteryTelemetryReader, PlanexTelemetryReader, DrillTelemetryReader, CtcTelemetryReader, CtEiTelemetryReader, CtCompactV2TelemetryReader, CscTelemetryReader, ExoTelemetryReader, SanderTelemetryReader)
        }
    }

    /**
     * canHandle decides whether create may be used for a machine's BluetoothType.
     */
    interface Factory {
        fun canHandle(bluetoothType: BluetoothType): Boolean
        fun create(messenger: FmpMessenger, machine: Machine, extensiveBluetoothInfo: ExtensiveBluetoothInfo): TelemetryReader
    }

    /**
     * The lambda gets the current value, and whatever it returns becomes the new value.
     */
    fun update(update: (ExtensiveBluetoothInfo) -> ExtensiveBluetoothInfo) {
        extensiveBluetoothInfo.value = update(extensiveBluetoothInfo.value)
    }
}
