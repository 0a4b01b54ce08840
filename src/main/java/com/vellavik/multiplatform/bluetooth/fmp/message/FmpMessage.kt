/*
 * Converts FMP messages to and from wire frames. encode builds a frame as version byte, an address
 * byte for versions other than V1, the protobuf payload and a big-endian CRC16, then COBS-encodes
 * it. decode undoes the COBS step and checks the CRC. It falls back to CobsUtils.decode2 on a
 * mismatch, and if that also fails it returns a SIGNATURE_INVALID response. Verified bytes are
 * routed by their version byte to the V1 or V2 parser, which return requests, responses or events.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.toSignedInt
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpConnectionLogger
import com.vellavik.multiplatform.bluetooth.fmp.cobs.CRC16
import com.vellavik.multiplatform.bluetooth.fmp.cobs.CobsUtils
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import com.squareup.wire.Message

sealed interface FmpMessage {
    val fmpVersion: FmpVersion
    val originAddress: FmpAddress?
    val targetAddress: FmpAddress?

    val generatePayload: (requestId: Int) -> Message<*, *>
    fun encode(requestId: Int): ByteArray {
        val firstHeaderByte = byteArrayOf(fmpVersion.sendId)
        val secondHeaderByte = when (fmpVersion) {
            FmpVersion.V1 -> byteArrayOf()

            else -> {
                require(originAddress != null) {
                    "FMP ${fmpVersion.name} requires an address for the origin!"
                }
                require(targetAddress != null) {
                    "FMP ${fmpVersion.name} requires an address for the target!"
                }
                // The target goes in the high nibble and the origin in the low nibble; target 2
                // and origin 1 give 0x21, which createFmpMessage splits back.
                byteArrayOf(((targetAddress!!.toInt() shl 4) or originAddress!!.toInt()).toByte())
            }
        }

        val payload = generatePayload(requestId).encode()
        val packet = firstHeaderByte + secondHeaderByte + payload
        val checksum = CRC16.crc16(packet)
        // The checksum is covered over the header and payload only, and is sent high byte first.
        val checkBits = byteArrayOf(((checksum shr 8) and 0xFF).toByte(), ((checksum and 0xFF)).toByte())
        val fmpPacketWithCheckSum = packet + checkBits
        return CobsUtils.encode(fmpPacketWithCheckSum)
    }


    companion object {

        fun decode(
            encoded: ByteArray,
            lastRequestId: () -> Int? = { null },
        ): FmpMessage {

            FmpConnectionLogger.logCobsResponseDecoding(encoded)

            // A leading zero is the delimiter of a previous frame and would make CobsUtils.decode
            // stop early.
            val encodedWithoutZerothByte = if (encoded[0] == 0.toByte()) {
                encoded.drop(1).toByteArray()
            } else {
                encoded
            }

            val fmpPackageBytes = encodedWithoutZerothByte
                .let {
                    CobsUtils.decode(it)
                }

            val fmpPackage = fmpPackageBytes.dropLast(2).toByteArray()

            val expectedCheckSumHi = fmpPackageBytes.takeLast(2)
            // An empty or one-byte COBS result throws here instead of reaching the fallback.
            if (expectedCheckSumHi.size != 2) throw IllegalArgumentException("no checksum")

            val expectedCheckSum = (expectedCheckSumHi[0].toSignedInt() shl 8) or expectedCheckSumHi[1].toSignedInt()

            val computedCheckSum = CRC16.crc16(fmpPackage)

            return if (expectedCheckSum.toInt() == computedCheckSum.toInt()) {
                createFmpMessage(fmpPayload = fmpPackage)
            } else {
                // Fall back to the alternative COBS decoding if the checksum does not match
                val alternativePackageBytes = CobsUtils.decode2(encodedWithoutZerothByte)

                val alternativeFmpPackage = alternativePackageBytes.dropLast(2).toByteArray()
                val alternativeCheckSumBytes = alternativePackageBytes.takeLast(2)
                val alternativeExpectedCheckSum = if (alternativeCheckSumBytes.size == 2) {
                    (alternativeCheckSumBytes[0].toSignedInt() shl 8) or alternativeCheckSumBytes[1].toSignedInt()
                } else {
                    null
                }


                if (alternativeExpectedCheckSum?.toInt() == CRC16.crc16(alternativeFmpPackage).toInt()) {
                    createFmpMessage(fmpPayload = alternativeFmpPackage)
                } else {
                    // fmpPackage is the unverified result of the first decoder; its version and
                    // address bytes are still read to address the error. A missing request id
                    // becomes -1.
                    createBadChecksumMessage(fmpPackage, lastRequestId())
                }
            }
        }

        private fun createFmpMessage(fmpPayload: ByteArray): FmpMessage {
            return when (FmpVersion.from(fmpPayload[0])) {
                FmpVersion.V1 -> {
                    FmpV1MessageParser.parse(messageData = fmpPayload.drop(1).toByteArray())
                }

                FmpVersion.V2 -> {
                    // For example, 0x21 gives origin 1 (low nibble) and target 2 (high nibble).
                    val addresses = fmpPayload[1].toSignedInt()
                    FmpV2MessageParser.parse(
                        originAddress = addresses.fromAddress(),
                        targetAddress = addresses.toAddress(),
                        messageData = fmpPayload.drop(2).toByteArray()
                    )
                }

                FmpVersion.Unknown -> throw IllegalStateException("Unknown FMP Message version for payload: ${fmpPayload.getOrNull(0)}")
            }
        }

        private fun createBadChecksumMessage(
            fmpPackage: ByteArray,
            lastRequestId: Int?,
        ): FmpMessage {
            val addresses = fmpPackage[1].toSignedInt()
            val fmpVersion = FmpVersion.from(fmpPackage[0])
            val originAddress = addresses.fromAddress()
            val targetAddress = addresses.toAddress()
            return FmpResponse.createGeneric(fmpVersion, originAddress, targetAddress, lastRequestId ?: -1, ReturnCode.SIGNATURE_INVALID)
        }

        private fun Int.fromAddress(): FmpAddress {
            return FmpAddress.fromByteOrThrow((this and 0xF).toByte())
        }

        private fun Int.toAddress(): FmpAddress {
            return FmpAddress.fromByteOrThrow(((this and 0xF0) shr 4).toByte())
        }
    }
}
