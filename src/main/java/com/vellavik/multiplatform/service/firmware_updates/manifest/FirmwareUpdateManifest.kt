/*
 * Turns raw firmware update manifest DFU entries into typed models. Dfu() picks FmpV2 or Nordic
 * from the DFU type string and maps each raw image through Image(). Image() takes the image's own
 * target address or, if it has none, the DFU's supervisor address. The manifest itself pairs a
 * software configuration number and version with the parsed DFU list and an optional Nordic
 * bin/dat file pair. Signatures and SHA-256 payloads arrive as hex strings and go through one
 * shared helper that turns each pair of hex digits into a byte.
 */
package com.vellavik.multiplatform.service.firmware_updates.manifest

import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.utils.DeveloperException
import com.vellavik.multiplatform.utils.file.ByteStream

data class FirmwareUpdateManifest(
    val softwareConfigurationNumber: Int,
    val softwareConfigurationVersion: Int,
    val dfuList: List<Dfu>,

    val nordicManifest: NordicManifest?,
) {

    data class NordicManifest(
        val binFile: String,
        val datFile: String
    )

    sealed interface Dfu {
        val imageList: List<Image>

        data class FmpV2(
            val supervisorAddress: FmpAddress,
            val signature: String?,
            override val imageList: List<Image>
        ) : Dfu {
            // Decoded once at construction, so a signature with non-hex characters makes
            // construction throw rather than a later read. A null signature stays null.
            val signatureHexByteArray: ByteArray? = signature?.asHexToByteArray()

            // Filtered once at construction. Images built by Dfu() are all Default, so for those
            // DFUs this list is empty.
            val imageWithStreamLists: List<Image.WithStream> =
                imageList.filterIsInstance<Image.WithStream>()
        }

        data class Nordic(override val imageList: List<Image>) : Dfu
    }

    sealed interface Image {

        val filePath: String
        val targetAddress: FmpAddress
        val partNumber: Int
        val applicationVersion: Int
        val softDeviceVersion: Int?
        val bootloaderVersion: Int?
        val sha256Payload: String?

        class WithStream(
            override val filePath: String,
            override val targetAddress: FmpAddress,
            override val partNumber: Int,
            override val applicationVersion: Int,
            override val softDeviceVersion: Int?,
            override val bootloaderVersion: Int?,
            override val sha256Payload: String?,
            var stream: ByteStream,
        ) : Image

        data class Default(
            override val filePath: String,
            override val targetAddress: FmpAddress,
            override val partNumber: Int,
            override val applicationVersion: Int,
            override val softDeviceVersion: Int?,
            override val bootloaderVersion: Int?,
            override val sha256Payload: String?,
        ) : Image

        /**
         * A getter, so the hex is decoded again on every access. It is null when there is no
         * payload.
         */
        val sha256PayloadHexByteArray: ByteArray?
            get() = sha256Payload?.asHexToByteArray()
    }


    companion object {

        /**
         * The image's own target address, else the DFU's supervisor address.
         */
        @Throws(DeveloperException.DoubleBangAssertion::class)
        private fun RawFirmwareUpdateManifest.Dfu.parseTargetAddress(
            rawImage: RawFirmwareUpdateManifest.Dfu.Image,
        ): FmpAddress = FmpAddress.fromInt(rawImage.targetAddress ?: supervisorAddress)

        /**
         * Named like the type so that call sites read as a constructor. It always yields Default
         * and never WithStream.
         */
        @Throws(DeveloperException.DoubleBangAssertion::class)
        private fun Image(
            raw: RawFirmwareUpdateManifest.Dfu,
            rawImage: RawFirmwareUpdateManifest.Dfu.Image,
        ): Image =
            Image.Default(
                filePath = rawImage.filePath,
                targetAddress = raw.parseTargetAddress(rawImage),
                partNumber = rawImage.partNumber,
                applicationVersion = rawImage.applicationVersion,
                softDeviceVersion = rawImage.softDeviceVersion,
                bootloaderVersion = rawImage.bootloaderVersion,
                sha256Payload = rawImage.sha256Payload
            )

        @Throws(ManifestParsingException::class, DeveloperException.DoubleBangAssertion::class)
        fun Dfu(raw: RawFirmwareUpdateManifest.Dfu): Dfu {
                // Matching ignores case, so "FMP_V2" or "Nordic" are accepted too, and any other
                // value throws ManifestParsingException. Nordic DFUs drop the raw supervisor
                // address and signature, yet their images without a target address still fall back
                // to that supervisor address.
                return when (raw.dfuType.lowercase()) {
                        "fmp_v2" ->
                            Dfu.FmpV2(
                                supervisorAddress = FmpAddress.fromInt(raw.supervisorAddress),
                                signature = raw.signature,
                                imageList = raw.imageList.map { rawImage ->
                                    Image(raw, rawImage)
                                },
                            )

                        "nordic" -> Dfu.Nordic(
                            imageList = raw.imageList.map { rawImage ->
                                Image(raw, rawImage)
                            },
                        )

                        else -> throw ManifestParsingException(
                            "Unknown DFU type: ${raw.dfuType}"
                        )
                    }
            }
        }
    }

/** Two hex digits per byte, for example "0aff" gives [0x0a, 0xff]. */
private fun String.asHexToByteArray(): ByteArray =
    chunked(2).map { it.toInt(16).toByte() }.toByteArray()
