package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpEvent
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.standin.tool.StandInTool
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A request travels as a frame to the stand-in tool; its answer comes back in BLE-sized
 * notification parts that the decoder puts together again.
 */
class FmpToolExchangeTest {

    private val tool = StandInTool(address = "AA:BB:CC:DD:EE:FF")
    private val responses = mutableListOf<FmpResponse>()
    private val decoder = FmpNotificationDecoder(tool.address, object : FmpNotificationDecoder.Listener {
        override fun onFmpEvent(event: FmpEvent) = Unit
        override fun onFmpResponse(response: FmpResponse) {
            responses += response
        }
        override fun onDecodeError(cause: Throwable) = throw cause
    })

    private fun exchange(request: FmpRequest, requestId: Int): List<FmpResponse> {
        responses.clear()
        tool.onWrite(request.encode(requestId)).forEach { frame ->
            frame.toList().chunked(20).forEach { part -> decoder.onNotificationPart(part.toByteArray()) { requestId } }
        }
        return responses.toList()
    }

    @Test
    fun aLightSettingWrittenToTheToolIsReadBackFromIt() {
        val light = LightControl(brightness_percent = UInt32ConfigValue(40), persistence_s = UInt32ConfigValue(120))
        exchange(FmpRequest.of(FmpAddress.MainMachineController) { copy(light_control = light) }, requestId = 1)

        val read = exchange(FmpRequest.of(FmpAddress.MainMachineController) { copy(light_control = LightControl()) }, requestId = 2)

        assertEquals(2, read.single().requestId)
        assertEquals(ReturnCode.NO_ERROR, read.single().returnCode)
        assertEquals(light, read.single().payload(LightControl::class))
    }
}
