/*
 * Declares one authenticated call that uploads a telemetry container and returns nothing.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.telemetry.TelemetryContainerRequest

interface AuthenticatedTelemetryApi {
    suspend fun sendTelemetry(
        request: TelemetryContainerRequest
    )
}
