package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.fmpprotobuf.scheme.BleOptimization
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpEvent
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpMessage
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.bluetooth.fmp.write.FmpWriteCommand
import kotlin.reflect.KClass

interface FmpMessenger {
    /**
     * Whether the connected device speaks FMP version 2; callers can choose message variants based
     * on it.
     */
    val fmpV2Support: Boolean

    /**
     * The address of the Device that the Messenger is communicating with.
     */
    val address: String

    /**
     * Mutable, so implementations can hold the most recently seen optimization and connectivity
     * event; both are null until one has been recorded.
     */
    var lastBleOptimization: BleOptimization?
    var lastKnownConnectivityEvent: FmpEvent.Connectivity?

    /**
     * Encodes the request for the [FmpRequest], sends it over BLE, receives the BLE notification, decodes it and returns the [FmpResponse].
     */
    suspend fun call(request: FmpMessage, options: FmpRequestOptions = FmpRequestOptions()): FmpResponse

    /**
     * Sends the given [fmpSetCommand] over BLE, receives the BLE notification, decodes it and returns the response as type [T].
     */
    suspend fun <T> set(fmpSetCommand: FmpSetCommand<T>): T

    /**
     * Sends the given [fmpReadCommand] over BLE, receives the BLE notification, decodes it and returns the response as type [T].
     */
    suspend fun <T> read(fmpReadCommand: FmpReadCommand<T>): T

    /**
     * Sends the given [fmpWriteCommand] over BLE, receives the BLE notification, decodes it and returns the response as type [T].
     */
    suspend fun <T> write(fmpWriteCommand: FmpWriteCommand<T>): T

    /**
     * Sends the [fmpRequest], receives the BLE notification and decodes it as [clazz]
     */
    suspend fun <T : Any> request(fmpRequest: FmpRequest, clazz: KClass<T>, options: FmpRequestOptions = FmpRequestOptions()): T
}
