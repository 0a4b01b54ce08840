package com.vellavik.multiplatform.service.telemetry

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Telemetry container that holds a list of [TelemetryRequest]
 *
 * @property telemetryList List of Telemetry request items
 */
@Serializable
public data class TelemetryContainerRequest(
    /**
     * List of device histories to send.
     */
    @SerialName("telemetries")
    public val telemetryList: List<TelemetryRequest>,
)
