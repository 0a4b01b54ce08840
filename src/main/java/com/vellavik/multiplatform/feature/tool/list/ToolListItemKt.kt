/*
 * Chooses which list item kind a machine becomes, and names the generated JVM class that holds
 * this top-level function.
 */
@file:JvmName("ToolListItemKt")

package com.vellavik.multiplatform.feature.tool.list

import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.isBatteryPack

fun ToolListItem(machine: Machine, advertisement: VellavikAdvertisement?): ToolListItem = when {
    // This check runs first, so a battery pack becomes BatteryPack whatever its Bluetooth type;
    // only machines that are not battery packs reach the NotSupported test.
    machine.isBatteryPack() -> ToolListItem.BatteryPack(machine, advertisement)
    machine.bluetoothType == BluetoothType.NotSupported -> ToolListItem.PowerTool(machine)
    else -> ToolListItem.BlePowerTool(machine, advertisement)
}
