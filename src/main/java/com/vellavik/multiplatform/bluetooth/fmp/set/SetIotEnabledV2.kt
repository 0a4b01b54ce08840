/*
 * Also delegates to SetIotEnabled unchanged, so V1 and V2 give the same outcome for every input,
 * including null and failed calls.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.utils.NativeResult

class SetIotEnabledV2(
    private val lastKnownIotMode: Boolean?,
) : FmpSetter<NativeResult<Boolean>, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): NativeResult<Boolean> =
        SetIotEnabled(lastKnownIotMode).set(messenger)
}
