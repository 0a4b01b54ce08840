/*
 * Models the rows of a tool list as one sealed type with three kinds: battery packs with charge
 * and signal, power tools without Bluetooth, and Bluetooth power tools with a signal. Companion
 * factories map a Machine, plus an optional live advertisement, onto each kind and fill the shared
 * fields the same way. Items order themselves by title, so a list of them can be sorted directly.
 */
package com.vellavik.multiplatform.feature.tool.list

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.requireSignal
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryLoadingState
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.DateFormatter
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.service.machine.titleName

sealed class ToolListItem : Comparable<ToolListItem> {

    abstract val id: String
    abstract val title: String?
    abstract val subtitle: String
    abstract val machineKey: MachineKey
    abstract val imageUrl: String?
    abstract val createdAtMs: Long?

    data class BatteryPack(
        override val id: String,
        override val title: String?,
        override val subtitle: String,
        override val machineKey: MachineKey,
        override val imageUrl: String?,
        override val createdAtMs: Long?,
        val signal: BleSignal,
        val chargeLevel: Int?,
        val charging: Boolean
    ) : ToolListItem() {
        // True only when a level is known and is at most 15: a level of 15 gives true, 16 gives
        // false, and null gives false.
        val batteryLow: Boolean get() = chargeLevel != null && chargeLevel <= 15
    }

    data class PowerTool(
        override val id: String,
        override val title: String?,
        override val subtitle: String,
        override val machineKey: MachineKey,
        override val imageUrl: String?,
        override val createdAtMs: Long?
    ) : ToolListItem()

    data class BlePowerTool(
        override val id: String,
        override val title: String?,
        override val subtitle: String,
        override val machineKey: MachineKey,
        override val imageUrl: String?,
        override val createdAtMs: Long?,
        val bluetoothType: BluetoothType,
        val signal: BleSignal
    ) : ToolListItem()

    /**
     * The factories share the class names, so calls read like constructors. Each copies the id,
     * names, machine key and image from the Machine, and parses createdAt only when it is present,
     * otherwise leaving null.
     */
    companion object {

        fun BatteryPack(machine: Machine, advertisement: VellavikAdvertisement?): BatteryPack {
            val information = machine.bluetoothInformation?.batteryPackInformation
            // Any other advertisement type, or none, yields null here, so the level and charging
            // state fall back to the stored battery information.
            val batteryAdvertisement = advertisement as? BatteryPackAdvertisement

            // Live advertisement values win over stored ones: an advertised level of 40 is used
            // even if the stored level says 80.
            return BatteryPack(
                id = machine.id,
                title = machine.titleName,
                subtitle = machine.displayName,
                machineKey = machine.machineKey,
                imageUrl = machine.imageUrls?.alternativeWithFallback,
                createdAtMs = machine.createdAt?.let { DateFormatter.parse(it) },
                chargeLevel = batteryAdvertisement?.level ?: information?.level,
                charging = (batteryAdvertisement?.loadingState ?: BatteryLoadingState(information?.state)) == BatteryLoadingState.Charge,
                signal = advertisement.requireSignal
            )
        }

        fun PowerTool(machine: Machine): PowerTool = PowerTool(
            id = machine.id,
            title = machine.titleName,
            subtitle = machine.displayName,
            machineKey = machine.machineKey,
            imageUrl = machine.imageUrls?.alternativeWithFallback,
            createdAtMs = machine.createdAt?.let { DateFormatter.parse(it) }
        )

        /**
         * The Bluetooth type comes from the machine, while the signal is taken from the
         * advertisement through requireSignal.
         */
        fun BlePowerTool(machine: Machine, advertisement: VellavikAdvertisement?): BlePowerTool =
            BlePowerTool(
                id = machine.id,
                title = machine.titleName,
                subtitle = machine.displayName,
                machineKey = machine.machineKey,
                imageUrl = machine.imageUrls?.alternativeWithFallback,
                createdAtMs = machine.createdAt?.let { DateFormatter.parse(it) },
                bluetoothType = machine.bluetoothType,
                signal = advertisement.requireSignal
            )
    }

    // Items without a title sort after titled ones.
    override fun compareTo(other: ToolListItem): Int {
        // These are copied into locals because the abstract open property cannot be smart-cast
        // after the null checks.
        val title = title
        val otherTitle = other.title
        // Only titles are compared, so distinct items with equal titles compare as 0.
        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
        return when {
            title == null -> if (otherTitle == null) 0 else 1
            otherTitle == null -> -1
            else -> title.compareTo(otherTitle)
        }
    }
}
