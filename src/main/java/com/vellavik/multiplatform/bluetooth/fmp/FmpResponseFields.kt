/*
 * Integer field numbers for read responses named trace, parameter, advertising config, log and
 * firmware version, with separate log numbers for chargers and tools.
 */
package com.vellavik.multiplatform.bluetooth.fmp

object FmpResponseFields {
    const val V1_TRACE_DATA_READ_RESPONSE_FIELD = 11
    const val V1_PARAM_DATA_READ_RESPONSE_FIELD = 21
    const val V1_ADVERTISING_CONFIG_READ_RESPONSE_FIELD = 31
    const val V1_LOG_DATA_READ_RESPONSE_FIELD = 50
    const val V1_LOG_DATA_CHARGERS_READ_RESPONSE_FIELD = 51
    const val V1_LOG_DATA_TOOLS_READ_RESPONSE_FIELD = 52
    const val V1_FIRMWARE_VERSION_READ_RESPONSE_FIELD = 110
}
