package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation

/**
 * Only the bluetooth-based search returns a result without storing it; the machine-based and
 * all-machine searches also update stored results and return them per machine.
 */
interface SearchFirmwareUpdatesUseCase {
    /**
     * Searches for a firmware update and returns the object
     */
    suspend fun searchForFirmwareUpdate(bluetoothInformation: BluetoothInformation): FirmwareUpdate?

    /**
     * Searches for a firmware update for [machine] and updates the result
     */
    suspend fun searchForFirmwareAndUpdate(machine: Machine): FirmwareUpdate.ForMachine?

    /**
     * Searches for firmware updates for all machines and updates the results
     */
    suspend fun searchAllMachineFirmwaresAndUpdate(): List<FirmwareUpdate.ForMachine>
}
