/*
 * Builds a BleSignal from an RSSI alone, deriving its strength, or from a strength alone.
 */
@file:JvmName("BleSignalKt")

package com.vellavik.multiplatform.bluetooth

fun BleSignal(rssi: Int) = BleSignal(rssi, BleSignal.Strength.fromRssi(rssi))

fun BleSignal(strength: BleSignal.Strength) = BleSignal(BleSignal.UNKNOWN_RSSI, strength)
