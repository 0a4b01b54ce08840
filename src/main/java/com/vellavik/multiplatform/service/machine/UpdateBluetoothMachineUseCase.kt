/*
 * Declares suspending writes of Bluetooth, firmware and update-availability data, keyed by machine
 * id except the availability call, which takes a whole Machine. FMP V1 firmware data is two
 * integers, while V2 takes a FirmwareInformation object.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation

interface UpdateBluetoothMachineUseCase {

    suspend fun updateMachineBluetoothInformation(
        machineId: String,
        bluetoothInformation: BluetoothInformation
    )

    suspend fun updateMachineFirmwareInfoFmpV1(
        machineId: String,
        firmwarePartNumber: Int,
        applicationVersion: Int
    )

    /**
     * Callers that omit forced get true; implementations inherit this default and cannot declare
     * another.
     */
    suspend fun removeMachineFirmwareInfoFmpV1(
        machineId: String,
        forced: Boolean = true
    )

    suspend fun updateMachineFirmwareInfoFmpV2(
        machineId: String,
        firmwareInformation: FirmwareInformation
    )

    suspend fun updateMachineFirmwareUpdateAvailability(
        machine: Machine,
        updateAvailable: Boolean
    )

}
