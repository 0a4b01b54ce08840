/*
 * Models a firmware update manifest for kotlinx.serialization, accepting both snake_case and
 * camelCase keys for most values. Each pair is kept as two nullable fields, and a merged property
 * prefers the snake_case value, falling back to the camelCase one. In the nested Dfu and Image
 * classes the merged values are transient initializers, so they are computed as each object is
 * built, and a missing required value throws ManifestParsingException at that point.
 */
package com.vellavik.multiplatform.service.firmware_updates.manifest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The configuration number and version are merged in getters rather than stored, so they are
 * re-evaluated on every read and stay null when neither spelling is present.
 */
@Serializable
data class RawFirmwareUpdateManifest private constructor(
    @SerialName("software_configuration_number")
    private val softwareConfigurationNumberNewFormat: Int?,

    @SerialName("softwareConfigurationNumber")
    private val softwareConfigurationNumberOldFormat: Int?,

    @SerialName("software_configuration_version")
    private val softwareConfigurationVersionNewFormat: Int?,

    @SerialName("softwareConfigurationVersion")
    private val softwareConfigurationVersionOldFormat: Int?,

    @SerialName("dfu")
    val rawDfuList: List<Dfu>?,

    @SerialName("manifest")
    val nordicManifest: NordicManifest?
) {
    /**
     * Software configuration number, falling back to the older "softwareConfigurationNumber" field.
     */
    val softwareConfigurationNumber: Int?
        get() = softwareConfigurationNumberNewFormat ?: softwareConfigurationNumberOldFormat

    /**
     * Software configuration version, falling back to the older "softwareConfigurationVersion" field.
     */
    val softwareConfigurationVersion: Int?
        get() = softwareConfigurationVersionNewFormat ?: softwareConfigurationVersionOldFormat

    /**
     * One DFU entry, holding its images plus the supervisor address and DFU type merged from
     * either key spelling.
     */
    @Serializable
    data class Dfu(
        @SerialName("fmp_supervisor_address")
        val supervisorAddressNewFormat: Int?,

        @SerialName("fmpSupervisorAddress")
        val supervisorAddressOldFormat: Int?,

        @SerialName("dfu_type")
        private val dfuTypeNonImageFormat: String?,

        val signature: String?,

        @SerialName("images")
        val imageList: List<Image>
    ) {
        /**
         * If neither address key has a value, the address is 0; for example, only
         * "fmpSupervisorAddress": 5 gives 5.
         */
        @Transient
        val supervisorAddress: Int = supervisorAddressNewFormat ?: supervisorAddressOldFormat ?: 0

        /**
         * The entry's own "dfu_type" wins; otherwise the first image's merged type is used. An
         * empty image list makes first() throw NoSuchElementException rather than
         * ManifestParsingException.
         */
        @Transient
        val dfuType: String = dfuTypeNonImageFormat ?: imageList.first().dfuType
        ?: throw ManifestParsingException("Could not parse DFU type")


        /**
         * One firmware file in a DFU entry; most of its values may come from either of two key
         * names.
         */
        @Serializable
        data class Image(
            @SerialName("file")
            val filePath: String,

            @SerialName("dfu_type")
            val dfuTypeNewFormat: String?,

            @SerialName("dfuType")
            val dfuTypeOldFormat: String?,

            @SerialName("part_number")
            val partNumberNewFormat: Int?,

            @SerialName("partNumber")
            val partNumberOldFormat: Int?,

            @SerialName("application_version")
            val applicationVersionNewFormat: Int?,

            @SerialName("applicationVersion")
            val applicationVersionOldFormat: Int?,

            @SerialName("softdevice_version")
            val softDeviceVersionNewFormat: Int?,

            @SerialName("softdeviceVersion")
            val softDeviceVersionOldFormat: Int?,

            @SerialName("bootloader_version")
            val bootloaderVersionNewFormat: Int?,

            @SerialName("bootloaderVersion")
            val bootloaderVersionOldFormat: Int?,

            @SerialName("target_address")
            val targetAddressNewFormat: Int?,

            @SerialName("targetAddress")
            val targetAddressOldFormat: Int?,

            @SerialName("sha256_payload")
            val sha256PayloadNewFormat: String?,

            @SerialName("sha256File")
            val sha256PayloadOldFormat: String?,
        ) {
            // Required: with neither "part_number" nor "partNumber", building the image fails.
            @Transient
            val partNumber: Int =
                partNumberNewFormat ?: partNumberOldFormat ?: throw ManifestParsingException("Part number not found")

            // Optional here, but it becomes the entry's type when the entry has no "dfu_type" and
            // this is the first image.
            @Transient
            val dfuType: String? = dfuTypeNewFormat ?: dfuTypeOldFormat

            // Required, like the part number.
            @Transient
            val applicationVersion: Int = applicationVersionNewFormat
                ?: applicationVersionOldFormat ?: throw ManifestParsingException("Application version not found")

            // Optional, so no exception; null when both spellings are absent.
            @Transient
            val softDeviceVersion: Int? = softDeviceVersionNewFormat ?: softDeviceVersionOldFormat
            @Transient
            val bootloaderVersion: Int? = bootloaderVersionNewFormat ?: bootloaderVersionOldFormat
            @Transient
            val targetAddress: Int? = targetAddressNewFormat ?: targetAddressOldFormat
            // The two spellings are different keys, "sha256_payload" and "sha256File", not just a
            // change of case.
            @Transient
            val sha256Payload: String? = sha256PayloadNewFormat ?: sha256PayloadOldFormat
        }
    }

    /**
     * Holds the "manifest" object, whose application entry is required.
     */
    @Serializable
    data class NordicManifest(
        val application: Application
    ) {
        /**
         * Both file names are non-null strings, so neither may be null in the manifest.
         */
        @Serializable
        data class Application(
            @SerialName("bin_file")
            val binFile: String,

            @SerialName("dat_file")
            val datFile: String
        )
    }
}
