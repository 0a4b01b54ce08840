package com.vellavik.apps.frameworks.services.mymachines

/**
 * A Bluetooth capable machine: its part numbers and its BLE type (BluetoothType's type string).
 */
data class VellavikBleDevice(
    val type: String,
    val partNumbers: List<String>
)
