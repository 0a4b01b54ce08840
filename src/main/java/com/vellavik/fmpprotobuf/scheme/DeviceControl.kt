/*
 * Holds one device control message, an operation state plus a power level percentage, as an
 * immutable value, and turns it into protobuf wire bytes and back through the companion ADAPTER.
 * Size calculation and both encoders skip any field that holds its default (motor off, 0), so a
 * default instance with no unknown fields encodes to zero bytes. Decoding starts from those
 * defaults and overwrites a field each time its tag appears. Every unrecognized tag, including an
 * enum number with no constant, goes into unknownFields and is written back unchanged on
 * re-encoding. equals, hashCode and copy include unknownFields; toString and redact leave them
 * out.
 */
package com.vellavik.fmpprotobuf.scheme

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
import okio.ByteString
import kotlin.DeprecationLevel

class DeviceControl(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.DeviceControl${'$'}OpState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "operationState"
  )
  val operation_state: OpState = OpState.OP_STATE_MOTOR_OFF,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "powerlevelPercent"
  )
  val powerlevel_percent: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceControl, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's value is the number sent on the wire; fromValue is the only mapping back from
   * number to constant.
   */
  enum class OpState(
    override val `value`: Int
  ) : WireEnum {
    OP_STATE_MOTOR_OFF(0),
    OP_STATE_MOTOR_ON(1);

    companion object {
      /**
       * OP_STATE_MOTOR_OFF is passed as the identity value, so it is the proto3 default. A number
       * with no constant makes decode throw EnumConstantNotFoundException, which DeviceControl's
       * decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<OpState> = object : EnumAdapter<OpState>(
        OpState::class,
        Syntax.PROTO_3,
        OP_STATE_MOTOR_OFF
      ) {
        override fun fromValue(`value`: Int): OpState? = OpState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): OpState? = when (value) {
        0 -> OP_STATE_MOTOR_OFF
        1 -> OP_STATE_MOTOR_ON
        else -> null
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin callers cannot see this; from Java it always throws, so change values with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with the same declared fields but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceControl) return false
    if (unknownFields != other.unknownFields) return false
    if (operation_state != other.operation_state) return false
    if (powerlevel_percent != other.powerlevel_percent) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means "not yet computed", so a message whose hash really is 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + operation_state.hashCode()
      result = result * 37 + powerlevel_percent.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Default values are printed too; unknownFields never appear in the text.
    result += """operation_state=$operation_state"""
    result += """powerlevel_percent=$powerlevel_percent"""
    return result.joinToString(prefix = "DeviceControl{", separator = ", ", postfix = "}")
  }

  fun copy(
    operation_state: OpState = this.operation_state,
    powerlevel_percent: Int = this.powerlevel_percent,
    unknownFields: ByteString = this.unknownFields
  ): DeviceControl = DeviceControl(operation_state, powerlevel_percent, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceControl> = object : ProtoAdapter<DeviceControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceControl::class, 
      "type.googleapis.com/FMP.DeviceControl", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // This must match encode exactly, because the length prefix written for an embedded message
      // comes from it. Example: MOTOR_ON with 75 percent gives 2 bytes for tag 1 plus 2 bytes for
      // tag 2 (75 fits one varint byte), so the size is 4.
      override fun encodedSize(`value`: DeviceControl): Int {
        var size = value.unknownFields.size
        if (value.operation_state != DeviceControl.OpState.OP_STATE_MOTOR_OFF) size +=
            DeviceControl.OpState.ADAPTER.encodedSizeWithTag(1, value.operation_state)
        if (value.powerlevel_percent != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.powerlevel_percent)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceControl) {
        if (value.operation_state != DeviceControl.OpState.OP_STATE_MOTOR_OFF) DeviceControl.OpState.ADAPTER.encodeWithTag(writer, 1,
            value.operation_state)
        if (value.powerlevel_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.powerlevel_percent)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode; both produce tag 1, then tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DeviceControl) {
        writer.writeBytes(value.unknownFields)
        if (value.powerlevel_percent != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.powerlevel_percent)
        if (value.operation_state != DeviceControl.OpState.OP_STATE_MOTOR_OFF) DeviceControl.OpState.ADAPTER.encodeWithTag(writer, 1,
            value.operation_state)
      }

      override fun decode(reader: ProtoReader): DeviceControl {
        var operation_state: DeviceControl.OpState = DeviceControl.OpState.OP_STATE_MOTOR_OFF
        var powerlevel_percent: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unknown number such as 5 is kept as a varint unknown field, and operation_state
            // keeps whatever it held before.
            1 -> try {
              operation_state = DeviceControl.OpState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If the tag repeats, the last value wins; uint32 values above Int.MAX_VALUE come back
            // as negative Ints.
            2 -> powerlevel_percent = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceControl(
          operation_state = operation_state,
          powerlevel_percent = powerlevel_percent,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the retained unknown bytes are dropped.
      override fun redact(`value`: DeviceControl): DeviceControl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
