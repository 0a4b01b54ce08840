/*
 * Uploads a firmware image to a device as a flow of data chunks, choosing by Bluetooth type
 * between a one-chunk-at-a-time loop and a sliding-window executor. In the regular path, each
 * slice of up to 200 bytes is written as a fragment message, and the offset the device answers
 * with becomes the start of the next slice. Each chunk is emitted only after its write completes.
 * Failed writes are retried after a short pause, and a device that keeps reporting the same offset
 * ends the upload with a RetransmissionException.
 */
package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.fmpprotobuf.scheme.FwUpdateFragment
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.write.FmpWriteCommand
import com.vellavik.multiplatform.service.firmware_updates.manifest.FirmwareUpdateManifest
import com.vellavik.multiplatform.service.firmware_updates.upload.UploadDataUseCase.UploadStrategy
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.NativeFlow
import com.vellavik.multiplatform.utils.file.ByteStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Bytes per slice in the regular path; the last slice may be shorter.
 */
private const val CHUNK_SIZE = 200
/**
 * Extra write attempts after the first failure, so a fragment write is tried at most three times.
 */
private const val MAX_RETRY_COUNT = 2
/**
 * Pause in milliseconds before each write retry.
 */
private const val RETRY_DELAY = 100L

internal class DefaultUploadDataUseCase : UploadDataUseCase {
    sealed interface ResponseContinuation {
        class Success(val offset: Int) : ResponseContinuation
        data object Cancel : ResponseContinuation
    }

    override fun uploadData(
        image: FirmwareUpdateManifest.Image.WithStream,
        bluetoothType: BluetoothType,
        messenger: FmpMessenger,
    ): NativeFlow<DataChunk> {
        // The strategy picked here decides which of the two flows the caller receives.
        val strategy = UploadStrategyProvider.get(bluetoothType)

        val uploadFlow = when (strategy) {
            UploadStrategy.Regular -> uploadDataRegularly(messenger, image.stream, image)
            is UploadStrategy.SlidingWindow -> uploadDataWithSlidingWindow(
                messenger,
                image.stream,
                image,
                strategy.bufferSize
            )
        }

        return NativeFlow(uploadFlow)
    }

    private fun uploadDataRegularly(
        messenger: FmpMessenger,
        stream: ByteStream,
        image: FirmwareUpdateManifest.Image.WithStream,
    ) = callbackFlow {
        val buffer: ByteArray = stream.byteArray
        val list = buffer.asList()
        var offset = 0
        do {
            // For a 450-byte image where the device answers 200, then 400, the slices are 0 to
            // 200, 200 to 400, and 400 to 450, and the loop stops because that last end equals the
            // size.
            val endOffset = (offset + CHUNK_SIZE).coerceAtMost(list.size)
            val chunkList = list.subList(offset, endOffset)
            val chunk = DataChunk(
                offset = offset,
                size = chunkList.size,
                data = chunkList.toByteArray(),
            )

            // The next offset is the one reported back by the device
            offset = postFragment(offset, messenger, image, chunk)
            // Blocks while the channel buffer is full.
            trySendBlocking(chunk)
        } while (endOffset < list.size)

        // Closing ends the flow normally, but callbackFlow still requires awaitClose, or it fails
        // when the block returns.
        close()

        awaitClose { }
    }

    private fun uploadDataWithSlidingWindow(
        messenger: FmpMessenger,
        stream: ByteStream,
        image: FirmwareUpdateManifest.Image.WithStream,
        bufferSize: Int
    ): Flow<DataChunk> {
        // The executor reads the whole stream itself and produces its own flow.
        val executor = SlidingWindowUploadExecutor(
            inputStream = stream,
            messenger = messenger,
            image = image,
            bufferSize = bufferSize
        )

        return executor.execute()
    }

    suspend fun createFragmentRequest(
        messenger: FmpMessenger,
        address: FmpAddress,
        dataChunk: DataChunk,
        retried: Int
    ): FwUpdateFragment {
        // The device's response carries the offset that postFragment reads.
        return try {
            messenger.write(
                fmpWriteCommand = FmpWriteCommand.FmpFirmwareUpdateFragment(
                    address = address,
                    offset = dataChunk.offset,
                    data = dataChunk.data
                )
            )
        } catch (t: Throwable) {
            // retried counts earlier failures, so with MAX_RETRY_COUNT at 2 the third failure is
            // rethrown to the caller.
            if (retried == MAX_RETRY_COUNT) {
                throw t
            }

            delay(RETRY_DELAY)
            createFragmentRequest(
                messenger = messenger,
                address = address,
                dataChunk = dataChunk,
                retried = retried + 1
            )
        }
    }

    // Resends the chunk as long as the device answers with the unchanged offset
    private suspend fun postFragment(
        from: Int,
        messenger: FmpMessenger,
        image: FirmwareUpdateManifest.Image.WithStream,
        chunk: DataChunk,
        retried: Int = 0
    ): Int {
        // Three writes answered with an unchanged offset are allowed; on the fourth call retried
        // is 3, and it throws before writing.
        if (retried > 2) {
            throw RetransmissionException(from)
        }

        // Each attempt starts its own write-retry count at zero, so one chunk can take up to nine
        // writes.
        val result =
            createFragmentRequest(messenger, image.targetAddress, chunk, 0).offset

        // Any other offset, even one lower than from, is taken as the next position.
        if (result != from) {
            return result
        }

        return postFragment(from, messenger, image, chunk, retried + 1)
    }
}
