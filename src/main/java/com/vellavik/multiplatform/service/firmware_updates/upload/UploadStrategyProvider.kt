package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * Provides the upload strategy to be used for a specific Bluetooth type.
 * When [override] is set, it is returned for every Bluetooth type; set it to null to clear it.
 */
object UploadStrategyProvider {
    /**
     * Global and mutable; once set, it replaces the per-type choice for all callers until it is
     * reset to null.
     */
    var override: UploadDataUseCase.UploadStrategy? = null

    /**
     * Size of the sliding window buffer used for sliding window upload strategies.
     */
    private const val DEFAULT_SLIDING_BUFFER_SIZE = 8
    private const val IOS_SLIDING_BUFFER_SIZE = 3

    fun get(bluetoothType: BluetoothType): UploadDataUseCase.UploadStrategy {
        // The when is exhaustive over the enum, so adding a BluetoothType entry fails compilation
        // until it is placed in a branch here.
        return override ?: when(bluetoothType) {
            BluetoothType.NotSupported,
            BluetoothType.BatteryPack,
            BluetoothType.CTRemote,
            BluetoothType.CTModule,
            BluetoothType.CTCompact,
            BluetoothType.CTCompactV2,
            BluetoothType.Planex,
            BluetoothType.TDC,
            BluetoothType.TPC,
            BluetoothType.CXS,
            BluetoothType.TXS,
            BluetoothType.CTC,
            BluetoothType.CTCSys,
            BluetoothType.CTEI,
            BluetoothType.DLSSocketModule,
            BluetoothType.DLSAirModule -> {
                UploadDataUseCase.UploadStrategy.Regular
            }

            BluetoothType.CSCSys,
            BluetoothType.EXO -> {
                // The window size depends on the platform: Android keeps 8 chunks in flight, any
                // other platform keeps 3.
                if (GlobalDependencies.appConfigProvider.appConfig.isAndroid()) {
                    UploadDataUseCase.UploadStrategy.SlidingWindow(DEFAULT_SLIDING_BUFFER_SIZE)
                } else {
                    UploadDataUseCase.UploadStrategy.SlidingWindow(IOS_SLIDING_BUFFER_SIZE)
                }
            }

            BluetoothType.ETSC,
            BluetoothType.DTSC -> {
                // Unlike CSCSys and EXO, these types use a sliding window only on Android and fall
                // back to the regular strategy elsewhere.
                if (GlobalDependencies.appConfigProvider.appConfig.isAndroid()) {
                    UploadDataUseCase.UploadStrategy.SlidingWindow(DEFAULT_SLIDING_BUFFER_SIZE)
                } else {
                    UploadDataUseCase.UploadStrategy.Regular
                }
            }
        }
    }
}
