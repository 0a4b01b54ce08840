/*
 * Forwards to SetIotEnabled with the same last known mode, so its results, including the empty
 * result on null or failure, are identical.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.utils.NativeResult

class SetIotEnabledV1(
    private val lastKnownIotMode: Boolean?,
) : FmpSetter<NativeResult<Boolean>, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): NativeResult<Boolean> =
        SetIotEnabled(lastKnownIotMode).set(messenger)
}
