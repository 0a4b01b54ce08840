/*
 * Forwards every upload request unchanged to a single DefaultUploadDataUseCase. It returns that
 * delegate's NativeFlow of DataChunk as is.
 */
package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.service.firmware_updates.manifest.FirmwareUpdateManifest
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.NativeFlow

/**
 * Uses [DefaultUploadDataUseCase] and functions as a simple proxy.
 */
class SharedUploadDataUseCase: UploadDataUseCase {
    /**
     * This is created once per SharedUploadDataUseCase, so every call on the same object reuses
     * one delegate instance.
     */
    private val defaultUseCase = DefaultUploadDataUseCase()
    override fun uploadData(
        image: FirmwareUpdateManifest.Image.WithStream,
        bluetoothType: BluetoothType,
        messenger: FmpMessenger,
    ): NativeFlow<DataChunk> {
        // All three arguments are passed by name, and no chunking, retries or strategy choice
        // happen here.
        return defaultUseCase.uploadData(
            image = image,
            bluetoothType = bluetoothType,
            messenger = messenger
        )
    }
}
