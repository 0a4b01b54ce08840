package com.vellavik.multiplatform.bluetooth.advertisements.parsing

import com.vellavik.fmpprotobuf.scheme.ProcessData

/**
 * @property number is the raw "Loading state" value of the advertisement.
 * @see BatteryLoadingStateKt created from advertisement
 */
enum class BatteryLoadingState(val number: Int) {
    Idle(0),
    Charge(1),
    Discharge(2),

    /**
     * Broken data (battery state missing) or an unmapped value.
     */
    Unknown(-1), ;

    /**
     * A null state maps to null. Unknown (-1) is passed to fromValue like any other number.
     */
    companion object {
        fun toBatteryState(loadingState: BatteryLoadingState?): ProcessData.BatteryState? = loadingState?.number?.let(ProcessData.BatteryState::fromValue)
    }
}
