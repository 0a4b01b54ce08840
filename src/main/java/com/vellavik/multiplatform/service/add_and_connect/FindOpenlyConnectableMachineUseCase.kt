/*
 * Finds an openly connectable machine by a given key or by Bluetooth types, returning its key or
 * null.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

interface FindOpenlyConnectableMachineUseCase {

    suspend fun find(machineKey: MachineKey): MachineKey?

    suspend fun find(bluetoothTypeList: List<BluetoothType>): MachineKey?
}
