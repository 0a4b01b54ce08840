/*
 * Gathers the shared API singletons behind one object as a single entry point for callers.
 */
package com.vellavik.multiplatform.network

object AuthenticatedApi {
    val auth: SharedAuthenticatedAuthApi = SharedAuthenticatedAuthApi
    val product: SharedAuthenticatedProductApi = SharedAuthenticatedProductApi
    val machine: SharedAuthenticatedMachineApi = SharedAuthenticatedMachineApi
    val firmwareUpdates: SharedAuthenticatedFirmwareUpdatesApi = SharedAuthenticatedFirmwareUpdatesApi
    val telemetry: SharedAuthenticatedTelemetryApi = SharedAuthenticatedTelemetryApi
    /**
     * Typed as LenientWebViewsApi rather than an authenticated interface.
     */
    val webViews: LenientWebViewsApi = SharedLenientWebViewsApi
}
