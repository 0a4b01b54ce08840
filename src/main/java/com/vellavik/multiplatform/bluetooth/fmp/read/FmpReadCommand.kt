/*
 * Groups every read request the app can send over the FMP link into typed commands, each building
 * one reader per protocol version when it is constructed. A caller picks `readerV1` or `readerV2`
 * to match the connected device and runs it against an `FmpMessenger` to get back the protobuf
 * message named in the type argument. Because the interface is sealed, adding a command means
 * adding a subclass here that supplies both properties. Where a protocol version cannot serve a
 * command, it gets a `ReadNoOp` that is handed the command's own class.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.CTControl
import com.vellavik.fmpprotobuf.scheme.Connectivity
import com.vellavik.fmpprotobuf.scheme.DeviceConfig
import com.vellavik.fmpprotobuf.scheme.DeviceStates
import com.vellavik.fmpprotobuf.scheme.ExoState
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.FirmwareVersion
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogData
import com.vellavik.fmpprotobuf.scheme.LogDataChargers
import com.vellavik.fmpprotobuf.scheme.LogDataTools
import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.fmpprotobuf.scheme.LogPower
import com.vellavik.fmpprotobuf.scheme.LogTemperature
import com.vellavik.fmpprotobuf.scheme.ParamData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.log_entry.LogEntryReadout
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * A read command with one reader per protocol version; versions that don't
 * support the command use a [ReadNoOp] reader.
 */
sealed interface FmpReadCommand<T> {
    /**
     * Reader for the first protocol version; it is parameterized by the same result type `T` as
     * the command, so both readers yield the same message type.
     */
    val readerV1: FmpReader<T, FmpMessenger>
    /**
     * Reader for the second protocol version. Like `readerV1`, it is created eagerly in each
     * subclass's property initializer, not on first access.
     */
    val readerV2: FmpReader<T, FmpMessenger>

    /**
     * `hasProbableConnectivity` reaches only the V1 reader; the V2 reader ignores it and always
     * targets `FmpAddress.BluetoothController`.
     */
    class FmpConnectivity(
        hasProbableConnectivity: Boolean
    ) : FmpReadCommand<Connectivity> {
        override val readerV1 = ReadConnectivityV1(hasProbableConnectivity)
        override val readerV2 = ReadConnectivityV2(FmpAddress.BluetoothController)
    }

    class FmpLogTemperature(address: FmpAddress) : FmpReadCommand<LogTemperature> {
        /**
         * In an initializer, `this::class` is the runtime class of the command being built, for
         * example `FmpLogTemperature`, so the no-op reader can tell which command it stands in
         * for.
         */
        override val readerV1 = ReadNoOp<LogTemperature, FmpMessenger>(this::class)
        override val readerV2 = ReadLogTemperatureV2(address)
    }

    class FmpLogPower(address: FmpAddress) : FmpReadCommand<LogPower> {
        override val readerV1 = ReadNoOp<LogPower, FmpMessenger>(this::class)
        override val readerV2 = ReadLogPowerV2(address)
    }

    /**
     * The `FmpLogEntries*` commands share one shape: `startIndex` and the target address go
     * unchanged to the V2 reader, and V1 has no support.
     */
    class FmpLogEntriesPower(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesPowerV2(startIndex, address)
    }

    /**
     * Only `FmpLogDataChargers` and `FmpLogDataTools` among the log-data readers have a real V1
     * reader, and that reader takes no address; `address` affects only V2.
     */
    class FmpLogDataChargers(address: FmpAddress) : FmpReadCommand<LogDataChargers> {
        override val readerV1 = ReadLogDataChargersV1()
        override val readerV2 = ReadLogDataChargersV2(address)
    }

    class FmpLogDataTools(address: FmpAddress) : FmpReadCommand<LogDataTools> {
        override val readerV1 = ReadLogDataToolsV1()
        override val readerV2 = ReadLogDataToolsV2(address)
    }

    /**
     * `bluetoothType` is passed to the V2 reader alone, together with the address.
     */
    class FmpSoftwareConfiguration(
        address: FmpAddress,
        bluetoothType: BluetoothType
    ) : FmpReadCommand<SoftwareConfiguration> {
        override val readerV1 = ReadNoOp<SoftwareConfiguration, FmpMessenger>(this::class)
        override val readerV2 = ReadSoftwareConfigurationV2(address, bluetoothType)
    }


    class FmpLogEntriesErrorHistory(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesErrorHistoryV2(startIndex, address)
    }

    class FmpLogEntriesCycleHistory(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesCycleHistoryV2(startIndex, address)
    }

    class FmpLogEntriesEventHistory(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesEventHistoryV2(startIndex, address)
    }

