package com.vellavik.multiplatform.service.telemetry

/**
 * Use case for telemetry: decides when telemetry updates are due and sends device histories.
 */
public interface TelemetryUseCase {
    /**
     * Check if a foreground telemetry update should be launched.
     */
    public suspend fun shouldLaunchForegroundTelemetryUpdate(): Boolean

    /**
     * Mark the foreground telemetry update as finished.
     */
    public suspend fun setForegroundTelemetryUpdateFinished()

    /**
     * Check whether the device history of a machine has to be sent.
     *
     * @param machineId the id of the machine we want to check
     * @return `true` if the device history should be sent.
     */
    public suspend fun shouldSendDeviceHistory(machineId: String): Boolean

    /**
     * Send the device history to the backend.
     *
     * @param request the telemetry request holding the base64 encoded device history
     */
    public suspend fun sendDeviceHistory(request: TelemetryRequest)
}
