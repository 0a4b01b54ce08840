package com.vellavik.multiplatform.service.firmware_updates.upload

import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.service.firmware_updates.manifest.FirmwareUpdateManifest
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.file.ByteStream
import com.vellavik.standin.tool.StandInTool
import com.vellavik.standin.tool.StandInToolMessenger
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A firmware image goes to the stand-in tool in fragments through the project's upload use case,
 * fragment commands and FMP framing.
 */
class FirmwareUploadTest {

    private val tool = StandInTool(address = "AA:BB:CC:DD:EE:FF")
    private val messenger = StandInToolMessenger(tool)
    private val bytes = ByteArray(450) { it.toByte() }
    private val image = FirmwareUpdateManifest.Image.WithStream(
        filePath = "app.bin", targetAddress = FmpAddress.MainMachineController, partNumber = 1,
        applicationVersion = 2, softDeviceVersion = null, bootloaderVersion = null, sha256Payload = null,
        stream = ByteStream(bytes),
    )

    @Test
    fun aPreparedToolReceivesTheWholeImageFragmentByFragment() = runBlocking {
        messenger.set(FmpSetCommand.FmpFirmwareUpdatePrepare(FmpAddress.MainMachineController, 1, 2, emptyList()))

        val chunks = SharedUploadDataUseCase().uploadData(image, BluetoothType.TDC, messenger).toList()

        assertEquals(listOf(0, 200, 400), chunks.map { it.offset })
        assertArrayEquals(bytes, tool.firmwareImage)
    }

    @Test
    fun anImageThatFitsInOneFragmentIsUploadedWithTheSlidingWindow() = runBlocking {
        messenger.set(FmpSetCommand.FmpFirmwareUpdatePrepare(FmpAddress.MainMachineController, 1, 2, emptyList()))
        image.stream = ByteStream(bytes.copyOf(150))
        UploadStrategyProvider.override = UploadDataUseCase.UploadStrategy.SlidingWindow(8)

        val chunks = try {
            withTimeout(5_000) { SharedUploadDataUseCase().uploadData(image, BluetoothType.TDC, messenger).toList() }
        } finally {
            UploadStrategyProvider.override = null
        }

        assertEquals(listOf(0), chunks.map { it.offset })
        assertArrayEquals(bytes.copyOf(150), tool.firmwareImage)
    }

    @Test
    fun aToolThatWasNotPreparedEndsTheUploadWithItsError() = runBlocking {
        val result = runCatching { SharedUploadDataUseCase().uploadData(image, BluetoothType.TDC, messenger).toList() }

        assertEquals(FmpException.ResponseError(ReturnCode.INVALID_STATE), result.exceptionOrNull())
    }
}
