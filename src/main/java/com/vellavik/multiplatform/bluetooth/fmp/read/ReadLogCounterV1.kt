/*
 * Reads the log counters with one messenger.read of FmpLogData and copies its counts field by
 * field into a LogCounter, wrapping each one as a LogUInt32Value; no request number is sent from
 * here.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

class ReadLogCounterV1() : FmpReader<LogCounter, FmpMessenger> {
    override suspend fun read(messenger: FmpMessenger): LogCounter {
        // Each count_ field maps to the same name without that prefix, except count_overtemp,
        // which feeds battery_over_temperature_error.
        return messenger.read(
            FmpReadCommand.FmpLogData()
        ).let { logData ->
            LogCounter(
                charge_t30 = logData.count_charge_t30.toLogUIntValue(),
                charge_t3040 = logData.count_charge_t3040.toLogUIntValue(),
                charge_t4050 = logData.count_charge_t4050.toLogUIntValue(),
                charge_t5060 = logData.count_charge_t5060.toLogUIntValue(),
                charge_t6070 = logData.count_charge_t6070.toLogUIntValue(),
                charge_t70 = logData.count_charge_t70.toLogUIntValue(),
                ble_poweron = logData.count_ble_poweron.toLogUIntValue(),
                battery_over_temperature_error = logData.count_overtemp.toLogUIntValue(),

                // LogData V1 carries no fast power-smiley count.
                power_smiley_fast = null,

                water_shutdown = logData.count_water_shutdown.toLogUIntValue()
            )
        }
    }
}
