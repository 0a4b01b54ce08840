/*
 * Builds a LogDuration summary from a single FmpLogData read, converting each per-mode time with
 * toUIntValue and setting the total to the manual-mode time plus the automatic-mode time.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.scheme.LogDuration
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

class ReadLogDurationV1 : FmpReader<LogDuration, FmpMessenger> {

    override suspend fun read(messenger: FmpMessenger): LogDuration {
        val response = messenger.read(FmpReadCommand.FmpLogData())

        // These two times are kept unconverted so they can be summed before conversion; for
        // example, 100 manual seconds and 20 automatic seconds give a time_total_s of 120.
        val timeAutomodeS = response.time_automode_s
        val timeManmodeS = response.time_manmode_s

        return LogDuration(
            time_charge_s = response.time_chargemode_s?.toUIntValue(),
            time_discharge_s = response.time_dischargemode_s?.toUIntValue(),
            time_standby_s = response.time_standbymode_s?.toUIntValue(),
            time_manmode_s = response.time_manmode_s?.toUIntValue(),
            time_automode_s = response.time_automode_s?.toUIntValue(),
            time_max_motor_on_s = response.time_motor_on_max_s?.toUIntValue(),
            time_total_s = (timeManmodeS + timeAutomodeS).toUIntValue(),
        )
    }
}
