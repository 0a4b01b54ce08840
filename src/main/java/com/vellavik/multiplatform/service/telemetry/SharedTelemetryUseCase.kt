/*
 * Provides the DefaultTelemetryUseCase behaviour with all default dependencies.
 */
package com.vellavik.multiplatform.service.telemetry

class SharedTelemetryUseCase : TelemetryUseCase by DefaultTelemetryUseCase()
