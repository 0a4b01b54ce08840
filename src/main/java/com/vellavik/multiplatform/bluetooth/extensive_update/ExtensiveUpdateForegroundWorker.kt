/*
 * Declares a worker contract controlled only through start and stop calls.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

interface ExtensiveUpdateForegroundWorker {
    fun start()
    fun stop()
}
