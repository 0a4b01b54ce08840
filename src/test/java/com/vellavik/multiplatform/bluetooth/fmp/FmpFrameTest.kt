/*
 * Checks that an FMP response encoded into a frame decodes back to the same request id, origin,
 * return code and light payload, and that a frame with one altered byte decodes instead as a
 * SIGNATURE_INVALID response that carries no payload.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.fmpprotobuf.V2
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpMessage
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FmpFrameTest {

    private val lightControl = LightControl(brightness_percent = UInt32ConfigValue(70))
    private val response = FmpResponse.of(
        FmpAddress.MainMachineController,
        FmpAddress.App,
        V2.Response(light_control = lightControl)
    )

    @Test
    fun aFrameDecodesToTheResponseItWasEncodedFrom() {
        val decoded = FmpMessage.decode(response.encode(requestId = 7)) as FmpResponse

        assertEquals(7, decoded.requestId)
        assertEquals(FmpAddress.MainMachineController, decoded.originAddress)
        assertEquals(ReturnCode.NO_ERROR, decoded.returnCode)
        assertEquals(lightControl, decoded.payload(LightControl::class))
    }

    @Test
    fun aCorruptFrameDecodesToAnInvalidSignatureResponseForTheLastRequest() {
        val frame = response.encode(requestId = 7)
        // Adds one to the byte four from the end of the frame, so the frame no longer matches what
        // was encoded.
        frame[frame.size - 4] = (frame[frame.size - 4] + 1).toByte()

        // The trailing lambda supplies the request id for the failed frame; it returns 7, the same
        // id that was encoded.
        val decoded = FmpMessage.decode(frame) { 7 } as FmpResponse

        assertEquals(ReturnCode.SIGNATURE_INVALID, decoded.returnCode)
        assertEquals(7, decoded.requestId)
        assertNull(decoded.payload(LightControl::class))
    }
}
