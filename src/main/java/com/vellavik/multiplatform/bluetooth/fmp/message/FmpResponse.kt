/*
 * Represents an answer in either protocol version and turns it back into a wire message or into
 * typed payloads. payloads scans the carried message by reflection for Wire-annotated fields,
 * skips id, return_code and generic_response, then drops nulls, empty lists and enums whose value
 * is 0. For a V2.Response with only live_data set, payloads is [that LiveData] and
 * payload(LiveData::class) returns it. A response made by createGeneric carries no message, so its
 * payloads are empty.
 */
package com.vellavik.multiplatform.bluetooth.fmp.message

import com.squareup.wire.Message
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.vellavik.fmpprotobuf.V1
import com.vellavik.fmpprotobuf.V2
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import kotlin.reflect.KClass

/**
 * A device's answer: its return code, the id of the request it answers (V2 only) and the message it
 * carries, whose set fields are the payload.
 */
class FmpResponse private constructor(
    override val fmpVersion: FmpVersion,
    override val originAddress: FmpAddress?,
    override val targetAddress: FmpAddress?,
    val requestId: Int?,
    val returnCode: ReturnCode,
    val message: Message<*, *>?,
) : FmpMessage {

    /**
     * A carried V2.Response is re-stamped with the given id; any other carried message, such as a
     * V1, goes out unchanged whatever the id.
     */
    override val generatePayload: (requestId: Int) -> Message<*, *> = { id ->
        when (message) {
            is V2.Response -> V2(response = message.copy(id = id))
            // Without a message, a bare return-code response is built for the version, and a V2
            // one gets the given id.
            null -> when (fmpVersion) {
                // V1 carries no id, so only the return code goes out.
                FmpVersion.V1 -> V1(generic_response = V1.MessageResponse(return_code = returnCode))
                else -> V2(response = V2.Response(id = id, return_code = returnCode))
            }
            else -> message
        }
    }

    /**
     * The fields of the carried message that are set, except the request id and the return code.
     */
    val payloads: List<Any>
        get() = message?.let { msg ->
            msg.javaClass.declaredFields
                .filter { it.getAnnotation(WireField::class.java) != null }
                .filter { it.name != "id" && it.name != "return_code" && it.name != "generic_response" }
                .mapNotNull { field -> field.isAccessible = true; field.get(msg) }
                .filter { (it !is List<*> || it.isNotEmpty()) && (it !is WireEnum || it.value != 0) }
        }.orEmpty()

    /**
     * The payload of type [clazz], or null if the response carries none.
     */
    fun <T : Any> payload(clazz: KClass<T>): T? =
        payloads.firstOrNull { clazz.isInstance(it) }?.let { clazz.javaObjectType.cast(it) }

    override fun toString(): String =
        "FmpResponse($fmpVersion, $originAddress -> $targetAddress, requestId: $requestId, $returnCode, $message)"

    companion object {
        /**
         * A V1 message without generic_response counts as NO_ERROR; requestId and both addresses
         * stay null.
         */
        fun of(message: V1): FmpResponse = FmpResponse(
            FmpVersion.V1, null, null, null,
            message.generic_response?.return_code ?: ReturnCode.NO_ERROR, message
        )

        /**
         * Keeps the device's id and return code, so requestId names the request this answers.
         */
        fun of(originAddress: FmpAddress, targetAddress: FmpAddress, response: V2.Response): FmpResponse =
            FmpResponse(FmpVersion.V2, originAddress, targetAddress, response.id, response.return_code, response)

        /**
         * For reporting only a return code: message is null, so generatePayload takes its null
         * branch.
         */
        fun createGeneric(
            fmpVersion: FmpVersion,
            originAddress: FmpAddress? = null,
            targetAddress: FmpAddress? = null,
            requestId: Int? = null,
            returnCode: ReturnCode,
        ): FmpResponse = FmpResponse(fmpVersion, originAddress, targetAddress, requestId, returnCode, null)
    }
}
