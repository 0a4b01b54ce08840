/*
 * Lets a consumer collect found recoveries as a NativeFlow and allow republishing one.
 */
package com.vellavik.multiplatform.bluetooth.recovery

import com.vellavik.multiplatform.utils.NativeFlow

interface DfuRecoveryObserver {
    fun allowToRepublishDfuRecovery(recovery: DfuRecovery.Found)

    fun observe(): NativeFlow<DfuRecovery.Found>
}
