/*
 * Declares a one-second timeout, in milliseconds, private to this file.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

private const val UPDATE_BLUETOOTH_INFO_TIMEOUT_MS = 1_000L
