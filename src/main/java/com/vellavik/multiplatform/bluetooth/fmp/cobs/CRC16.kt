/*
 * Computes the checksum bit by bit, most significant bit first, without a lookup table.
 */
package com.vellavik.multiplatform.bluetooth.fmp.cobs

/**
 * The checksum closing every FMP packet: CRC-16/CCITT (polynomial 0x1021, start value 0xFFFF), over
 * the header and payload bytes. The result is in 0..0xFFFF.
 */
object CRC16 {

    fun crc16(bytes: ByteArray): Int {
        var crc = 0xFFFF
        for (b in bytes) {
            // Masking with 0xFF stops sign extension: byte 0x80 is -128 and unmasked would set
            // every upper bit.
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        // For empty input the loop never runs, so the result is 0xFFFF.
        return crc
    }
}
