/*
 * Models a proto3 message whose four nullable sub-message fields (tags 3, 4, 5 and 11) belong to
 * the oneof `cfg_type`, and the `init` block rejects any instance with more than one of them set.
 * The companion `ADAPTER` delegates each present field to that field type's own `ADAPTER` for
 * sizing, encoding, decoding and redaction, and passes unrecognised tags through in
 * `unknownFields`. Decoding gathers fields into local variables and builds the message at the end,
 * so the one-field check runs on the decoded result. Every path that creates an instance, `copy`
 * included, goes through the constructor and therefore through that check.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * All four fields default to null, and an instance with none of them set is allowed.
 */
class BatteryConfig(
    @field:WireField(
            tag = 3,
            adapter = "com.vellavik.fmpprotobuf.scheme.BatteryProperties#ADAPTER",
            oneofName = "cfg_type"
        )
        val properties: BatteryProperties? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.vellavik.fmpprotobuf.scheme.BatteryDischargeLimits#ADAPTER",
            jsonName = "dischargeLimits",
            oneofName = "cfg_type"
        )
        val discharge_limits: BatteryDischargeLimits? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.vellavik.fmpprotobuf.scheme.BatteryChargeLimits#ADAPTER",
            jsonName = "chargeLimits",
            oneofName = "cfg_type"
        )
        val charge_limits: BatteryChargeLimits? = null,
    @field:WireField(
            tag = 11,
            adapter = "com.vellavik.fmpprotobuf.scheme.BatteryMonitor#ADAPTER",
            jsonName = "monitorSimulation",
            oneofName = "cfg_type"
        )
        val monitor_simulation: BatteryMonitor? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatteryConfig, Nothing>(ADAPTER, unknownFields) {

  init {
    // `countNonNull` counts the non-null arguments. With only `properties` set the count is 1 and
    // the check passes. With `properties` and `charge_limits` both set it is 2, and `require`
    // throws `IllegalArgumentException` with the message below.
    require(countNonNull(properties, discharge_limits, charge_limits, monitor_simulation) <=
        1) { 
      "At most one of properties, discharge_limits, charge_limits, monitor_simulation may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws `AssertionError` and is hidden from Kotlin callers, so use `copy` to derive
   * changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryConfig) return false
    // `unknownFields` are compared first, then each oneof member in tag order.
    if (unknownFields != other.unknownFields) return false
    if (properties != other.properties) return false
    if (discharge_limits != other.discharge_limits) return false
    if (charge_limits != other.charge_limits) return false
    if (monitor_simulation != other.monitor_simulation) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // A null field adds 0 through Kotlin's null-safe `hashCode`. With only `properties` set the
      // result is (((u*37 + p)*37 + 0)*37 + 0)*37 + 0, where u and p are the hashes of
      // `unknownFields` and `properties`. The result is cached in the base class.
      result = unknownFields.hashCode()
      result = result * 37 + properties.hashCode()
      result = result * 37 + discharge_limits.hashCode()
      result = result * 37 + charge_limits.hashCode()
      result = result * 37 + monitor_simulation.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so a config with nothing set prints `BatteryConfig{}`.
    if (properties != null) result += """properties=$properties"""
    if (discharge_limits != null) result += """discharge_limits=$discharge_limits"""
    if (charge_limits != null) result += """charge_limits=$charge_limits"""
    if (monitor_simulation != null) result += """monitor_simulation=$monitor_simulation"""
    return result.joinToString(prefix = "BatteryConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Setting a second oneof member without passing null for the one already set makes the
   * constructor check throw.
   */
  public fun copy(
    properties: BatteryProperties? = this.properties,
    discharge_limits: BatteryDischargeLimits? = this.discharge_limits,
    charge_limits: BatteryChargeLimits? = this.charge_limits,
    monitor_simulation: BatteryMonitor? = this.monitor_simulation,
    unknownFields: ByteString = this.unknownFields,
  ): BatteryConfig = BatteryConfig(properties, discharge_limits, charge_limits, monitor_simulation,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatteryConfig> = object : ProtoAdapter<BatteryConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatteryConfig::class, 
      "type.googleapis.com/FMP.BatteryConfig", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // `encodedSizeWithTag` yields 0 for a null value, so only the one set field and the unknown
      // bytes add to the total.
      override fun encodedSize(value: BatteryConfig): Int = value.unknownFields.size +
          BatteryProperties.ADAPTER.encodedSizeWithTag(3, value.properties) +
          BatteryDischargeLimits.ADAPTER.encodedSizeWithTag(4, value.discharge_limits) +
          BatteryChargeLimits.ADAPTER.encodedSizeWithTag(5, value.charge_limits) +
          BatteryMonitor.ADAPTER.encodedSizeWithTag(11, value.monitor_simulation)

      override fun encode(writer: ProtoWriter, value: BatteryConfig) {
        // A null value writes nothing, so at most one field is emitted, in ascending tag order,
        // followed by the unknown bytes.
        BatteryProperties.ADAPTER.encodeWithTag(writer, 3, value.properties)
        BatteryDischargeLimits.ADAPTER.encodeWithTag(writer, 4, value.discharge_limits)
        BatteryChargeLimits.ADAPTER.encodeWithTag(writer, 5, value.charge_limits)
        BatteryMonitor.ADAPTER.encodeWithTag(writer, 11, value.monitor_simulation)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BatteryConfig) {
        // Calls run in the reverse of the forward `encode` order, because the reverse writer
        // prepends, and the wire bytes come out in the same order as the forward path.
        writer.writeBytes(value.unknownFields)
        BatteryMonitor.ADAPTER.encodeWithTag(writer, 11, value.monitor_simulation)
        BatteryChargeLimits.ADAPTER.encodeWithTag(writer, 5, value.charge_limits)
        BatteryDischargeLimits.ADAPTER.encodeWithTag(writer, 4, value.discharge_limits)
        BatteryProperties.ADAPTER.encodeWithTag(writer, 3, value.properties)
      }

      override fun decode(reader: ProtoReader): BatteryConfig {
        var properties: BatteryProperties? = null
        var discharge_limits: BatteryDischargeLimits? = null
        var charge_limits: BatteryChargeLimits? = null
        var monitor_simulation: BatteryMonitor? = null
        // A repeated tag overwrites the earlier value. If two different oneof tags both appear,
        // both variables end up non-null and the constructor below throws
        // `IllegalArgumentException`, so decoding fails.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> properties = BatteryProperties.ADAPTER.decode(reader)
            4 -> discharge_limits = BatteryDischargeLimits.ADAPTER.decode(reader)
            5 -> charge_limits = BatteryChargeLimits.ADAPTER.decode(reader)
            11 -> monitor_simulation = BatteryMonitor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatteryConfig(
          properties = properties,
          discharge_limits = discharge_limits,
          charge_limits = charge_limits,
          monitor_simulation = monitor_simulation,
          unknownFields = unknownFields
        )
      }

      // The one present sub-message is redacted by its own adapter and null fields stay null.
      // Because at most one field is non-null, the rebuilt copy passes the constructor check.
      override fun redact(value: BatteryConfig): BatteryConfig = value.copy(
        properties = value.properties?.let(BatteryProperties.ADAPTER::redact),
        discharge_limits = value.discharge_limits?.let(BatteryDischargeLimits.ADAPTER::redact),
        charge_limits = value.charge_limits?.let(BatteryChargeLimits.ADAPTER::redact),
        monitor_simulation = value.monitor_simulation?.let(BatteryMonitor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // `serialVersionUID` is pinned at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
