/*
 * Sends one fixed command to the Bluetooth controller and records the mode on the messenger, where
 * code that reads lastBleOptimization can find it.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.BleOptimization
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

/**
 * Asks the Bluetooth controller to tune the connection for throughput, before long readouts.
 */
class SetBleConnectionControlsV2 : FmpSetter<FmpResponse, FmpMessenger> {
    /**
     * The request always goes to FmpAddress.BluetoothController. lastBleOptimization is set in
     * also, only after call returns, so a call that throws leaves the field unchanged.
     */
    override suspend fun set(messenger: FmpMessenger): FmpResponse =
        messenger.call(FmpRequest.of(FmpAddress.BluetoothController) {
            copy(ble_optimization = BleOptimization.BLE_OPTIMIZATION_THROUGHPUT)
        }).also { messenger.lastBleOptimization = BleOptimization.BLE_OPTIMIZATION_THROUGHPUT }
}
