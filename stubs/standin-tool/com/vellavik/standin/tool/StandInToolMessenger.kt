// Stand-in for the platform's Bluetooth link to a tool (what the app's BLE layer hands the features
// as an FmpMessenger): each request is framed by the project's own encoder, written to a
// StandInTool, and its notification frames are put together again by the project's
// FmpNotificationDecoder in BLE-sized parts. Not a Bluetooth stack; a plain host stand-in.
package com.vellavik.standin.tool

import com.vellavik.fmpprotobuf.scheme.BleOptimization
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.BluetoothException
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpNotificationDecoder
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpEvent
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpMessage
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.bluetooth.fmp.write.FmpWriteCommand
import kotlin.reflect.KClass

class StandInToolMessenger(
    private val tool: StandInTool,
    override val fmpV2Support: Boolean = true,
    /** The size of one BLE notification part. */
    private val mtu: Int = 20,
) : FmpMessenger {
    override val address: String get() = tool.address
    override var lastBleOptimization: BleOptimization? = null
    override var lastKnownConnectivityEvent: FmpEvent.Connectivity? = null

    private var requestId = 0
    private val received = mutableListOf<FmpResponse>()
    private var decodeError: Throwable? = null
    private val decoder = FmpNotificationDecoder(tool.address, object : FmpNotificationDecoder.Listener {
        override fun onFmpEvent(event: FmpEvent) {
            if (event is FmpEvent.Connectivity) lastKnownConnectivityEvent = event
        }
        override fun onFmpResponse(response: FmpResponse) {
            received += response
        }
        override fun onDecodeError(cause: Throwable) {
            decodeError = cause
        }
    })

    override suspend fun call(request: FmpMessage, options: FmpRequestOptions): FmpResponse {
        val id = ++requestId
        received.clear()
        decodeError = null
        tool.onWrite(request.encode(id)).forEach { frame ->
            frame.toList().chunked(mtu).forEach { part -> decoder.onNotificationPart(part.toByteArray()) { id } }
        }
        decodeError?.let { throw it }
        return received.firstOrNull { it.requestId == id } ?: throw BluetoothException.NotReachable(tool.address)
    }

    override suspend fun <T> set(fmpSetCommand: FmpSetCommand<T>): T =
        (if (fmpV2Support) fmpSetCommand.setterV2 else fmpSetCommand.setterV1).set(this)

    override suspend fun <T> read(fmpReadCommand: FmpReadCommand<T>): T =
        (if (fmpV2Support) fmpReadCommand.readerV2 else fmpReadCommand.readerV1).read(this)

    override suspend fun <T> write(fmpWriteCommand: FmpWriteCommand<T>): T =
        (if (fmpV2Support) fmpWriteCommand.writerV2 else fmpWriteCommand.writerV1).write(this)

    override suspend fun <T : Any> request(fmpRequest: FmpRequest, clazz: KClass<T>, options: FmpRequestOptions): T {
        val response = call(fmpRequest, options)
        if (response.returnCode != ReturnCode.NO_ERROR) throw FmpException.ResponseError(response.returnCode)
        return response.payload(clazz) ?: throw FmpException.ResponseError(response.returnCode)
    }
}
