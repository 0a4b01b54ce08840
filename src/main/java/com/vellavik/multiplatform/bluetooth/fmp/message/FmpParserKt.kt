/*
 * Collects two sets of lambdas that each read one response or request field from a V1 message, so
 * code can go through the response fields or the request fields in one pass without naming each
 * one.
 */
@file:JvmName("FmpParserKt")

package com.vellavik.multiplatform.bluetooth.fmp.message

import com.vellavik.fmpprotobuf.V1

/**
 * Each lambda runs with a V1 as its receiver and returns the field as Any?, so getters for fields
 * of different types fit in one set.
 */
private typealias ResponseGetter = V1.() -> Any?

internal val FMP_V1_RESPONSES: Set<ResponseGetter> = setOf(
    { generic_response },
    { tracedata_read_response },
    { paramdata_read_response },
    { advertising_config_read_response },
    { processdata_read_response },
    { logdata_read_response },
    { logdatachargers_read_response },
    { logdatatools_read_response },
    { firmware_version_read_response },
    { sensor_state_read_response },
    { ct_control_read_response },
    { fw_update_fragment_response },
)

/**
 * Has the same function type as ResponseGetter and differs only in name, which marks these getters
 * as reading request fields.
 */
private typealias RequestGetter = V1.() -> Any?

internal val FMP_V1_REQUESTS: Set<RequestGetter> = setOf(
    { generic_read_request },
    { tracedata_write_request },
    { paramdata_write_request },
    { advertising_config_write_request },
    { com_state_indication },
    { device_identify_request },
    { led_set_request },
    { device_reset_request },
    { device_control_write_request },
    { ct_control_write_request },
    { fw_update_prepare_request },
    { fw_update_fragment_request },
    { fw_update_cancel_request },
    { fw_update_apply_request },
)
