/*
 * Lets callers watch Bluetooth on/off changes until they cancel.
 */
package com.vellavik.multiplatform.bluetooth

import com.vellavik.multiplatform.utils.NativeCancelable

interface BluetoothStateChecker {
    fun observe(onUpdate: (isEnabled: Boolean) -> Unit): NativeCancelable

}
