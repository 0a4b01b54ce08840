/*
 * Provides one process-wide instance that forwards every property read and call to a single
 * DefaultBluetoothDevicesUseCase. That delegate is created when the object is first accessed, so
 * all callers share its state and whatever initialize() sets up.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.service.machine.BluetoothType

object SharedBluetoothDevicesUseCase : BluetoothDevicesUseCase {
    private val delegate: BluetoothDevicesUseCase = DefaultBluetoothDevicesUseCase()
    override val bluetoothDeviceList: List<BluetoothDevice>
        get() = delegate.bluetoothDeviceList

    override fun getBluetoothTypeFromMaterialNumber(materialNumber: String):
        BluetoothType = delegate.getBluetoothTypeFromMaterialNumber(materialNumber)

    override fun initialize() = delegate.initialize()
}