    /**
     * A general entry reader: instead of a fixed address, it takes `getFmpRequest`, a function
     * that builds the request from an `Int`, plus a `logEntryName` label. All three values are
     * forwarded to the V2 reader as given.
     */
    class FmpLogEntries(
        getFmpRequest: (Int) -> FmpRequest,
        logEntryName: String,
        startIndex: Int
    ) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesV2(getFmpRequest, logEntryName, startIndex)
    }

    class FmpLogEntriesCounter(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesCounterV2(startIndex, address)
    }

    class FmpLogEntriesDuration(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesDurationV2(startIndex, address)
    }


    class FmpLogEntriesTemperature(startIndex: Int, address: FmpAddress) : FmpReadCommand<LogEntryReadout> {
        override val readerV1 = ReadNoOp<LogEntryReadout, FmpMessenger>(this::class)
        override val readerV2 = ReadLogEntriesTemperatureV2(startIndex, address)
    }

    class FmpLogDuration(address: FmpAddress) : FmpReadCommand<LogDuration> {
        override val readerV1 = ReadLogDurationV1()
        override val readerV2 = ReadLogDurationV2(address)
    }

    /**
     * `fixBlePoweron` and `address` go only to the V2 reader; the V1 counter reader is built
     * without arguments.
     */
    class FmpLogCounter(address: FmpAddress, fixBlePoweron: Boolean) : FmpReadCommand<LogCounter> {
        override val readerV1 = ReadLogCounterV1()
        override val readerV2 = ReadLogCounterV2(address, fixBlePoweron)
    }

    class FmpLiveData(address: FmpAddress) : FmpReadCommand<LiveData> {
        override val readerV1 = ReadNoOp<LiveData, FmpMessenger>(this::class)
        override val readerV2 = ReadLiveDataV2(address)
    }

    class FmpLightControl(address: FmpAddress) : FmpReadCommand<LightControl> {
        override val readerV1 = ReadNoOp<LightControl, FmpMessenger>(this::class)
        override val readerV2 = ReadLightControlV2(address)
    }

    class FmpDeviceConfig(address: FmpAddress) : FmpReadCommand<DeviceConfig> {
        override val readerV1 = ReadNoOp<DeviceConfig, FmpMessenger>(this::class)
        override val readerV2 = ReadDeviceConfigV2(address)
    }

    /**
     * The address defaults to `FmpAddress.BluetoothController` when omitted, and only the V2
     * reader receives it.
     */
    class FmpFirmwareVersion(
        address: FmpAddress = FmpAddress.BluetoothController
    ) : FmpReadCommand<FirmwareVersion> {
        override val readerV1 = ReadFirmwareVersionV1()
        override val readerV2 = ReadFirmwareVersionV2(address)
    }

    class FmpDeviceStates(address: FmpAddress) : FmpReadCommand<DeviceStates> {
        override val readerV1 = ReadNoOp<DeviceStates, FmpMessenger>(this::class)
        override val readerV2 = ReadDeviceStatesV2(address)
    }

    /**
     * It has no constructor parameters, so its V2 reader is always aimed at
     * `FmpAddress.BluetoothController`.
     */
    class FmpAdvertisingConfig : FmpReadCommand<AdvertisingConfig> {
        override val readerV1 = ReadAdvertisingConfigV1()
        override val readerV2 = ReadAdvertisingConfigV2(FmpAddress.BluetoothController)
    }

    /**
     * This is the only command whose V1 reader also takes an address; the same `address` is given
     * to both readers.
     */
    class FmpTraceData(address: FmpAddress) : FmpReadCommand<TraceData> {
        override val readerV1 = ReadTraceDataV1(address)
        override val readerV2 = ReadTraceDataV2(address)
    }

    /**
     * Unlike the others, support runs the opposite way here: V1 has a real reader while V2 is the
     * no-op.
     */
    class FmpLogData : FmpReadCommand<LogData> {
        override val readerV1 = ReadLogDataV1()
        override val readerV2 = ReadNoOp<LogData, FmpMessenger>(this::class)
    }

    /**
     * Like `FmpFirmwareVersion`, it defaults to `FmpAddress.BluetoothController`, and the V1
     * reader does not use the address.
     */
    class FmpParamData(
        address: FmpAddress = FmpAddress.BluetoothController
    ) : FmpReadCommand<ParamData> {
        override val readerV1 = ReadParamDataV1()
        override val readerV2 = ReadParamDataV2(address)
    }

    class FmpFavoriteSlots(address: FmpAddress) : FmpReadCommand<FavoriteSlots> {
        override val readerV1 = ReadNoOp<FavoriteSlots, FmpMessenger>(this::class)
        override val readerV2 = ReadFavoriteSlotsV2(address)
    }

    /**
     * The V2 reader takes `positionType` rather than an address. Declaring `readerV2` before
     * `readerV1` only changes the order in which they are created; neither initializer depends on
     * the other.
     */
    class FmpBladeControl(positionType: BladeControlFmp.PositionType) : FmpReadCommand<BladeControl> {
        override val readerV2 = ReadBladeControlV2(positionType)
        override val readerV1 = ReadNoOp<BladeControl, FmpMessenger>(this::class)
    }

    /**
     * Fixed to `FmpAddress.MainMachineController` for V2, with no caller-chosen address.
     */
    class FmpCtControl : FmpReadCommand<CTControl> {
        override val readerV1 = ReadNoOp<CTControl, FmpMessenger>(this::class)
        override val readerV2 = ReadCtControlV2(FmpAddress.MainMachineController)
    }

    /**
     * Like `FmpCtControl`, it targets `FmpAddress.MainMachineController` through V2 only and has
     * no parameters.
     */
    class FmpExoState : FmpReadCommand<ExoState> {
        override val readerV1 = ReadNoOp<ExoState, FmpMessenger>(this::class)
        override val readerV2 = ReadExoStateV2(FmpAddress.MainMachineController)
    }
}
