package com.vellavik.multiplatform.service.telemetry

import kotlinx.serialization.Serializable

/**
 * Telemetry message that holds all relevant information for sending a device history to the server
 *
 * @property materialNumber material number of the machine
 * @property serialNumber serial number of the machine
 * @property deviceHistory base64 encoded raw device history data
 */
@Serializable
public data class TelemetryRequest(
    val materialNumber: String,
    val serialNumber: String,
    val deviceHistory: String,
)
