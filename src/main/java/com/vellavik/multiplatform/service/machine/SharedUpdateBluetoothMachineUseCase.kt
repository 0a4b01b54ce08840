/*
 * Implements UpdateBluetoothMachineUseCase by forwarding calls to its own
 * DefaultUpdateBluetoothMachineUseCase instance.
 */
package com.vellavik.multiplatform.service.machine

class SharedUpdateBluetoothMachineUseCase : UpdateBluetoothMachineUseCase by DefaultUpdateBluetoothMachineUseCase()
