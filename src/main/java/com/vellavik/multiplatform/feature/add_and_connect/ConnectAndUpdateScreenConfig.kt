/*
 * Describes how a connect-and-update flow starts: its target Bluetooth type or types, its style,
 * whether a tool is being added, its first screen and its origin. WithMachineKey derives the type
 * from a machine key. WithBluetoothType takes the type directly and fixes both origin and starting
 * screen to ConnectTool. shouldShowRestartStep reads origin and bluetoothType from either variant.
 */
package com.vellavik.multiplatform.feature.add_and_connect

import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.WorldStyle
import java.io.Serializable

sealed interface ConnectAndUpdateScreenConfig : Serializable {
    val bluetoothType: BluetoothType
    val bluetoothTypeList: List<BluetoothType>
    val worldStyle: WorldStyle
    val addTool: Boolean
    val startingScreen: ConnectAndUpdateToolNavigation
    val origin: Origin

    data class WithMachineKey(
        val machineKey: MachineKey,
        override val worldStyle: WorldStyle,
        override val addTool: Boolean,
        override val origin: Origin,
        override val startingScreen: ConnectAndUpdateToolNavigation
    ) : ConnectAndUpdateScreenConfig {
        /**
         * A key with no type falls back to NotSupported, and no restart step is shown for that
         * type.
         */
        override val bluetoothType: BluetoothType
            get() = machineKey.bluetoothType ?: BluetoothType.NotSupported
        /**
         * This is computed once at construction through the getter above, always as a one-element
         * list; for example, a key without a type yields [NotSupported].
         */
        override val bluetoothTypeList = listOf(bluetoothType)
    }

    data class WithBluetoothType(
        override val bluetoothType: BluetoothType,
        override val bluetoothTypeList: List<BluetoothType>,
        override val worldStyle: WorldStyle,
        override val addTool: Boolean
    ) : ConnectAndUpdateScreenConfig {
        /**
         * Origin here is never FirmwareRecovery, so every !firmwareRecovery branch below returns
         * true for this variant.
         */
        override val origin = Origin.ConnectTool
        override val startingScreen = ConnectAndUpdateToolNavigation.ConnectTool
    }

    enum class Origin {
        FirmwareUpdate,
        AttachedBatteryFirmwareUpdate,
        ConnectTool,
        FirmwareRecovery
    }

    /**
     * The when has no else branch, so a new BluetoothType constant won't compile until it is
     * handled here. For example, TDC gives false with origin FirmwareRecovery and true with
     * FirmwareUpdate, while CTRemote and CTModule give true for any origin.
     */
    fun shouldShowRestartStep(): Boolean {
        val firmwareRecovery = origin == Origin.FirmwareRecovery
        return when (bluetoothType) {
            BluetoothType.TDC -> !firmwareRecovery
            BluetoothType.TPC -> !firmwareRecovery
            BluetoothType.CTRemote -> true
            BluetoothType.CXS -> !firmwareRecovery
            BluetoothType.TXS -> !firmwareRecovery
            BluetoothType.CTModule -> true
            BluetoothType.CTC -> !firmwareRecovery
            BluetoothType.CTCSys -> !firmwareRecovery
            BluetoothType.CSCSys -> !firmwareRecovery
            BluetoothType.CTCompact -> false
            BluetoothType.CTEI -> false
            BluetoothType.NotSupported -> false
            BluetoothType.BatteryPack -> false
            BluetoothType.Planex -> false
            BluetoothType.ETSC -> false
            BluetoothType.DTSC -> false
            BluetoothType.DLSSocketModule -> false
            BluetoothType.DLSAirModule -> false
            BluetoothType.EXO -> !firmwareRecovery
            BluetoothType.CTCompactV2 -> false
        }
    }
}
