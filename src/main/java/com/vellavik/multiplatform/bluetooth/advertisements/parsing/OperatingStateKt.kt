/*
 * Turns an error flag into Error when true, otherwise Normal.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

internal fun OperatingState(error: Boolean) = if (error)
    OperatingState.Error
else
    OperatingState.Normal
