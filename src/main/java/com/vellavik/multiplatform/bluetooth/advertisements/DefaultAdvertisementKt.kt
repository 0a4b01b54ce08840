/*
 * Builds a DefaultAdvertisement from a parsed BLE scan result by copying its address, name, iOS
 * peripheral and service data encoding, wrapping the raw RSSI in BleSignal, and adding the given
 * flags and machine key.
 */
@file:JvmName("DefaultAdvertisementKt")

package com.vellavik.multiplatform.bluetooth.advertisements

import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.service.machine.MachineKey

fun DefaultAdvertisement(
    scanResult: BleScanResult,
    connectivityFlags: Byte,
    machineKey: MachineKey
) = DefaultAdvertisement(
    scanResult.macAddress,
    scanResult.name,
    machineKey,
    BleSignal(scanResult.rssi),
    connectivityFlags,
    scanResult.iosPeripheral,
    scanResult.serviceDataEncoding
)
