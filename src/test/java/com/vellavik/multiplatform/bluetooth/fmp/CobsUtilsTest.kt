/*
 * Round-trips packets through CobsUtils.encode and decode. Encoded output may hold a zero only as
 * its final delimiter, and decoding must return the exact packet. The second case is a packet with
 * more than 254 non-zero bytes in a row.
 */
package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.multiplatform.bluetooth.fmp.cobs.CobsUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CobsUtilsTest {

    @Test
    fun encodeRemovesZerosAndEndsWithTheDelimiterAndDecodeRestoresThePacket() {
        val packet = byteArrayOf(2, 0x11, 0, 0, 0x22, 0x33, 0, 0x44)

        val encoded = CobsUtils.encode(packet)

        assertEquals(0, encoded.last().toInt())
        assertEquals(0, encoded.dropLast(1).count { it.toInt() == 0 })
        assertArrayEquals(packet, CobsUtils.decode(encoded))
    }

    @Test
    fun aPacketWithARunOfMoreThan254NonZeroBytesSurvivesTheRoundTrip() {
        // it % 255 + 1 cycles through 1 to 255, so all 300 bytes are non-zero. That makes one
        // unbroken run past the 254 data bytes a single COBS code byte can cover.
        val packet = ByteArray(300) { (it % 255 + 1).toByte() }

        assertArrayEquals(packet, CobsUtils.decode(CobsUtils.encode(packet)))
    }
}
