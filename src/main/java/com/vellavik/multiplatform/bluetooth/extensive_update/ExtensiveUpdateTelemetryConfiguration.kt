package com.vellavik.multiplatform.bluetooth.extensive_update

/**
 * Extensive update telemetry options.
 */
enum class ExtensiveUpdateTelemetryConfiguration {

    /**
     * Read telemetry one by one
     */
    Single,

    /**
     * Read multiple telemetry entries
     */
    Multiple,

    /**
     * No telemetry upload
     */
    None;

    /** true if telemetry should be read and uploaded */
    val isValid get() = this != None
}
