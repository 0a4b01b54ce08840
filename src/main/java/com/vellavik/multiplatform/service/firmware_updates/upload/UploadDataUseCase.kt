package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.service.firmware_updates.manifest.FirmwareUpdateManifest
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.NativeFlow

/**
 * Default maximum number of retries for a single chunk.
 */
private const val MAX_RETRIES = 2

/**
 * Default chunk size in bytes.
 */
private const val CHUNK_SIZE = 200

/**
 * Delay in milliseconds before retrying a failed chunk.
 */
private const val RETRY_DELAY_MS = 100L

/**
 * Use case for uploading firmware update data to a device.
 */
interface UploadDataUseCase {
    /**
     * Reads data from a firmware update image and uploads it to the device in chunks.
     * @param image The firmware update image containing the data stream to upload.
     * @param bluetoothType The bluetooth device type. This is needed for determining the correct upload strategy.
     * @param messenger The FMP messenger to send data chunks to the device.
     * @return Flow of [DataChunk].
     *
     * For more information, see [UploadStrategy] and [UploadStrategyProvider].
     */
    fun uploadData(
        image: FirmwareUpdateManifest.Image.WithStream,
        bluetoothType: BluetoothType,
        messenger: FmpMessenger
    ): NativeFlow<DataChunk>

    /**
     * Defines the strategy for uploading data to the device.
     */
    sealed interface UploadStrategy {
        /**
         * A regular upload strategy.
         */
        data object Regular : UploadStrategy

        /**
         * A sliding window upload strategy, which allows for a specified number of chunks to be in progress at once.
         * @property bufferSize The number of chunks in-flight.
         */
        data class SlidingWindow(
            val bufferSize: Int
        ) : UploadStrategy
    }
}
