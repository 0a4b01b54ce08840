/*
 * Unpacks a signed x and y blade position from bytes 11 to 14 of the manufacturer data. x is a
 * 20-bit magnitude with a sign bit, and y is a 10-bit magnitude with a sign bit.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

/**
 * Formula for the 4 byte blade position
 * in the manufacturerSpecificData of the advertisement.
 */
object BladePositionCalculator {

    fun calculate(manufactureSpecificData: ByteArray): Pair<Int, Int> {
        // toIndex is exclusive, so exactly four bytes are taken, and data shorter than 15 bytes
        // makes subList throw.
        val bladePositionBytes = manufactureSpecificData.toList().subList(
            fromIndex = 11,
            toIndex = 15,
        ).toByteArray()
        val xRaw1 = bladePositionBytes[0]
        val xRaw2 = bladePositionBytes[1]
        val xRaw3 = bladePositionBytes[2]
        val yRaw1 = bladePositionBytes[3]
        // The x magnitude is byte 0, plus byte 1 shifted by 8, plus the low nibble of byte 2
        // shifted by 16, and bit 0x10 of byte 2 is its sign.
        val xRaw =
            xRaw1.toSignedInt() +
                (xRaw2.toSignedInt() shl 8) +
                (
                    (xRaw3.toInt() and 0x0F)
                        .toByte()
                        .toSignedInt() shl 16
                    )
        val xSignedRaw = if ((xRaw3.toSignedInt() and 0b00010000) != 0) -xRaw else xRaw

        // y takes bits 5 to 7 of byte 2 as its low three bits and the low 7 bits of byte 3 above
        // them. For example, bytes 0xA0 and 0x82 give 5 + 16 = 21, which bit 0x80 negates to -21.
        val yRaw = (xRaw3.toSignedInt() and 0xE0 shr 5) +
            (
                (yRaw1.toInt() and 0x7F)
                    .toByte()
                    .toSignedInt() shl 3
                )
        val ySignedRaw = if ((yRaw1.toSignedInt() and 0x80) != 0) -yRaw else yRaw
        return xSignedRaw to ySignedRaw
    }
}
