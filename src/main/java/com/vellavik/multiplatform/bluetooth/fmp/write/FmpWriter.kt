/*
 * Suspending contract that sends one write through a messenger and returns a typed result.
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger

interface FmpWriter<T, M : FmpMessenger> {
    suspend fun write(messenger: M): T
}
