/*
 * Carries one FMP version 1 message as nullable submessage fields, each at a fixed protobuf tag.
 * ADAPTER turns a V1 into bytes by writing every non-null field in tag order, followed by any
 * unknown bytes. It turns bytes back into a V1 by handing each tag to its field's adapter and
 * collecting unrecognised tags in unknownFields. equals, hashCode, toString, copy and every
 * ADAPTER method walk the same field list, so a new field has to be added to all of them.
 * MessageRequest and MessageResponse are the small nested messages behind the generic fields.
 */
package com.vellavik.fmpprotobuf

import com.vellavik.fmpprotobuf.scheme.*
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import java.time.Instant
import okio.ByteString

/**
 * An FMP version 1 message. A request asks for a message id (message_request, whose id is the tag of the response field that answers it) or carries one *_request field; a response carries one *_response field, or only generic_response with its return code.
 */
class V1(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.V1\$MessageRequest#ADAPTER",
  )
  val message_request: MessageRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.V1\$MessageResponse#ADAPTER",
  )
  val generic_response: MessageResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.V1\$MessageRequest#ADAPTER",
  )
  val generic_read_request: MessageRequest? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.vellavik.fmpprotobuf.scheme.TraceData#ADAPTER",
  )
  val tracedata_read_response: TraceData? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.vellavik.fmpprotobuf.scheme.TraceData#ADAPTER",
  )
  val tracedata_write_request: TraceData? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.vellavik.fmpprotobuf.scheme.ParamData#ADAPTER",
  )
  val paramdata_read_response: ParamData? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.vellavik.fmpprotobuf.scheme.ParamData#ADAPTER",
  )
  val paramdata_write_request: ParamData? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
  )
  val advertising_config_read_response: AdvertisingConfig? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
  )
  val advertising_config_write_request: AdvertisingConfig? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.vellavik.fmpprotobuf.scheme.ProcessData#ADAPTER",
  )
  val processdata_read_response: ProcessData? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogData#ADAPTER",
  )
  val logdata_read_response: LogData? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogDataChargers#ADAPTER",
  )
  val logdatachargers_read_response: LogDataChargers? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogDataTools#ADAPTER",
  )
  val logdatatools_read_response: LogDataTools? = null,
  @field:WireField(
    tag = 60,
    adapter = "com.vellavik.fmpprotobuf.scheme.ComState#ADAPTER",
  )
  val com_state_indication: ComState? = null,
  @field:WireField(
    tag = 61,
    adapter = "com.vellavik.fmpprotobuf.scheme.DeviceIdentify#ADAPTER",
  )
  val device_identify_request: DeviceIdentify? = null,
  @field:WireField(
    tag = 62,
    adapter = "com.vellavik.fmpprotobuf.scheme.LightControl#ADAPTER",
  )
  val led_set_request: LightControl? = null,
  @field:WireField(
    tag = 63,
    adapter = "com.vellavik.fmpprotobuf.scheme.DeviceReset#ADAPTER",
  )
  val device_reset_request: DeviceReset? = null,
  @field:WireField(
    tag = 64,
    adapter = "com.vellavik.fmpprotobuf.scheme.DeviceControl#ADAPTER",
  )
  val device_control_write_request: DeviceControl? = null,
  @field:WireField(
    tag = 70,
    adapter = "com.vellavik.fmpprotobuf.scheme.SensorState#ADAPTER",
  )
  val sensor_state_read_response: SensorState? = null,
  @field:WireField(
    tag = 80,
    adapter = "com.vellavik.fmpprotobuf.scheme.CTControl#ADAPTER",
  )
  val ct_control_read_response: CTControl? = null,
  @field:WireField(
    tag = 81,
    adapter = "com.vellavik.fmpprotobuf.scheme.CTControl#ADAPTER",
  )
  val ct_control_write_request: CTControl? = null,
  @field:WireField(
    tag = 110,
    adapter = "com.vellavik.fmpprotobuf.scheme.FirmwareVersion#ADAPTER",
  )
  val firmware_version_read_response: FirmwareVersion? = null,
  @field:WireField(
    tag = 120,
    adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare#ADAPTER",
  )
  val fw_update_prepare_request: FwUpdatePrepare? = null,
  @field:WireField(
    tag = 121,
    adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdateFragment#ADAPTER",
  )
  val fw_update_fragment_request: FwUpdateFragment? = null,
  @field:WireField(
    tag = 122,
    adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdateFragment#ADAPTER",
  )
  val fw_update_fragment_response: FwUpdateFragment? = null,
  @field:WireField(
    tag = 123,
    adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
  )
  val fw_update_cancel_request: Empty? = null,
  @field:WireField(
    tag = 124,
    adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
  )
  val fw_update_apply_request: Empty? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<V1, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin entirely; instances are built with the constructor and changed with copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // A Java caller that reaches this gets an AssertionError, so there is no builder path at all.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares the unknown bytes, then every field in declaration order; submessages compare with
  // their own equals, so equality is structural all the way down.
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips all 28 comparisons when a message is compared with itself.
    if (other === this) return true
    // Any other type is unequal, even another message holding the same fields.
    if (other !is V1) return false
    // Two messages with the same known fields differ if one was decoded with extra unknown tags,
    // since those bytes are kept and compared.
    if (unknownFields != other.unknownFields) return false
    // message_request and generic_read_request share a type but are separate fields, so the same
    // id at tag 1 and at tag 3 makes unequal messages.
    if (message_request != other.message_request) return false
    // generic_response compares its return code and unknown bytes through MessageResponse.equals.
    if (generic_response != other.generic_response) return false
    if (generic_read_request != other.generic_read_request) return false
    if (tracedata_read_response != other.tracedata_read_response) return false
    // The read and write TraceData fields are distinct in the same way, so a write request never
    // equals a read response with identical content.
    if (tracedata_write_request != other.tracedata_write_request) return false
    if (paramdata_read_response != other.paramdata_read_response) return false
    if (paramdata_write_request != other.paramdata_write_request) return false
    if (advertising_config_read_response != other.advertising_config_read_response) return false
    if (advertising_config_write_request != other.advertising_config_write_request) return false
    if (processdata_read_response != other.processdata_read_response) return false
    if (logdata_read_response != other.logdata_read_response) return false
    if (logdatachargers_read_response != other.logdatachargers_read_response) return false
    if (logdatatools_read_response != other.logdatatools_read_response) return false
    if (com_state_indication != other.com_state_indication) return false
    // device_identify, led_set, device_reset and device_control each have only a request field
    // here, with no response counterpart among the fields.
    if (device_identify_request != other.device_identify_request) return false
    if (led_set_request != other.led_set_request) return false
    if (device_reset_request != other.device_reset_request) return false
    if (device_control_write_request != other.device_control_write_request) return false
    // sensor_state has only a read response here, and no write field.
    if (sensor_state_read_response != other.sensor_state_read_response) return false
    if (ct_control_read_response != other.ct_control_read_response) return false
    if (ct_control_write_request != other.ct_control_write_request) return false
    // firmware_version likewise has only a read response.
    if (firmware_version_read_response != other.firmware_version_read_response) return false
    if (fw_update_prepare_request != other.fw_update_prepare_request) return false
    if (fw_update_fragment_request != other.fw_update_fragment_request) return false
    // fw_update_fragment is the one firmware update type with both a request field (121) and a
    // response field (122).
    if (fw_update_fragment_response != other.fw_update_fragment_response) return false
    if (fw_update_cancel_request != other.fw_update_cancel_request) return false
    if (fw_update_apply_request != other.fw_update_apply_request) return false
    // Reached only when every field matched; two messages with all fields null and no unknown
    // bytes are equal.
    return true
  }

  // Computes a 37-based polynomial over the unknown bytes and every field, then caches it. Null
  // fields count as 0 but still shift the total, so the same submessage gives a different hash at
  // a different field position.
  override fun hashCode(): Int {
    // This hashCode is the cache property inherited from Message, not a recursive call; caching
    // holds because every V1 property is a val.
    var result = hashCode
    // 0 means not yet computed; a message whose hash really comes out as 0 is recomputed on each
    // call, which costs only time.
    if (result == 0) {
      // Starting from the unknown bytes' hash keeps hashCode in line with equals, which also
      // compares those bytes.
      result = unknownFields.hashCode()
      // For example, with an unknown-bytes hash of 3 and message_request hashing to 2, this step
      // gives 3 * 37 + 2 = 113, and a null generic_response then gives 113 * 37 + 0 = 4181. Int
      // overflow wraps silently, which does no harm to a hash.
      result = result * 37 + (message_request?.hashCode() ?: 0)
      result = result * 37 + (generic_response?.hashCode() ?: 0)
      result = result * 37 + (generic_read_request?.hashCode() ?: 0)
      result = result * 37 + (tracedata_read_response?.hashCode() ?: 0)
      result = result * 37 + (tracedata_write_request?.hashCode() ?: 0)
      result = result * 37 + (paramdata_read_response?.hashCode() ?: 0)
      result = result * 37 + (paramdata_write_request?.hashCode() ?: 0)
      result = result * 37 + (advertising_config_read_response?.hashCode() ?: 0)
      result = result * 37 + (advertising_config_write_request?.hashCode() ?: 0)
      result = result * 37 + (processdata_read_response?.hashCode() ?: 0)
      result = result * 37 + (logdata_read_response?.hashCode() ?: 0)
      result = result * 37 + (logdatachargers_read_response?.hashCode() ?: 0)
      result = result * 37 + (logdatatools_read_response?.hashCode() ?: 0)
      result = result * 37 + (com_state_indication?.hashCode() ?: 0)
      result = result * 37 + (device_identify_request?.hashCode() ?: 0)
      result = result * 37 + (led_set_request?.hashCode() ?: 0)
      result = result * 37 + (device_reset_request?.hashCode() ?: 0)
      result = result * 37 + (device_control_write_request?.hashCode() ?: 0)
      result = result * 37 + (sensor_state_read_response?.hashCode() ?: 0)
      result = result * 37 + (ct_control_read_response?.hashCode() ?: 0)
      result = result * 37 + (ct_control_write_request?.hashCode() ?: 0)
      result = result * 37 + (firmware_version_read_response?.hashCode() ?: 0)
      result = result * 37 + (fw_update_prepare_request?.hashCode() ?: 0)
      result = result * 37 + (fw_update_fragment_request?.hashCode() ?: 0)
      result = result * 37 + (fw_update_fragment_response?.hashCode() ?: 0)
      result = result * 37 + (fw_update_cancel_request?.hashCode() ?: 0)
      result = result * 37 + (fw_update_apply_request?.hashCode() ?: 0)
      // Stored only after all 28 terms; two threads racing here both compute and store the same
      // value.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order, and leaves out unknownFields; a message
  // with nothing set prints V1{}.
  override fun toString(): String {
    // The parts are collected first so that joinToString puts separators only between the fields
    // that are present.
    val result = mutableListOf<String>()
    // Each value prints through its own toString, e.g.
    // message_request=MessageRequest{messageId=5}.
    if (message_request != null) result += """message_request=$message_request"""
    if (generic_response != null) result += """generic_response=$generic_response"""
    if (generic_read_request != null) result += """generic_read_request=$generic_read_request"""
    if (tracedata_read_response != null) result += """tracedata_read_response=$tracedata_read_response"""
    if (tracedata_write_request != null) result += """tracedata_write_request=$tracedata_write_request"""
    if (paramdata_read_response != null) result += """paramdata_read_response=$paramdata_read_response"""
    if (paramdata_write_request != null) result += """paramdata_write_request=$paramdata_write_request"""
    if (advertising_config_read_response != null) result += """advertising_config_read_response=$advertising_config_read_response"""
    if (advertising_config_write_request != null) result += """advertising_config_write_request=$advertising_config_write_request"""
    if (processdata_read_response != null) result += """processdata_read_response=$processdata_read_response"""
    if (logdata_read_response != null) result += """logdata_read_response=$logdata_read_response"""
    if (logdatachargers_read_response != null) result += """logdatachargers_read_response=$logdatachargers_read_response"""
    if (logdatatools_read_response != null) result += """logdatatools_read_response=$logdatatools_read_response"""
    if (com_state_indication != null) result += """com_state_indication=$com_state_indication"""
    if (device_identify_request != null) result += """device_identify_request=$device_identify_request"""
    if (led_set_request != null) result += """led_set_request=$led_set_request"""
    if (device_reset_request != null) result += """device_reset_request=$device_reset_request"""
    if (device_control_write_request != null) result += """device_control_write_request=$device_control_write_request"""
    if (sensor_state_read_response != null) result += """sensor_state_read_response=$sensor_state_read_response"""
    if (ct_control_read_response != null) result += """ct_control_read_response=$ct_control_read_response"""
    if (ct_control_write_request != null) result += """ct_control_write_request=$ct_control_write_request"""
    if (firmware_version_read_response != null) result += """firmware_version_read_response=$firmware_version_read_response"""
    if (fw_update_prepare_request != null) result += """fw_update_prepare_request=$fw_update_prepare_request"""
    if (fw_update_fragment_request != null) result += """fw_update_fragment_request=$fw_update_fragment_request"""
    if (fw_update_fragment_response != null) result += """fw_update_fragment_response=$fw_update_fragment_response"""
    if (fw_update_cancel_request != null) result += """fw_update_cancel_request=$fw_update_cancel_request"""
    if (fw_update_apply_request != null) result += """fw_update_apply_request=$fw_update_apply_request"""
    // V1(message_request = MessageRequest(5)) prints as
    // V1{message_request=MessageRequest{messageId=5}}.
    return result.joinToString(prefix = "V1{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, including unknownFields; pass null to drop a
  // field. Neither copy nor the constructor checks how many request or response fields are set, so
  // any combination can be built and encoded.
  fun copy(
    message_request: MessageRequest? = this.message_request,
    generic_response: MessageResponse? = this.generic_response,
    generic_read_request: MessageRequest? = this.generic_read_request,
    tracedata_read_response: TraceData? = this.tracedata_read_response,
    tracedata_write_request: TraceData? = this.tracedata_write_request,
    paramdata_read_response: ParamData? = this.paramdata_read_response,
    paramdata_write_request: ParamData? = this.paramdata_write_request,
    advertising_config_read_response: AdvertisingConfig? = this.advertising_config_read_response,
    advertising_config_write_request: AdvertisingConfig? = this.advertising_config_write_request,
    processdata_read_response: ProcessData? = this.processdata_read_response,
    logdata_read_response: LogData? = this.logdata_read_response,
    logdatachargers_read_response: LogDataChargers? = this.logdatachargers_read_response,
    logdatatools_read_response: LogDataTools? = this.logdatatools_read_response,
    com_state_indication: ComState? = this.com_state_indication,
    device_identify_request: DeviceIdentify? = this.device_identify_request,
    led_set_request: LightControl? = this.led_set_request,
    device_reset_request: DeviceReset? = this.device_reset_request,
    device_control_write_request: DeviceControl? = this.device_control_write_request,
    sensor_state_read_response: SensorState? = this.sensor_state_read_response,
    ct_control_read_response: CTControl? = this.ct_control_read_response,
    ct_control_write_request: CTControl? = this.ct_control_write_request,
    firmware_version_read_response: FirmwareVersion? = this.firmware_version_read_response,
    fw_update_prepare_request: FwUpdatePrepare? = this.fw_update_prepare_request,
    fw_update_fragment_request: FwUpdateFragment? = this.fw_update_fragment_request,
    fw_update_fragment_response: FwUpdateFragment? = this.fw_update_fragment_response,
    fw_update_cancel_request: Empty? = this.fw_update_cancel_request,
    fw_update_apply_request: Empty? = this.fw_update_apply_request,
    unknownFields: ByteString = this.unknownFields,
  ): V1 = V1(message_request, generic_response, generic_read_request, tracedata_read_response, tracedata_write_request, paramdata_read_response, paramdata_write_request, advertising_config_read_response, advertising_config_write_request, processdata_read_response, logdata_read_response, logdatachargers_read_response, logdatatools_read_response, com_state_indication, device_identify_request, led_set_request, device_reset_request, device_control_write_request, sensor_state_read_response, ct_control_read_response, ct_control_write_request, firmware_version_read_response, fw_update_prepare_request, fw_update_fragment_request, fw_update_fragment_response, fw_update_cancel_request, fw_update_apply_request, unknownFields)

  // Holds a single proto3 uint32 in a Kotlin Int, so unsigned values above Int.MAX_VALUE read back
  // negative (4294967295 becomes -1). With OMIT_IDENTITY, 0 is never written, so an absent id and
  // an id of 0 decode the same.
  class MessageRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val messageId: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<MessageRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Throws AssertionError like V1's builder; use copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown bytes count here, so a MessageRequest decoded with extra tags differs from a freshly
    // built one with the same id.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MessageRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (messageId != other.messageId) return false
      return true
    }

    // The same cached 37-based hash as V1; Int.hashCode is the value itself, so an unknown-bytes
    // hash of 3 and messageId 5 give 3 * 37 + 5 = 116.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + messageId.hashCode()
        hashCode = result
      }
      return result
    }

    // Always prints messageId, even 0, unlike V1's form that skips null fields.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """messageId=$messageId"""
      return result.joinToString(prefix = "MessageRequest{", separator = ", ", postfix = "}")
    }

    // Keeps the unknown bytes unless told otherwise; redact passes ByteString.EMPTY here to drop
    // them.
    fun copy(
      messageId: Int = this.messageId,
      unknownFields: ByteString = this.unknownFields,
    ): MessageRequest = MessageRequest(messageId, unknownFields)

    companion object {
      // @JvmField gives Java a static ADAPTER field. LENGTH_DELIMITED is how this message sits
      // inside its parent, and the type URL names it when it is packed in a google.protobuf.Any.
      @JvmField
      val ADAPTER: ProtoAdapter<MessageRequest> = object : ProtoAdapter<MessageRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        MessageRequest::class,
        "type.googleapis.com/FMP.V1.MessageRequest",
        Syntax.PROTO_3,
        null,
        "fmp.proto"
      ) {
        // Must match what encode writes, since a forward writer writes this size as the length
        // prefix. messageId 5 costs 2 bytes (key 0x08 plus one varint byte), 300 costs 3, and -1
        // costs 6, because it goes out as the 5-byte varint of 4294967295.
        override fun encodedSize(value: MessageRequest): Int {
          var size = value.unknownFields.size
          // Zero is skipped here exactly as in encode, so a zero id adds nothing.
          if (value.messageId != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.messageId)
          return size
        }

        // Writes the known field before the unknown bytes, so decoding and re-encoding moves any
        // unknown tags to the end.
        override fun encode(writer: ProtoWriter, value: MessageRequest) {
          if (value.messageId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.messageId)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order: the
        // unknown bytes written first here end up last, giving the same bytes as the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: MessageRequest) {
          writer.writeBytes(value.unknownFields)
          if (value.messageId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.messageId)
        }

        // Starts from 0, so a missing tag 1 yields 0; if tag 1 occurs twice the later value wins,
        // and any other tag is kept in the returned unknown bytes.
        override fun decode(reader: ProtoReader): MessageRequest {
          var messageId: Int = 0
          // forEachTag enters the nested message, loops over its tags and returns the unknown
          // bytes once the message ends.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // UINT32 decodes the varint into an Int bit for bit, so 4294967295 on the wire
              // becomes -1.
              1 -> messageId = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MessageRequest(
            messageId = messageId,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes; messageId is kept because no field is marked as redacted.
        override fun redact(value: MessageRequest): MessageRequest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixes the serial version for Java serialization of this message.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Carries one proto3 enum. NO_ERROR is both the default and the value left off the wire, so a
  // generic_response that is present but empty reads as NO_ERROR.
  class MessageResponse(
    @field:WireField(
      tag = 1,
      adapter = "com.vellavik.fmpprotobuf.scheme.ReturnCode#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val return_code: ReturnCode = ReturnCode.NO_ERROR,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<MessageResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * An unrecognised code saved in the unknown bytes makes two responses that both read NO_ERROR
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MessageResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (return_code != other.return_code) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // An enum's hashCode is based on identity, so unlike MessageRequest's, this cached value
        // can differ from one run to the next.
        result = result * 37 + return_code.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Prints return_code even when it is NO_ERROR.
      result += """return_code=$return_code"""
      return result.joinToString(prefix = "MessageResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
      return_code: ReturnCode = this.return_code,
      unknownFields: ByteString = this.unknownFields,
    ): MessageResponse = MessageResponse(return_code, unknownFields)

    companion object {
      // The same setup as MessageRequest's adapter, under this message's own type URL.
      @JvmField
      val ADAPTER: ProtoAdapter<MessageResponse> = object : ProtoAdapter<MessageResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        MessageResponse::class,
        "type.googleapis.com/FMP.V1.MessageResponse",
        Syntax.PROTO_3,
        null,
        "fmp.proto"
      ) {
        // With NO_ERROR the message costs only its unknown bytes; any other code adds one key byte
        // plus the varint of the code's number.
        override fun encodedSize(value: MessageResponse): Int {
          var size = value.unknownFields.size
          if (value.return_code != ReturnCode.NO_ERROR) size += ReturnCode.ADAPTER.encodedSizeWithTag(1, value.return_code)
          return size
        }

        // The field goes before the unknown bytes, as in MessageRequest.
        override fun encode(writer: ProtoWriter, value: MessageResponse) {
          if (value.return_code != ReturnCode.NO_ERROR) ReturnCode.ADAPTER.encodeWithTag(writer, 1, value.return_code)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode, in reverse order.
        override fun encode(writer: ReverseProtoWriter, value: MessageResponse) {
          writer.writeBytes(value.unknownFields)
          if (value.return_code != ReturnCode.NO_ERROR) ReturnCode.ADAPTER.encodeWithTag(writer, 1, value.return_code)
        }

        override fun decode(reader: ProtoReader): MessageResponse {
          // Starts at NO_ERROR, which stands when tag 1 is absent.
          var return_code: ReturnCode = ReturnCode.NO_ERROR
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                return_code = ReturnCode.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // A code number that ReturnCode doesn't list is kept as a varint unknown field at
                // tag 1, while return_code keeps its previous value (NO_ERROR if this is the
                // first). Re-encoding writes the number back from the unknown bytes, so it is not
                // lost.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return MessageResponse(
            return_code = return_code,
            unknownFields = unknownFields
          )
        }

        // Keeps return_code but drops the unknown bytes, and with them any unrecognised code
        // number saved there.
        override fun redact(value: MessageResponse): MessageResponse = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // The same fixed serial version as MessageRequest.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the whole message; Syntax.PROTO_3 marks it as a proto3 message, and the type URL
     * and source file name identify it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<V1> = object : ProtoAdapter<V1>(
      FieldEncoding.LENGTH_DELIMITED,
      V1::class,
      "type.googleapis.com/FMP.V1",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      // Sums the unknown bytes and, for each non-null field, its key, length prefix and body. It
      // must count exactly what encode writes, because a forward writer uses this total as the
      // length prefix when V1 is nested.
      override fun encodedSize(value: V1): Int {
        // Starts with the unknown bytes, which encode copies as they are.
        var size = value.unknownFields.size
        // Tags 1 to 15 need a one-byte key, so message_request with messageId 5 costs 1 key byte +
        // 1 length byte + 2 body bytes = 4 bytes.
        if (value.message_request != null) size += MessageRequest.ADAPTER.encodedSizeWithTag(1, value.message_request)
        if (value.generic_response != null) size += MessageResponse.ADAPTER.encodedSizeWithTag(2, value.generic_response)
        if (value.generic_read_request != null) size += MessageRequest.ADAPTER.encodedSizeWithTag(3, value.generic_read_request)
        // TraceData at tag 11 also takes a one-byte key; its body size comes from TraceData's own
        // adapter.
        if (value.tracedata_read_response != null) size += TraceData.ADAPTER.encodedSizeWithTag(11, value.tracedata_read_response)
        if (value.tracedata_write_request != null) size += TraceData.ADAPTER.encodedSizeWithTag(12, value.tracedata_write_request)
        // From tag 16 up the key takes two bytes, so paramdata at 21, firmware_version at 110 and
        // the firmware update fields at 120 to 124 each start with a 2-byte key.
        if (value.paramdata_read_response != null) size += ParamData.ADAPTER.encodedSizeWithTag(21, value.paramdata_read_response)
        if (value.paramdata_write_request != null) size += ParamData.ADAPTER.encodedSizeWithTag(22, value.paramdata_write_request)
        if (value.advertising_config_read_response != null) size += AdvertisingConfig.ADAPTER.encodedSizeWithTag(31, value.advertising_config_read_response)
        if (value.advertising_config_write_request != null) size += AdvertisingConfig.ADAPTER.encodedSizeWithTag(32, value.advertising_config_write_request)
        if (value.processdata_read_response != null) size += ProcessData.ADAPTER.encodedSizeWithTag(41, value.processdata_read_response)
        if (value.logdata_read_response != null) size += LogData.ADAPTER.encodedSizeWithTag(50, value.logdata_read_response)
        if (value.logdatachargers_read_response != null) size += LogDataChargers.ADAPTER.encodedSizeWithTag(51, value.logdatachargers_read_response)
        if (value.logdatatools_read_response != null) size += LogDataTools.ADAPTER.encodedSizeWithTag(52, value.logdatatools_read_response)
        if (value.com_state_indication != null) size += ComState.ADAPTER.encodedSizeWithTag(60, value.com_state_indication)
        if (value.device_identify_request != null) size += DeviceIdentify.ADAPTER.encodedSizeWithTag(61, value.device_identify_request)
        if (value.led_set_request != null) size += LightControl.ADAPTER.encodedSizeWithTag(62, value.led_set_request)
        if (value.device_reset_request != null) size += DeviceReset.ADAPTER.encodedSizeWithTag(63, value.device_reset_request)
        if (value.device_control_write_request != null) size += DeviceControl.ADAPTER.encodedSizeWithTag(64, value.device_control_write_request)
        if (value.sensor_state_read_response != null) size += SensorState.ADAPTER.encodedSizeWithTag(70, value.sensor_state_read_response)
        if (value.ct_control_read_response != null) size += CTControl.ADAPTER.encodedSizeWithTag(80, value.ct_control_read_response)
        if (value.ct_control_write_request != null) size += CTControl.ADAPTER.encodedSizeWithTag(81, value.ct_control_write_request)
        if (value.firmware_version_read_response != null) size += FirmwareVersion.ADAPTER.encodedSizeWithTag(110, value.firmware_version_read_response)
        if (value.fw_update_prepare_request != null) size += FwUpdatePrepare.ADAPTER.encodedSizeWithTag(120, value.fw_update_prepare_request)
        if (value.fw_update_fragment_request != null) size += FwUpdateFragment.ADAPTER.encodedSizeWithTag(121, value.fw_update_fragment_request)
        if (value.fw_update_fragment_response != null) size += FwUpdateFragment.ADAPTER.encodedSizeWithTag(122, value.fw_update_fragment_response)
        // A present Empty still counts. If it encodes to nothing, fw_update_cancel_request costs a
        // 2-byte key plus a zero length, 3 bytes in all, which is how a command with no body
        // differs from a null field.
        if (value.fw_update_cancel_request != null) size += Empty.ADAPTER.encodedSizeWithTag(123, value.fw_update_cancel_request)
        if (value.fw_update_apply_request != null) size += Empty.ADAPTER.encodedSizeWithTag(124, value.fw_update_apply_request)
        // The total leaves out V1's own key and length, which a parent adds when V1 is nested.
        return size
      }

      // Writes the present fields in ascending tag order, then the unknown bytes, so equal
      // messages give identical bytes.
      override fun encode(writer: ProtoWriter, value: V1) {
        if (value.message_request != null) MessageRequest.ADAPTER.encodeWithTag(writer, 1, value.message_request)
        if (value.generic_response != null) MessageResponse.ADAPTER.encodeWithTag(writer, 2, value.generic_response)
        if (value.generic_read_request != null) MessageRequest.ADAPTER.encodeWithTag(writer, 3, value.generic_read_request)
        if (value.tracedata_read_response != null) TraceData.ADAPTER.encodeWithTag(writer, 11, value.tracedata_read_response)
        if (value.tracedata_write_request != null) TraceData.ADAPTER.encodeWithTag(writer, 12, value.tracedata_write_request)
        if (value.paramdata_read_response != null) ParamData.ADAPTER.encodeWithTag(writer, 21, value.paramdata_read_response)
        if (value.paramdata_write_request != null) ParamData.ADAPTER.encodeWithTag(writer, 22, value.paramdata_write_request)
        if (value.advertising_config_read_response != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 31, value.advertising_config_read_response)
        if (value.advertising_config_write_request != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 32, value.advertising_config_write_request)
        if (value.processdata_read_response != null) ProcessData.ADAPTER.encodeWithTag(writer, 41, value.processdata_read_response)
        if (value.logdata_read_response != null) LogData.ADAPTER.encodeWithTag(writer, 50, value.logdata_read_response)
        if (value.logdatachargers_read_response != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 51, value.logdatachargers_read_response)
        if (value.logdatatools_read_response != null) LogDataTools.ADAPTER.encodeWithTag(writer, 52, value.logdatatools_read_response)
        if (value.com_state_indication != null) ComState.ADAPTER.encodeWithTag(writer, 60, value.com_state_indication)
        if (value.device_identify_request != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 61, value.device_identify_request)
        if (value.led_set_request != null) LightControl.ADAPTER.encodeWithTag(writer, 62, value.led_set_request)
        if (value.device_reset_request != null) DeviceReset.ADAPTER.encodeWithTag(writer, 63, value.device_reset_request)
        if (value.device_control_write_request != null) DeviceControl.ADAPTER.encodeWithTag(writer, 64, value.device_control_write_request)
        if (value.sensor_state_read_response != null) SensorState.ADAPTER.encodeWithTag(writer, 70, value.sensor_state_read_response)
        if (value.ct_control_read_response != null) CTControl.ADAPTER.encodeWithTag(writer, 80, value.ct_control_read_response)
        if (value.ct_control_write_request != null) CTControl.ADAPTER.encodeWithTag(writer, 81, value.ct_control_write_request)
        if (value.firmware_version_read_response != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 110, value.firmware_version_read_response)
        if (value.fw_update_prepare_request != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 120, value.fw_update_prepare_request)
        if (value.fw_update_fragment_request != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 121, value.fw_update_fragment_request)
        if (value.fw_update_fragment_response != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 122, value.fw_update_fragment_response)
        if (value.fw_update_cancel_request != null) Empty.ADAPTER.encodeWithTag(writer, 123, value.fw_update_cancel_request)
        if (value.fw_update_apply_request != null) Empty.ADAPTER.encodeWithTag(writer, 124, value.fw_update_apply_request)
        // Unknown bytes go last whatever their place in the input: decoding bytes that have an
        // unknown tag 13 before tag 21 and encoding them again puts tag 21 first.
        writer.writeBytes(value.unknownFields)
      }

      // Must list the same fields as the forward encode in exactly the opposite order, because
      // ReverseProtoWriter builds the output back to front; a field missing from either encoder
      // would change the bytes depending on which writer the library picks.
      override fun encode(writer: ReverseProtoWriter, value: V1) {
        // Written first, so it lands at the end, after tag 124.
        writer.writeBytes(value.unknownFields)
        if (value.fw_update_apply_request != null) Empty.ADAPTER.encodeWithTag(writer, 124, value.fw_update_apply_request)
        if (value.fw_update_cancel_request != null) Empty.ADAPTER.encodeWithTag(writer, 123, value.fw_update_cancel_request)
        if (value.fw_update_fragment_response != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 122, value.fw_update_fragment_response)
        if (value.fw_update_fragment_request != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 121, value.fw_update_fragment_request)
        if (value.fw_update_prepare_request != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 120, value.fw_update_prepare_request)
        if (value.firmware_version_read_response != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 110, value.firmware_version_read_response)
        if (value.ct_control_write_request != null) CTControl.ADAPTER.encodeWithTag(writer, 81, value.ct_control_write_request)
        if (value.ct_control_read_response != null) CTControl.ADAPTER.encodeWithTag(writer, 80, value.ct_control_read_response)
        if (value.sensor_state_read_response != null) SensorState.ADAPTER.encodeWithTag(writer, 70, value.sensor_state_read_response)
        if (value.device_control_write_request != null) DeviceControl.ADAPTER.encodeWithTag(writer, 64, value.device_control_write_request)
        if (value.device_reset_request != null) DeviceReset.ADAPTER.encodeWithTag(writer, 63, value.device_reset_request)
        if (value.led_set_request != null) LightControl.ADAPTER.encodeWithTag(writer, 62, value.led_set_request)
        if (value.device_identify_request != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 61, value.device_identify_request)
        if (value.com_state_indication != null) ComState.ADAPTER.encodeWithTag(writer, 60, value.com_state_indication)
        if (value.logdatatools_read_response != null) LogDataTools.ADAPTER.encodeWithTag(writer, 52, value.logdatatools_read_response)
        if (value.logdatachargers_read_response != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 51, value.logdatachargers_read_response)
        if (value.logdata_read_response != null) LogData.ADAPTER.encodeWithTag(writer, 50, value.logdata_read_response)
        if (value.processdata_read_response != null) ProcessData.ADAPTER.encodeWithTag(writer, 41, value.processdata_read_response)
        if (value.advertising_config_write_request != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 32, value.advertising_config_write_request)
        if (value.advertising_config_read_response != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 31, value.advertising_config_read_response)
        if (value.paramdata_write_request != null) ParamData.ADAPTER.encodeWithTag(writer, 22, value.paramdata_write_request)
        if (value.paramdata_read_response != null) ParamData.ADAPTER.encodeWithTag(writer, 21, value.paramdata_read_response)
        if (value.tracedata_write_request != null) TraceData.ADAPTER.encodeWithTag(writer, 12, value.tracedata_write_request)
        if (value.tracedata_read_response != null) TraceData.ADAPTER.encodeWithTag(writer, 11, value.tracedata_read_response)
        if (value.generic_read_request != null) MessageRequest.ADAPTER.encodeWithTag(writer, 3, value.generic_read_request)
        if (value.generic_response != null) MessageResponse.ADAPTER.encodeWithTag(writer, 2, value.generic_response)
        // Written last, so tag 1 comes first in the output.
        if (value.message_request != null) MessageRequest.ADAPTER.encodeWithTag(writer, 1, value.message_request)
      }

      // Reads tag after tag until the message ends and hands each known tag's bytes to that
      // field's adapter. Nothing checks which combination of fields arrived, so a V1 may come back
      // with several fields set, or with none.
      override fun decode(reader: ProtoReader): V1 {
        // Each local stays null unless its tag appears, which is how an absent field reaches the
        // caller.
        var message_request: MessageRequest? = null
        var generic_response: MessageResponse? = null
        var generic_read_request: MessageRequest? = null
        var tracedata_read_response: TraceData? = null
        var tracedata_write_request: TraceData? = null
        var paramdata_read_response: ParamData? = null
        var paramdata_write_request: ParamData? = null
        var advertising_config_read_response: AdvertisingConfig? = null
        var advertising_config_write_request: AdvertisingConfig? = null
        var processdata_read_response: ProcessData? = null
        var logdata_read_response: LogData? = null
        var logdatachargers_read_response: LogDataChargers? = null
        var logdatatools_read_response: LogDataTools? = null
        var com_state_indication: ComState? = null
        var device_identify_request: DeviceIdentify? = null
        var led_set_request: LightControl? = null
        var device_reset_request: DeviceReset? = null
        var device_control_write_request: DeviceControl? = null
        var sensor_state_read_response: SensorState? = null
        var ct_control_read_response: CTControl? = null
        var ct_control_write_request: CTControl? = null
        var firmware_version_read_response: FirmwareVersion? = null
        var fw_update_prepare_request: FwUpdatePrepare? = null
        var fw_update_fragment_request: FwUpdateFragment? = null
        var fw_update_fragment_response: FwUpdateFragment? = null
        var fw_update_cancel_request: Empty? = null
        var fw_update_apply_request: Empty? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, in arrival order,
        // and these become unknownFields; tags with no case here, such as 13 or 200, end up there.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later submessage replaces the earlier one rather than merging
            // with it.
            1 -> message_request = MessageRequest.ADAPTER.decode(reader)
            2 -> generic_response = MessageResponse.ADAPTER.decode(reader)
            // Tags 1 and 3 both decode with MessageRequest.ADAPTER; only the tag decides which
            // field gets the result.
            3 -> generic_read_request = MessageRequest.ADAPTER.decode(reader)
            11 -> tracedata_read_response = TraceData.ADAPTER.decode(reader)
            12 -> tracedata_write_request = TraceData.ADAPTER.decode(reader)
            21 -> paramdata_read_response = ParamData.ADAPTER.decode(reader)
            22 -> paramdata_write_request = ParamData.ADAPTER.decode(reader)
            31 -> advertising_config_read_response = AdvertisingConfig.ADAPTER.decode(reader)
            32 -> advertising_config_write_request = AdvertisingConfig.ADAPTER.decode(reader)
            41 -> processdata_read_response = ProcessData.ADAPTER.decode(reader)
            50 -> logdata_read_response = LogData.ADAPTER.decode(reader)
            51 -> logdatachargers_read_response = LogDataChargers.ADAPTER.decode(reader)
            52 -> logdatatools_read_response = LogDataTools.ADAPTER.decode(reader)
            60 -> com_state_indication = ComState.ADAPTER.decode(reader)
            61 -> device_identify_request = DeviceIdentify.ADAPTER.decode(reader)
            62 -> led_set_request = LightControl.ADAPTER.decode(reader)
            63 -> device_reset_request = DeviceReset.ADAPTER.decode(reader)
            64 -> device_control_write_request = DeviceControl.ADAPTER.decode(reader)
            70 -> sensor_state_read_response = SensorState.ADAPTER.decode(reader)
            80 -> ct_control_read_response = CTControl.ADAPTER.decode(reader)
            81 -> ct_control_write_request = CTControl.ADAPTER.decode(reader)
            110 -> firmware_version_read_response = FirmwareVersion.ADAPTER.decode(reader)
            120 -> fw_update_prepare_request = FwUpdatePrepare.ADAPTER.decode(reader)
            121 -> fw_update_fragment_request = FwUpdateFragment.ADAPTER.decode(reader)
            122 -> fw_update_fragment_response = FwUpdateFragment.ADAPTER.decode(reader)
            // Decoding an Empty leaves a non-null value, so a cancel or apply request with no body
            // is still seen as present.
            123 -> fw_update_cancel_request = Empty.ADAPTER.decode(reader)
            124 -> fw_update_apply_request = Empty.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, so the list order cannot swap two
        // fields of the same type, such as the TraceData pair.
        return V1(
          message_request = message_request,
          generic_response = generic_response,
          generic_read_request = generic_read_request,
          tracedata_read_response = tracedata_read_response,
          tracedata_write_request = tracedata_write_request,
          paramdata_read_response = paramdata_read_response,
          paramdata_write_request = paramdata_write_request,
          advertising_config_read_response = advertising_config_read_response,
          advertising_config_write_request = advertising_config_write_request,
          processdata_read_response = processdata_read_response,
          logdata_read_response = logdata_read_response,
          logdatachargers_read_response = logdatachargers_read_response,
          logdatatools_read_response = logdatatools_read_response,
          com_state_indication = com_state_indication,
          device_identify_request = device_identify_request,
          led_set_request = led_set_request,
          device_reset_request = device_reset_request,
          device_control_write_request = device_control_write_request,
          sensor_state_read_response = sensor_state_read_response,
          ct_control_read_response = ct_control_read_response,
          ct_control_write_request = ct_control_write_request,
          firmware_version_read_response = firmware_version_read_response,
          fw_update_prepare_request = fw_update_prepare_request,
          fw_update_fragment_request = fw_update_fragment_request,
          fw_update_fragment_response = fw_update_fragment_response,
          fw_update_cancel_request = fw_update_cancel_request,
          fw_update_apply_request = fw_update_apply_request,
          unknownFields = unknownFields
        )
      }

      // Redacts each present submessage through its own adapter and drops V1's unknown bytes,
      // while null fields stay null. Through MessageRequest and MessageResponse, this keeps
      // messageId and return_code and removes only their unknown bytes.
      override fun redact(value: V1): V1 = value.copy(
        message_request = value.message_request?.let(MessageRequest.ADAPTER::redact),
        generic_response = value.generic_response?.let(MessageResponse.ADAPTER::redact),
        generic_read_request = value.generic_read_request?.let(MessageRequest.ADAPTER::redact),
        tracedata_read_response = value.tracedata_read_response?.let(TraceData.ADAPTER::redact),
        tracedata_write_request = value.tracedata_write_request?.let(TraceData.ADAPTER::redact),
        paramdata_read_response = value.paramdata_read_response?.let(ParamData.ADAPTER::redact),
        paramdata_write_request = value.paramdata_write_request?.let(ParamData.ADAPTER::redact),
        advertising_config_read_response = value.advertising_config_read_response?.let(AdvertisingConfig.ADAPTER::redact),
        advertising_config_write_request = value.advertising_config_write_request?.let(AdvertisingConfig.ADAPTER::redact),
        processdata_read_response = value.processdata_read_response?.let(ProcessData.ADAPTER::redact),
        logdata_read_response = value.logdata_read_response?.let(LogData.ADAPTER::redact),
        logdatachargers_read_response = value.logdatachargers_read_response?.let(LogDataChargers.ADAPTER::redact),
        logdatatools_read_response = value.logdatatools_read_response?.let(LogDataTools.ADAPTER::redact),
        com_state_indication = value.com_state_indication?.let(ComState.ADAPTER::redact),
        device_identify_request = value.device_identify_request?.let(DeviceIdentify.ADAPTER::redact),
        led_set_request = value.led_set_request?.let(LightControl.ADAPTER::redact),
        device_reset_request = value.device_reset_request?.let(DeviceReset.ADAPTER::redact),
        device_control_write_request = value.device_control_write_request?.let(DeviceControl.ADAPTER::redact),
        sensor_state_read_response = value.sensor_state_read_response?.let(SensorState.ADAPTER::redact),
        ct_control_read_response = value.ct_control_read_response?.let(CTControl.ADAPTER::redact),
        ct_control_write_request = value.ct_control_write_request?.let(CTControl.ADAPTER::redact),
        firmware_version_read_response = value.firmware_version_read_response?.let(FirmwareVersion.ADAPTER::redact),
        fw_update_prepare_request = value.fw_update_prepare_request?.let(FwUpdatePrepare.ADAPTER::redact),
        fw_update_fragment_request = value.fw_update_fragment_request?.let(FwUpdateFragment.ADAPTER::redact),
        fw_update_fragment_response = value.fw_update_fragment_response?.let(FwUpdateFragment.ADAPTER::redact),
        fw_update_cancel_request = value.fw_update_cancel_request?.let(Empty.ADAPTER::redact),
        fw_update_apply_request = value.fw_update_apply_request?.let(Empty.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serial version used when a V1 is Java-serialized.
     */
    private const val serialVersionUID: Long = 0L
  }
}
