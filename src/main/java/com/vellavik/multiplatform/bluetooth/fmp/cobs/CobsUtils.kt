/*
 * Frames byte arrays with COBS (Consistent Overhead Byte Stuffing) so that a zero byte appears
 * only as the final delimiter. encode replaces each zero with a code byte that counts the bytes up
 * to the next zero, and appends a trailing zero. decode reverses this and returns an empty array
 * unless the input ends in zero. decode2 is a second decoder that works in place: it overwrites
 * each code position in its argument with zero and then slices out the data. FmpMessage tries
 * decode first and falls back to decode2 when the checksum does not match.
 */
package com.vellavik.multiplatform.bluetooth.fmp.cobs

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt

object CobsUtils {

    fun decode(packet: ByteArray?): ByteArray {
        if (packet == null || packet.isEmpty() || packet[packet.size - 1].toInt() != 0) return ByteArray(0)
        val decoded = ByteArray(packet.size - 2)
        var codeIndex = 0
        var nextCodeIndex = 1
        val end = packet.size - 1
        // Each pass reads one code byte, copies code-1 data bytes, then restores the zero that the
        // code stood for. Example: [2,0x11,2,0x22,0] gives [0x11,0,0x22].
        while (codeIndex < end) {
            var code = packet[codeIndex].toSignedInt()
            ++codeIndex
            var value = 1
            while (codeIndex < end && value < code) {
                decoded[nextCodeIndex - 1] = packet[codeIndex]
                ++value
                ++nextCodeIndex
                ++codeIndex
            }

            // No zero follows a 255 block or the last block, because the encoder closed them
            // without a real zero.
            if (code != 255 && codeIndex != end) {
                decoded[nextCodeIndex - 1] = 0
                ++nextCodeIndex
            }
        }

        // A 255 block has a code byte but no zero, so only the bytes written are returned.
        return decoded.copyOf(nextCodeIndex - 1)
    }

    fun decode2(packet: ByteArray?): ByteArray {
        if (packet == null || packet.isEmpty() || packet[packet.size - 1].toInt() != 0) return ByteArray(0)
        var offset = packet[0]
        var i = offset.toSignedInt()
        if (offset.toInt() != 0 && i < packet.size) {
            // Follows the chain of code offsets and zeroes each code byte so that the slice below
            // holds the data bytes with their zeros restored.
            while (i < packet.size - 1 || offset.toInt() != 0) {
                offset = packet[i]
                packet[i] = 0
                i += offset.toSignedInt()
            }

            if (i < packet.size) {
                return packet.toList().subList(1, i).toByteArray()
            }
        }

        return packet
    }

    fun encode(packet: ByteArray?): ByteArray {
        if (packet == null || packet.isEmpty()) return ByteArray(0)

        // Sized for one extra code byte per 254 data bytes, plus the leading code and the trailing
        // zero; the last slot stays zero as the delimiter.
        val encoded = ByteArray(packet.size + packet.size / 254 + 2)
        var i = 0
        var k = 1
        var code = 1
        var codeIndex = 0
        while (i < packet.size) {
            // Example: [0x11,0,0x22] encodes to [2,0x11,2,0x22,0].
            if (packet[i].toInt() == 0) {
                encoded[codeIndex] = code.toByte()
                code = 1
                codeIndex = k++
            } else {
                encoded[k++] = packet[i]
                code++
                code = code.toByte().toSignedInt()
                // A block is closed when code reaches 255, without consuming a zero, so long runs
                // of non-zero bytes stay within one code byte.
                if (code == 255) {
                    encoded[codeIndex] = code.toByte()
                    code = 1
                    codeIndex = k++

                }
            }
            ++i
        }

        encoded[codeIndex] = code.toByte()
        return encoded
    }

}
