/*
 * Defines the V2 envelope and its three nested messages (Request, Response and Event), each
 * holding an immutable set of fields and a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Encoding runs top-down: V2's adapter hands each non-null branch to the nested
 * adapter, and that adapter passes every present payload to the payload type's own adapter from
 * the scheme package. Decoding follows the same path in reverse. Each level collects the fields it
 * does not recognise into unknownFields, so a decode followed by an encode writes them back.
 * Changed values come from copy, and every instance caches its hash code after the first call.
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
 * An FMP version 2 message: a request, a response or an event. A request sets the field it reads to an empty message (or to the selector it reads, e.g. a blade position type) and the field it writes to the value; the response to request id carries the same field filled, with a return code; an event carries what changed on the device.
 */
class V2(
  @field:WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.V2\$Request#ADAPTER",
  )
  val request: Request? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.V2\$Response#ADAPTER",
  )
  val response: Response? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.vellavik.fmpprotobuf.V2\$Event#ADAPTER",
  )
  val event: Event? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<V2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden at compile time for Kotlin callers, so code that needs a changed message uses the
   * constructor or copy instead of a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Message declares newBuilder, so it must be overridden. The Nothing return type means every
   * call ends in the thrown AssertionError and never returns a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two envelopes are equal only when their unknown bytes and all three branches match. Each
   * branch is compared through its own equals, and null matches only null.
   */
  override fun equals(other: Any?): Boolean {
    // Identity shortcut that skips every field comparison when a message is compared with itself.
    if (other === this) return true
    // A Request, Response or Event is never equal to a V2, even when it is the only thing that V2
    // wraps.
    if (other !is V2) return false
    // Unknown bytes are compared byte for byte and before any known field. Two envelopes that
    // decode to the same branches but carried different unrecognised fields are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (event != other.event) return false
    // Reached only when every field matched.
    return true
  }

  /**
   * The hash is computed once and stored in the hashCode property inherited from Message. Zero
   * also means "not yet computed", so a message whose hash really is 0 is recomputed on every
   * call, which is slower but still correct.
   */
  override fun hashCode(): Int {
    // Reads the cached value first. Any nonzero value was produced by an earlier call with the
    // same immutable inputs.
    var result = hashCode
    // Zero here means either the first call or a hash that happened to come out as 0.
    if (result == 0) {
      // Seeds with the unknown bytes, then folds in each branch with a factor of 37, and a null
      // branch adds 0. If the unknown bytes hash to h and only event is set with hash e, the
      // result is (h*37*37)*37 + e, and overflow wraps silently in Int arithmetic.
      result = unknownFields.hashCode()
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (event?.hashCode() ?: 0)
      // Storing the result is sound because the three branches and unknownFields are vals, so the
      // inputs cannot change after construction.
      hashCode = result
    }
    // Returns the cached value or the freshly stored one, which is the same number for equal
    // envelopes because equals compares exactly these inputs.
    return result
  }

  /**
   * Prints only the branches that are set. A V2 holding just a response prints as
   * V2{response=...}, and an empty one prints V2{}. The unknown bytes never appear in the text.
   */
  override fun toString(): String {
    // Collects the labelled parts first, so the separator is placed only between parts that exist.
    val result = mutableListOf<String>()
    // The branch prints through its own toString, so the nested message's fields appear inside
    // this line.
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (event != null) result += """event=$event"""
    // Braces and commas inside nested values are not escaped, so the text is meant for reading and
    // not for parsing back.
    return result.joinToString(prefix = "V2{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new V2 in which every argument not named keeps this instance's value, unknownFields
   * included. Redact relies on this and overrides only the branches and the unknown bytes.
   */
  fun copy(
    request: Request? = this.request,
    response: Response? = this.response,
    event: Event? = this.event,
    unknownFields: ByteString = this.unknownFields,
  ): V2 = V2(request, response, event, unknownFields)

  /**
   * Request payload: a UINT32 id plus optional typed payloads, each under its own field number,
   * along with a device timestamp and a BLE optimisation setting. Message-typed properties are
   * nullable, and null means the field is left off the wire. id and ble_optimization carry
   * OMIT_IDENTITY, so their zero value plays that role instead. Nothing here limits how many
   * payloads one Request holds, and encode writes every one that is set. id is an unsigned 32-bit
   * number held in a signed Int, so ids from 2^31 upward read back as negative values.
   */
  class Request(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val id: Int = 0,
    @field:WireField(
      tag = 5,
      adapter = "com.vellavik.fmpprotobuf.scheme.TraceData#ADAPTER",
    )
    val trace_data: TraceData? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.vellavik.fmpprotobuf.scheme.ParamData#ADAPTER",
    )
    val param_data: ParamData? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
    )
    val advertising_config: AdvertisingConfig? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceId#ADAPTER",
    )
    val device_id: DeviceId? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.vellavik.fmpprotobuf.scheme.LiveData#ADAPTER",
    )
    val live_data: LiveData? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration#ADAPTER",
    )
    val software_configuration: SoftwareConfiguration? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.vellavik.fmpprotobuf.scheme.CTControl#ADAPTER",
    )
    val ct_control: CTControl? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.vellavik.fmpprotobuf.scheme.LightControl#ADAPTER",
    )
    val light_control: LightControl? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDataChargers#ADAPTER",
    )
    val log_data_chargers: LogDataChargers? = null,
    @field:WireField(
      tag = 25,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDataTools#ADAPTER",
    )
    val log_data_tools: LogDataTools? = null,
    @field:WireField(
      tag = 26,
      adapter = "com.vellavik.fmpprotobuf.scheme.Connectivity#ADAPTER",
    )
    val connectivity_status: Connectivity? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl#ADAPTER",
    )
    val blade_control: BladeControl? = null,
    @field:WireField(
      tag = 34,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceConfig#ADAPTER",
    )
    val device_config: DeviceConfig? = null,
    @field:WireField(
      tag = 36,
      adapter = "com.vellavik.fmpprotobuf.scheme.FavoriteSlots#ADAPTER",
    )
    val favorite_slots: FavoriteSlots? = null,
    @field:WireField(
      tag = 37,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceStates#ADAPTER",
    )
    val device_states: DeviceStates? = null,
    @field:WireField(
      tag = 38,
      adapter = "com.vellavik.fmpprotobuf.scheme.ExoState#ADAPTER",
    )
    val exo_state: ExoState? = null,
    @field:WireField(
      tag = 39,
      adapter = "com.vellavik.fmpprotobuf.scheme.ExoPreset#ADAPTER",
    )
    val exo_config: ExoPreset? = null,
    @field:WireField(
      tag = 40,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogEntry#ADAPTER",
    )
    val log_entry: LogEntry? = null,
    @field:WireField(
      tag = 41,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogCounter#ADAPTER",
    )
    val log_counter: LogCounter? = null,
    @field:WireField(
      tag = 42,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDuration#ADAPTER",
    )
    val log_duration: LogDuration? = null,
    @field:WireField(
      tag = 43,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogTemperature#ADAPTER",
    )
    val log_temperature: LogTemperature? = null,
    @field:WireField(
      tag = 44,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogPower#ADAPTER",
    )
    val log_power: LogPower? = null,
    @field:WireField(
      tag = 45,
      adapter = "com.vellavik.fmpprotobuf.scheme.FirmwareVersion#ADAPTER",
    )
    val firmware_version: FirmwareVersion? = null,
    @field:WireField(
      tag = 46,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceIdentify#ADAPTER",
    )
    val device_identify: DeviceIdentify? = null,
    @field:WireField(
      tag = 47,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceReset#ADAPTER",
    )
    val device_reset: DeviceReset? = null,
    @field:WireField(
      tag = 48,
      adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare#ADAPTER",
    )
    val fw_update_prepare: FwUpdatePrepare? = null,
    @field:WireField(
      tag = 49,
      adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdateFragment#ADAPTER",
    )
    val fw_update_fragment: FwUpdateFragment? = null,
    @field:WireField(
      tag = 50,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val fw_update_apply: Empty? = null,
    @field:WireField(
      tag = 51,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val fw_update_cancel: Empty? = null,
    @field:WireField(
      tag = 52,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceControl#ADAPTER",
    )
    val device_control: DeviceControl? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    )
    val device_timestamp: Instant? = null,
    @field:WireField(
      tag = 53,
      adapter = "com.vellavik.fmpprotobuf.scheme.BleOptimization#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val ble_optimization: BleOptimization = BleOptimization.BLE_OPTIMIZATION_NOT_SET,
    @field:WireField(
      tag = 54,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val wake_up: Empty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Request, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin code as in the envelope. Requests are changed through copy.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Always throws, so Request has no builder path.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares the unknown bytes, then id, then each field in declaration order, and stops at the
    // first difference. Nested payloads use their own equals, and device_timestamp uses Instant's.
    override fun equals(other: Any?): Boolean {
      // Identity shortcut: comparing a message with itself skips all the field checks.
      if (other === this) return true
      // A Response is never equal to a Request, even though it has the same payload fields under
      // the same numbers.
      if (other !is Request) return false
      // Unrecognised fields take part in equality, so two requests that differ only in fields this
      // code cannot read still compare unequal.
      if (unknownFields != other.unknownFields) return false
      // Compared as signed Ints. An id decoded from a value at or above 2^31 matches only the same
      // negative Int.
      if (id != other.id) return false
      if (trace_data != other.trace_data) return false
      if (param_data != other.param_data) return false
      if (advertising_config != other.advertising_config) return false
      if (device_id != other.device_id) return false
      if (live_data != other.live_data) return false
      if (software_configuration != other.software_configuration) return false
      if (ct_control != other.ct_control) return false
      if (light_control != other.light_control) return false
      if (log_data_chargers != other.log_data_chargers) return false
      if (log_data_tools != other.log_data_tools) return false
      if (connectivity_status != other.connectivity_status) return false
      if (blade_control != other.blade_control) return false
      if (device_config != other.device_config) return false
      if (favorite_slots != other.favorite_slots) return false
      if (device_states != other.device_states) return false
      if (exo_state != other.exo_state) return false
      if (exo_config != other.exo_config) return false
      if (log_entry != other.log_entry) return false
      if (log_counter != other.log_counter) return false
      if (log_duration != other.log_duration) return false
      if (log_temperature != other.log_temperature) return false
      if (log_power != other.log_power) return false
      if (firmware_version != other.firmware_version) return false
      if (device_identify != other.device_identify) return false
      if (device_reset != other.device_reset) return false
      if (fw_update_prepare != other.fw_update_prepare) return false
      if (fw_update_fragment != other.fw_update_fragment) return false
      // Null matches only null. A present Empty against a missing one makes the requests differ,
      // so setting fw_update_apply always changes equality, whatever the Empty holds.
      if (fw_update_apply != other.fw_update_apply) return false
      if (fw_update_cancel != other.fw_update_cancel) return false
      if (device_control != other.device_control) return false
      // Instant equality needs both the seconds and the nanoseconds to match, so timestamps that
      // differ by a single nanosecond make two requests unequal.
      if (device_timestamp != other.device_timestamp) return false
      // Enum constants compare by identity. An unrecognised number that decode moved into
      // unknownFields is seen only through the unknownFields comparison above.
      if (ble_optimization != other.ble_optimization) return false
      if (wake_up != other.wake_up) return false
      // Reached only when all fields and the unknown bytes matched.
      return true
    }

    // Uses the same lazy scheme as the envelope. Every field that equals compares is folded in, so
    // equal requests always get equal hashes.
    override fun hashCode(): Int {
      // A nonzero cached value is returned without recomputing.
      var result = hashCode
      // Also true on every call for a request whose hash really is 0.
      if (result == 0) {
        // The fold-in order below decides the number but not correctness. Any order gives equal
        // hashes for equal requests, as long as each field is included.
        result = unknownFields.hashCode()
        // id is never null, so its hash joins directly. Int.hashCode is the value itself, so with
        // unknown hash h and id 5 the running result after this line is h*37+5.
        result = result * 37 + id.hashCode()
        result = result * 37 + (trace_data?.hashCode() ?: 0)
        result = result * 37 + (param_data?.hashCode() ?: 0)
        result = result * 37 + (advertising_config?.hashCode() ?: 0)
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (live_data?.hashCode() ?: 0)
        result = result * 37 + (software_configuration?.hashCode() ?: 0)
        result = result * 37 + (ct_control?.hashCode() ?: 0)
        result = result * 37 + (light_control?.hashCode() ?: 0)
        result = result * 37 + (log_data_chargers?.hashCode() ?: 0)
        result = result * 37 + (log_data_tools?.hashCode() ?: 0)
        result = result * 37 + (connectivity_status?.hashCode() ?: 0)
        result = result * 37 + (blade_control?.hashCode() ?: 0)
        result = result * 37 + (device_config?.hashCode() ?: 0)
        result = result * 37 + (favorite_slots?.hashCode() ?: 0)
        result = result * 37 + (device_states?.hashCode() ?: 0)
        result = result * 37 + (exo_state?.hashCode() ?: 0)
        result = result * 37 + (exo_config?.hashCode() ?: 0)
        result = result * 37 + (log_entry?.hashCode() ?: 0)
        result = result * 37 + (log_counter?.hashCode() ?: 0)
        result = result * 37 + (log_duration?.hashCode() ?: 0)
        result = result * 37 + (log_temperature?.hashCode() ?: 0)
        result = result * 37 + (log_power?.hashCode() ?: 0)
        result = result * 37 + (firmware_version?.hashCode() ?: 0)
        result = result * 37 + (device_identify?.hashCode() ?: 0)
        result = result * 37 + (device_reset?.hashCode() ?: 0)
        result = result * 37 + (fw_update_prepare?.hashCode() ?: 0)
        result = result * 37 + (fw_update_fragment?.hashCode() ?: 0)
        result = result * 37 + (fw_update_apply?.hashCode() ?: 0)
        result = result * 37 + (fw_update_cancel?.hashCode() ?: 0)
        result = result * 37 + (device_control?.hashCode() ?: 0)
        // Instant.hashCode mixes the seconds and the nanoseconds, so it agrees with the Instant
        // equality used in equals.
        result = result * 37 + (device_timestamp?.hashCode() ?: 0)
        // Enum hashCode is identity-based on the JVM. This term is stable within one process but
        // can differ between runs, so stored or transmitted hashes cannot be compared across
        // processes.
        result = result * 37 + ble_optimization.hashCode()
        result = result * 37 + (wake_up?.hashCode() ?: 0)
        // Stores the hash for later calls. This is sound only because every constructor property
        // is a val.
        hashCode = result
      }
      // Returns either the cached or the fresh value, and both are the same for a given request.
      return result
    }

    // id and ble_optimization always print, even at their defaults. Nullable payloads print only
    // when set, so Request() prints as Request{id=0, ble_optimization=BLE_OPTIMIZATION_NOT_SET}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      // Printed unconditionally even though encode leaves out a zero id. The text therefore shows
      // id=0 for a request whose wire form has no field 1.
      result += """id=$id"""
      // Each nested payload prints through its own toString, so the output nests one level per
      // message.
      if (trace_data != null) result += """trace_data=$trace_data"""
      if (param_data != null) result += """param_data=$param_data"""
      if (advertising_config != null) result += """advertising_config=$advertising_config"""
      if (device_id != null) result += """device_id=$device_id"""
      if (live_data != null) result += """live_data=$live_data"""
      if (software_configuration != null) result += """software_configuration=$software_configuration"""
      if (ct_control != null) result += """ct_control=$ct_control"""
      if (light_control != null) result += """light_control=$light_control"""
      if (log_data_chargers != null) result += """log_data_chargers=$log_data_chargers"""
      if (log_data_tools != null) result += """log_data_tools=$log_data_tools"""
      if (connectivity_status != null) result += """connectivity_status=$connectivity_status"""
      if (blade_control != null) result += """blade_control=$blade_control"""
      if (device_config != null) result += """device_config=$device_config"""
      if (favorite_slots != null) result += """favorite_slots=$favorite_slots"""
      if (device_states != null) result += """device_states=$device_states"""
      if (exo_state != null) result += """exo_state=$exo_state"""
      if (exo_config != null) result += """exo_config=$exo_config"""
      if (log_entry != null) result += """log_entry=$log_entry"""
      if (log_counter != null) result += """log_counter=$log_counter"""
      if (log_duration != null) result += """log_duration=$log_duration"""
      if (log_temperature != null) result += """log_temperature=$log_temperature"""
      if (log_power != null) result += """log_power=$log_power"""
      if (firmware_version != null) result += """firmware_version=$firmware_version"""
      if (device_identify != null) result += """device_identify=$device_identify"""
      if (device_reset != null) result += """device_reset=$device_reset"""
      if (fw_update_prepare != null) result += """fw_update_prepare=$fw_update_prepare"""
      if (fw_update_fragment != null) result += """fw_update_fragment=$fw_update_fragment"""
      // A set Empty shows up as fw_update_apply=..., which is the only way the printout reveals
      // that this flag is present.
      if (fw_update_apply != null) result += """fw_update_apply=$fw_update_apply"""
      if (fw_update_cancel != null) result += """fw_update_cancel=$fw_update_cancel"""
      if (device_control != null) result += """device_control=$device_control"""
      if (device_timestamp != null) result += """device_timestamp=$device_timestamp"""
      // Printed even at BLE_OPTIMIZATION_NOT_SET, which encode omits, so the printed form is not a
      // guide to which fields go on the wire.
      result += """ble_optimization=$ble_optimization"""
      if (wake_up != null) result += """wake_up=$wake_up"""
      // Joined with ", " inside Request{ and }, without escaping. Nested values containing commas
      // or braces make the text ambiguous to parse.
      return result.joinToString(prefix = "Request{", separator = ", ", postfix = "}")
    }

    // Builds a new Request in which any named argument is replaced and every other value,
    // unknownFields included, is taken from this one. For example, copy(id = 7) keeps every
    // payload and changes only the id.
    fun copy(
      id: Int = this.id,
      trace_data: TraceData? = this.trace_data,
      param_data: ParamData? = this.param_data,
      advertising_config: AdvertisingConfig? = this.advertising_config,
      device_id: DeviceId? = this.device_id,
      live_data: LiveData? = this.live_data,
      software_configuration: SoftwareConfiguration? = this.software_configuration,
      ct_control: CTControl? = this.ct_control,
      light_control: LightControl? = this.light_control,
      log_data_chargers: LogDataChargers? = this.log_data_chargers,
      log_data_tools: LogDataTools? = this.log_data_tools,
      connectivity_status: Connectivity? = this.connectivity_status,
      blade_control: BladeControl? = this.blade_control,
      device_config: DeviceConfig? = this.device_config,
      favorite_slots: FavoriteSlots? = this.favorite_slots,
      device_states: DeviceStates? = this.device_states,
      exo_state: ExoState? = this.exo_state,
      exo_config: ExoPreset? = this.exo_config,
      log_entry: LogEntry? = this.log_entry,
      log_counter: LogCounter? = this.log_counter,
      log_duration: LogDuration? = this.log_duration,
      log_temperature: LogTemperature? = this.log_temperature,
      log_power: LogPower? = this.log_power,
      firmware_version: FirmwareVersion? = this.firmware_version,
      device_identify: DeviceIdentify? = this.device_identify,
      device_reset: DeviceReset? = this.device_reset,
      fw_update_prepare: FwUpdatePrepare? = this.fw_update_prepare,
      fw_update_fragment: FwUpdateFragment? = this.fw_update_fragment,
      fw_update_apply: Empty? = this.fw_update_apply,
      fw_update_cancel: Empty? = this.fw_update_cancel,
      device_control: DeviceControl? = this.device_control,
      device_timestamp: Instant? = this.device_timestamp,
      ble_optimization: BleOptimization = this.ble_optimization,
      wake_up: Empty? = this.wake_up,
      unknownFields: ByteString = this.unknownFields,
    ): Request = Request(id, trace_data, param_data, advertising_config, device_id, live_data, software_configuration, ct_control, light_control, log_data_chargers, log_data_tools, connectivity_status, blade_control, device_config, favorite_slots, device_states, exo_state, exo_config, log_entry, log_counter, log_duration, log_temperature, log_power, firmware_version, device_identify, device_reset, fw_update_prepare, fw_update_fragment, fw_update_apply, fw_update_cancel, device_control, device_timestamp, ble_optimization, wake_up, unknownFields)

    // Holds the adapter that every Request is bound to through the Message constructor, together
    // with the serialization version constant.
    companion object {
      // JvmField exposes ADAPTER to Java as a static field, which is what the WireField adapter
      // strings that name V2$Request#ADAPTER refer to. LENGTH_DELIMITED matches Request being
      // embedded as a length-prefixed field in V2. The type URL names FMP.V2.Request, and the null
      // identity means no single Request value is treated as absent.
      @JvmField
      val ADAPTER: ProtoAdapter<Request> = object : ProtoAdapter<Request>(
        FieldEncoding.LENGTH_DELIMITED,
        Request::class,
        "type.googleapis.com/FMP.V2.Request",
        Syntax.PROTO_3,
        null,
        "fmp.proto"
      ) {
        // Adds up the bytes encode will produce: the preserved unknown bytes plus, for each
        // present field, a key, and for message fields a length prefix and a body. Its conditions
        // must mirror encode exactly, because a forward writer uses this size as the length prefix
        // of the embedded Request. A Request holding only id 300 has size 3: one key byte for
        // field 1 and two varint bytes for 300.
        override fun encodedSize(value: Request): Int {
          // The unknown bytes already contain their own keys, so their raw length is added without
          // a tag.
          var size = value.unknownFields.size
          // Skipped at 0 to follow OMIT_IDENTITY. A negative id counts as a five-byte varint,
          // because UINT32 treats the Int's bits as unsigned.
          if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
          // From here on, each message field costs its key, a varint length and the payload's own
          // encodedSize. Fields 1 to 15 need a one-byte key.
          if (value.trace_data != null) size += TraceData.ADAPTER.encodedSizeWithTag(5, value.trace_data)
          if (value.param_data != null) size += ParamData.ADAPTER.encodedSizeWithTag(6, value.param_data)
          if (value.advertising_config != null) size += AdvertisingConfig.ADAPTER.encodedSizeWithTag(9, value.advertising_config)
          if (value.device_id != null) size += DeviceId.ADAPTER.encodedSizeWithTag(11, value.device_id)
          if (value.live_data != null) size += LiveData.ADAPTER.encodedSizeWithTag(12, value.live_data)
          if (value.software_configuration != null) size += SoftwareConfiguration.ADAPTER.encodedSizeWithTag(13, value.software_configuration)
          // From field 16 upward the key needs two bytes: (21 << 3) | 2 is 170, which does not fit
          // in one varint byte. This payload and all later ones pay two key bytes.
          if (value.ct_control != null) size += CTControl.ADAPTER.encodedSizeWithTag(21, value.ct_control)
          if (value.light_control != null) size += LightControl.ADAPTER.encodedSizeWithTag(22, value.light_control)
          if (value.log_data_chargers != null) size += LogDataChargers.ADAPTER.encodedSizeWithTag(24, value.log_data_chargers)
          if (value.log_data_tools != null) size += LogDataTools.ADAPTER.encodedSizeWithTag(25, value.log_data_tools)
          if (value.connectivity_status != null) size += Connectivity.ADAPTER.encodedSizeWithTag(26, value.connectivity_status)
          if (value.blade_control != null) size += BladeControl.ADAPTER.encodedSizeWithTag(27, value.blade_control)
          if (value.device_config != null) size += DeviceConfig.ADAPTER.encodedSizeWithTag(34, value.device_config)
          if (value.favorite_slots != null) size += FavoriteSlots.ADAPTER.encodedSizeWithTag(36, value.favorite_slots)
          if (value.device_states != null) size += DeviceStates.ADAPTER.encodedSizeWithTag(37, value.device_states)
          if (value.exo_state != null) size += ExoState.ADAPTER.encodedSizeWithTag(38, value.exo_state)
          if (value.exo_config != null) size += ExoPreset.ADAPTER.encodedSizeWithTag(39, value.exo_config)
          if (value.log_entry != null) size += LogEntry.ADAPTER.encodedSizeWithTag(40, value.log_entry)
          if (value.log_counter != null) size += LogCounter.ADAPTER.encodedSizeWithTag(41, value.log_counter)
          if (value.log_duration != null) size += LogDuration.ADAPTER.encodedSizeWithTag(42, value.log_duration)
          if (value.log_temperature != null) size += LogTemperature.ADAPTER.encodedSizeWithTag(43, value.log_temperature)
          if (value.log_power != null) size += LogPower.ADAPTER.encodedSizeWithTag(44, value.log_power)
          if (value.firmware_version != null) size += FirmwareVersion.ADAPTER.encodedSizeWithTag(45, value.firmware_version)
          if (value.device_identify != null) size += DeviceIdentify.ADAPTER.encodedSizeWithTag(46, value.device_identify)
          if (value.device_reset != null) size += DeviceReset.ADAPTER.encodedSizeWithTag(47, value.device_reset)
          if (value.fw_update_prepare != null) size += FwUpdatePrepare.ADAPTER.encodedSizeWithTag(48, value.fw_update_prepare)
          if (value.fw_update_fragment != null) size += FwUpdateFragment.ADAPTER.encodedSizeWithTag(49, value.fw_update_fragment)
          // Checks for null, not for content. A present Empty still costs its two-byte key for
          // field 50, a length byte and whatever its own size is.
          if (value.fw_update_apply != null) size += Empty.ADAPTER.encodedSizeWithTag(50, value.fw_update_apply)
          if (value.fw_update_cancel != null) size += Empty.ADAPTER.encodedSizeWithTag(51, value.fw_update_cancel)
          if (value.device_control != null) size += DeviceControl.ADAPTER.encodedSizeWithTag(52, value.device_control)
          // device_timestamp has field number 23 but is sized and written after field 52. Protobuf
          // readers accept fields in any order, so this placement affects only the byte layout.
          // INSTANT sizes it as a nested seconds-and-nanos message.
          if (value.device_timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(23, value.device_timestamp)
          // The enum is counted only when it differs from BLE_OPTIMIZATION_NOT_SET, the same value
          // decode starts from, so the default survives a round trip without taking any bytes.
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) size += BleOptimization.ADAPTER.encodedSizeWithTag(53, value.ble_optimization)
          if (value.wake_up != null) size += Empty.ADAPTER.encodedSizeWithTag(54, value.wake_up)
          // Sums are Int, and every term is at least zero.
          return size
        }

        // Writes each present field through its type's adapter in declaration order, then appends
        // the unknown bytes, so unrecognised fields come out after all known ones. Every condition
        // must agree with encodedSize, or the length prefix written by an enclosing V2 will not
        // match the bytes that follow.
        override fun encode(writer: ProtoWriter, value: Request) {
          // The zero id is left out, exactly as in encodedSize, so decode on the other side
          // restores it from its default.
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
          if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
          if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
          if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
          if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
          if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
          if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
          if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
          if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
          if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
          if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
          if (value.exo_config != null) ExoPreset.ADAPTER.encodeWithTag(writer, 39, value.exo_config)
          if (value.log_entry != null) LogEntry.ADAPTER.encodeWithTag(writer, 40, value.log_entry)
          if (value.log_counter != null) LogCounter.ADAPTER.encodeWithTag(writer, 41, value.log_counter)
          if (value.log_duration != null) LogDuration.ADAPTER.encodeWithTag(writer, 42, value.log_duration)
          if (value.log_temperature != null) LogTemperature.ADAPTER.encodeWithTag(writer, 43, value.log_temperature)
          if (value.log_power != null) LogPower.ADAPTER.encodeWithTag(writer, 44, value.log_power)
          if (value.firmware_version != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 45, value.firmware_version)
          if (value.device_identify != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 46, value.device_identify)
          if (value.device_reset != null) DeviceReset.ADAPTER.encodeWithTag(writer, 47, value.device_reset)
          if (value.fw_update_prepare != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 48, value.fw_update_prepare)
          if (value.fw_update_fragment != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 49, value.fw_update_fragment)
          // A present Empty is written as its key, a length prefix and its body. That is enough
          // for decode to turn fw_update_apply from null into a value.
          if (value.fw_update_apply != null) Empty.ADAPTER.encodeWithTag(writer, 50, value.fw_update_apply)
          if (value.fw_update_cancel != null) Empty.ADAPTER.encodeWithTag(writer, 51, value.fw_update_cancel)
          if (value.device_control != null) DeviceControl.ADAPTER.encodeWithTag(writer, 52, value.device_control)
          // Written out of numeric order, after field 52, to match its position in encodedSize and
          // in the reverse encoder.
          if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
          // An unrecognised enum number that decode put in unknownFields is not written here. It
          // goes out through the raw unknown bytes below instead.
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) BleOptimization.ADAPTER.encodeWithTag(writer, 53, value.ble_optimization)
          if (value.wake_up != null) Empty.ADAPTER.encodeWithTag(writer, 54, value.wake_up)
          // Unknown fields were captured raw, keys included, so they are appended unchanged and
          // without another tag.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the start, so this method makes
        // the same calls as the forward encoder in the opposite order. The finished bytes
        // therefore match the forward layout, with the unknown bytes last. A reverse writer learns
        // nested lengths after writing each body, which is why it does not consult encodedSize.
        override fun encode(writer: ReverseProtoWriter, value: Request) {
          // Written first because it ends up last, the same place the forward encoder puts it.
          writer.writeBytes(value.unknownFields)
          // The forward encoder's final field comes first here, so that it lands just before the
          // unknown bytes.
          if (value.wake_up != null) Empty.ADAPTER.encodeWithTag(writer, 54, value.wake_up)
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) BleOptimization.ADAPTER.encodeWithTag(writer, 53, value.ble_optimization)
          // Field 23 sits between fields 53 and 52 here so that, read back to front, it comes
          // right after field 52, as in the forward layout.
          if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
          if (value.device_control != null) DeviceControl.ADAPTER.encodeWithTag(writer, 52, value.device_control)
          if (value.fw_update_cancel != null) Empty.ADAPTER.encodeWithTag(writer, 51, value.fw_update_cancel)
          if (value.fw_update_apply != null) Empty.ADAPTER.encodeWithTag(writer, 50, value.fw_update_apply)
          if (value.fw_update_fragment != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 49, value.fw_update_fragment)
          if (value.fw_update_prepare != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 48, value.fw_update_prepare)
          if (value.device_reset != null) DeviceReset.ADAPTER.encodeWithTag(writer, 47, value.device_reset)
          if (value.device_identify != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 46, value.device_identify)
          if (value.firmware_version != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 45, value.firmware_version)
          if (value.log_power != null) LogPower.ADAPTER.encodeWithTag(writer, 44, value.log_power)
          if (value.log_temperature != null) LogTemperature.ADAPTER.encodeWithTag(writer, 43, value.log_temperature)
          if (value.log_duration != null) LogDuration.ADAPTER.encodeWithTag(writer, 42, value.log_duration)
          if (value.log_counter != null) LogCounter.ADAPTER.encodeWithTag(writer, 41, value.log_counter)
          if (value.log_entry != null) LogEntry.ADAPTER.encodeWithTag(writer, 40, value.log_entry)
          if (value.exo_config != null) ExoPreset.ADAPTER.encodeWithTag(writer, 39, value.exo_config)
          if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
          if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
          if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
          if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
          if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
          if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
          if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
          if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
          if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
          if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
          // Issued last so that id appears first in the finished buffer, matching the forward
          // encoder. A zero id is skipped here too.
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        }

        // Starts every field at the value that means "absent", then lets forEachTag walk the
        // incoming fields and overwrite the matching variable, so fields missing from the input
        // keep their defaults. forEachTag returns the bytes of every field handled by
        // readUnknownField or addUnknownField, and those become the new request's unknownFields.
        override fun decode(reader: ProtoReader): Request {
          // The starting values match the constructor defaults, so an input with no fields decodes
          // to a Request equal to Request().
          var id: Int = 0
          var trace_data: TraceData? = null
          var param_data: ParamData? = null
          var advertising_config: AdvertisingConfig? = null
          var device_id: DeviceId? = null
          var live_data: LiveData? = null
          var software_configuration: SoftwareConfiguration? = null
          var ct_control: CTControl? = null
          var light_control: LightControl? = null
          var log_data_chargers: LogDataChargers? = null
          var log_data_tools: LogDataTools? = null
          var connectivity_status: Connectivity? = null
          var blade_control: BladeControl? = null
          var device_config: DeviceConfig? = null
          var favorite_slots: FavoriteSlots? = null
          var device_states: DeviceStates? = null
          var exo_state: ExoState? = null
          var exo_config: ExoPreset? = null
          var log_entry: LogEntry? = null
          var log_counter: LogCounter? = null
          var log_duration: LogDuration? = null
          var log_temperature: LogTemperature? = null
          var log_power: LogPower? = null
          var firmware_version: FirmwareVersion? = null
          var device_identify: DeviceIdentify? = null
          var device_reset: DeviceReset? = null
          var fw_update_prepare: FwUpdatePrepare? = null
          var fw_update_fragment: FwUpdateFragment? = null
          var fw_update_apply: Empty? = null
          var fw_update_cancel: Empty? = null
          var device_control: DeviceControl? = null
          // Stays null unless field 23 arrives. A zero timestamp sent on the wire still becomes a
          // non-null Instant.
          var device_timestamp: Instant? = null
          // Starts at the enum value that encode leaves off the wire, so a missing field 53 and an
          // explicit default decode the same way.
          var ble_optimization: BleOptimization = BleOptimization.BLE_OPTIMIZATION_NOT_SET
          var wake_up: Empty? = null
          // Each branch reads one field value. If a tag repeats, the later value replaces the
          // earlier one, and message payloads are not merged field by field.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // UINT32 yields an Int, so 4294967295 on the wire arrives as -1.
              1 -> id = ProtoAdapter.UINT32.decode(reader)
              // A nested adapter reads the length-delimited body, and a malformed body makes the
              // whole decode fail, not just this field.
              5 -> trace_data = TraceData.ADAPTER.decode(reader)
              6 -> param_data = ParamData.ADAPTER.decode(reader)
              9 -> advertising_config = AdvertisingConfig.ADAPTER.decode(reader)
              11 -> device_id = DeviceId.ADAPTER.decode(reader)
              12 -> live_data = LiveData.ADAPTER.decode(reader)
              13 -> software_configuration = SoftwareConfiguration.ADAPTER.decode(reader)
              21 -> ct_control = CTControl.ADAPTER.decode(reader)
              22 -> light_control = LightControl.ADAPTER.decode(reader)
              24 -> log_data_chargers = LogDataChargers.ADAPTER.decode(reader)
              25 -> log_data_tools = LogDataTools.ADAPTER.decode(reader)
              26 -> connectivity_status = Connectivity.ADAPTER.decode(reader)
              27 -> blade_control = BladeControl.ADAPTER.decode(reader)
              34 -> device_config = DeviceConfig.ADAPTER.decode(reader)
              36 -> favorite_slots = FavoriteSlots.ADAPTER.decode(reader)
              37 -> device_states = DeviceStates.ADAPTER.decode(reader)
              38 -> exo_state = ExoState.ADAPTER.decode(reader)
              39 -> exo_config = ExoPreset.ADAPTER.decode(reader)
              40 -> log_entry = LogEntry.ADAPTER.decode(reader)
              41 -> log_counter = LogCounter.ADAPTER.decode(reader)
              42 -> log_duration = LogDuration.ADAPTER.decode(reader)
              43 -> log_temperature = LogTemperature.ADAPTER.decode(reader)
              44 -> log_power = LogPower.ADAPTER.decode(reader)
              45 -> firmware_version = FirmwareVersion.ADAPTER.decode(reader)
              46 -> device_identify = DeviceIdentify.ADAPTER.decode(reader)
              47 -> device_reset = DeviceReset.ADAPTER.decode(reader)
              48 -> fw_update_prepare = FwUpdatePrepare.ADAPTER.decode(reader)
              49 -> fw_update_fragment = FwUpdateFragment.ADAPTER.decode(reader)
              // Any occurrence of tag 50 makes fw_update_apply non-null, even when its body is
              // empty.
              50 -> fw_update_apply = Empty.ADAPTER.decode(reader)
              51 -> fw_update_cancel = Empty.ADAPTER.decode(reader)
              52 -> device_control = DeviceControl.ADAPTER.decode(reader)
              // Tag 23 appears out of numeric order only because of where the field is declared.
              // Branches are matched by value, so their position in this list has no effect.
              23 -> device_timestamp = ProtoAdapter.INSTANT.decode(reader)
              // A number that BleOptimization has no constant for throws
              // EnumConstantNotFoundException. The catch leaves the field at whatever it held and
              // records the raw number as an unknown varint under tag 53, so re-encoding writes it
              // back. A request holding only such a number, below 128, decodes with
              // ble_optimization at BLE_OPTIMIZATION_NOT_SET and 3 bytes of unknownFields: a
              // two-byte key plus one value byte.
              53 -> try {
                // On success, the decoded constant replaces any value from an earlier occurrence
                // of tag 53.
                ble_optimization = BleOptimization.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // e.value is the number read from the wire. It is widened to Long for
                // addUnknownField and tagged VARINT, the wire type enums use.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // A present wake_up is recognised only by being non-null. Its contents are up to
              // Empty's adapter.
              54 -> wake_up = Empty.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Fields are passed by name, so the argument order need not follow the wire order. The
          // unknown bytes gathered by forEachTag go straight into the new instance.
          return Request(
            id = id,
            trace_data = trace_data,
            param_data = param_data,
            advertising_config = advertising_config,
            device_id = device_id,
            live_data = live_data,
            software_configuration = software_configuration,
            ct_control = ct_control,
            light_control = light_control,
            log_data_chargers = log_data_chargers,
            log_data_tools = log_data_tools,
            connectivity_status = connectivity_status,
            blade_control = blade_control,
            device_config = device_config,
            favorite_slots = favorite_slots,
            device_states = device_states,
            exo_state = exo_state,
            exo_config = exo_config,
            log_entry = log_entry,
            log_counter = log_counter,
            log_duration = log_duration,
            log_temperature = log_temperature,
            log_power = log_power,
            firmware_version = firmware_version,
            device_identify = device_identify,
            device_reset = device_reset,
            fw_update_prepare = fw_update_prepare,
            fw_update_fragment = fw_update_fragment,
            fw_update_apply = fw_update_apply,
            fw_update_cancel = fw_update_cancel,
            device_control = device_control,
            device_timestamp = device_timestamp,
            ble_optimization = ble_optimization,
            wake_up = wake_up,
            unknownFields = unknownFields
          )
        }

        // Returns a copy for logging. Each present payload goes through its own adapter's redact,
        // and unknownFields is emptied so unrecognised bytes do not survive. id, device_timestamp
        // and ble_optimization are not passed through any redact, so copy keeps them unchanged.
        // What each payload hides is decided by that payload's adapter.
        override fun redact(value: Request): Request = value.copy(
          trace_data = value.trace_data?.let(TraceData.ADAPTER::redact),
          param_data = value.param_data?.let(ParamData.ADAPTER::redact),
          advertising_config = value.advertising_config?.let(AdvertisingConfig.ADAPTER::redact),
          device_id = value.device_id?.let(DeviceId.ADAPTER::redact),
          live_data = value.live_data?.let(LiveData.ADAPTER::redact),
          software_configuration = value.software_configuration?.let(SoftwareConfiguration.ADAPTER::redact),
          ct_control = value.ct_control?.let(CTControl.ADAPTER::redact),
          light_control = value.light_control?.let(LightControl.ADAPTER::redact),
          log_data_chargers = value.log_data_chargers?.let(LogDataChargers.ADAPTER::redact),
          log_data_tools = value.log_data_tools?.let(LogDataTools.ADAPTER::redact),
          connectivity_status = value.connectivity_status?.let(Connectivity.ADAPTER::redact),
          blade_control = value.blade_control?.let(BladeControl.ADAPTER::redact),
          device_config = value.device_config?.let(DeviceConfig.ADAPTER::redact),
          favorite_slots = value.favorite_slots?.let(FavoriteSlots.ADAPTER::redact),
          device_states = value.device_states?.let(DeviceStates.ADAPTER::redact),
          exo_state = value.exo_state?.let(ExoState.ADAPTER::redact),
          exo_config = value.exo_config?.let(ExoPreset.ADAPTER::redact),
          log_entry = value.log_entry?.let(LogEntry.ADAPTER::redact),
          log_counter = value.log_counter?.let(LogCounter.ADAPTER::redact),
          log_duration = value.log_duration?.let(LogDuration.ADAPTER::redact),
          log_temperature = value.log_temperature?.let(LogTemperature.ADAPTER::redact),
          log_power = value.log_power?.let(LogPower.ADAPTER::redact),
          firmware_version = value.firmware_version?.let(FirmwareVersion.ADAPTER::redact),
          device_identify = value.device_identify?.let(DeviceIdentify.ADAPTER::redact),
          device_reset = value.device_reset?.let(DeviceReset.ADAPTER::redact),
          fw_update_prepare = value.fw_update_prepare?.let(FwUpdatePrepare.ADAPTER::redact),
          fw_update_fragment = value.fw_update_fragment?.let(FwUpdateFragment.ADAPTER::redact),
          fw_update_apply = value.fw_update_apply?.let(Empty.ADAPTER::redact),
          fw_update_cancel = value.fw_update_cancel?.let(Empty.ADAPTER::redact),
          device_control = value.device_control?.let(DeviceControl.ADAPTER::redact),
          wake_up = value.wake_up?.let(Empty.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Message is Serializable, and a fixed serialVersionUID keeps the class version constant
      // instead of letting the JVM derive one from the class shape.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Response payload: the same payload fields as Request under the same field numbers, plus
   * return_code at field 2. return_code uses OMIT_IDENTITY with NO_ERROR as the value treated as
   * absent, so a response carrying NO_ERROR leaves field 2 off the wire, and a decoder that does
   * not see field 2 reports NO_ERROR. Like Request, it holds any number of payloads at once and
   * encodes every one that is set.
   */
  class Response(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val id: Int = 0,
    @field:WireField(
      tag = 2,
      adapter = "com.vellavik.fmpprotobuf.scheme.ReturnCode#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val return_code: ReturnCode = ReturnCode.NO_ERROR,
    @field:WireField(
      tag = 5,
      adapter = "com.vellavik.fmpprotobuf.scheme.TraceData#ADAPTER",
    )
    val trace_data: TraceData? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.vellavik.fmpprotobuf.scheme.ParamData#ADAPTER",
    )
    val param_data: ParamData? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.vellavik.fmpprotobuf.scheme.AdvertisingConfig#ADAPTER",
    )
    val advertising_config: AdvertisingConfig? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceId#ADAPTER",
    )
    val device_id: DeviceId? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.vellavik.fmpprotobuf.scheme.LiveData#ADAPTER",
    )
    val live_data: LiveData? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration#ADAPTER",
    )
    val software_configuration: SoftwareConfiguration? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.vellavik.fmpprotobuf.scheme.CTControl#ADAPTER",
    )
    val ct_control: CTControl? = null,
    @field:WireField(
      tag = 22,
      adapter = "com.vellavik.fmpprotobuf.scheme.LightControl#ADAPTER",
    )
    val light_control: LightControl? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDataChargers#ADAPTER",
    )
    val log_data_chargers: LogDataChargers? = null,
    @field:WireField(
      tag = 25,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDataTools#ADAPTER",
    )
    val log_data_tools: LogDataTools? = null,
    @field:WireField(
      tag = 26,
      adapter = "com.vellavik.fmpprotobuf.scheme.Connectivity#ADAPTER",
    )
    val connectivity_status: Connectivity? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl#ADAPTER",
    )
    val blade_control: BladeControl? = null,
    @field:WireField(
      tag = 34,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceConfig#ADAPTER",
    )
    val device_config: DeviceConfig? = null,
    @field:WireField(
      tag = 36,
      adapter = "com.vellavik.fmpprotobuf.scheme.FavoriteSlots#ADAPTER",
    )
    val favorite_slots: FavoriteSlots? = null,
    @field:WireField(
      tag = 37,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceStates#ADAPTER",
    )
    val device_states: DeviceStates? = null,
    @field:WireField(
      tag = 38,
      adapter = "com.vellavik.fmpprotobuf.scheme.ExoState#ADAPTER",
    )
    val exo_state: ExoState? = null,
    @field:WireField(
      tag = 39,
      adapter = "com.vellavik.fmpprotobuf.scheme.ExoPreset#ADAPTER",
    )
    val exo_config: ExoPreset? = null,
    @field:WireField(
      tag = 40,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogEntry#ADAPTER",
    )
    val log_entry: LogEntry? = null,
    @field:WireField(
      tag = 41,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogCounter#ADAPTER",
    )
    val log_counter: LogCounter? = null,
    @field:WireField(
      tag = 42,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogDuration#ADAPTER",
    )
    val log_duration: LogDuration? = null,
    @field:WireField(
      tag = 43,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogTemperature#ADAPTER",
    )
    val log_temperature: LogTemperature? = null,
    @field:WireField(
      tag = 44,
      adapter = "com.vellavik.fmpprotobuf.scheme.LogPower#ADAPTER",
    )
    val log_power: LogPower? = null,
    @field:WireField(
      tag = 45,
      adapter = "com.vellavik.fmpprotobuf.scheme.FirmwareVersion#ADAPTER",
    )
    val firmware_version: FirmwareVersion? = null,
    @field:WireField(
      tag = 46,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceIdentify#ADAPTER",
    )
    val device_identify: DeviceIdentify? = null,
    @field:WireField(
      tag = 47,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceReset#ADAPTER",
    )
    val device_reset: DeviceReset? = null,
    @field:WireField(
      tag = 48,
      adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare#ADAPTER",
    )
    val fw_update_prepare: FwUpdatePrepare? = null,
    @field:WireField(
      tag = 49,
      adapter = "com.vellavik.fmpprotobuf.scheme.FwUpdateFragment#ADAPTER",
    )
    val fw_update_fragment: FwUpdateFragment? = null,
    @field:WireField(
      tag = 50,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val fw_update_apply: Empty? = null,
    @field:WireField(
      tag = 51,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val fw_update_cancel: Empty? = null,
    @field:WireField(
      tag = 52,
      adapter = "com.vellavik.fmpprotobuf.scheme.DeviceControl#ADAPTER",
    )
    val device_control: DeviceControl? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    )
    val device_timestamp: Instant? = null,
    @field:WireField(
      tag = 53,
      adapter = "com.vellavik.fmpprotobuf.scheme.BleOptimization#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val ble_optimization: BleOptimization = BleOptimization.BLE_OPTIMIZATION_NOT_SET,
    @field:WireField(
      tag = 54,
      adapter = "com.vellavik.fmpprotobuf.scheme.Empty#ADAPTER",
    )
    val wake_up: Empty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Response, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, who change a response through copy.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    // Always throws, so Response has no builder path.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // return_code is compared right after id, so two responses that carry identical payloads but
    // different codes are unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // A Request with the same payloads never equals a Response, because this type check fails
      // first.
      if (other !is Response) return false
      // An unrecognised return code kept in unknownFields makes a response differ from one that
      // actually carried NO_ERROR, even though return_code reads the same in both.
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      // Enum comparison by identity. Both sides hold constants from the same ReturnCode class.
      if (return_code != other.return_code) return false
      if (trace_data != other.trace_data) return false
      if (param_data != other.param_data) return false
      if (advertising_config != other.advertising_config) return false
      if (device_id != other.device_id) return false
      if (live_data != other.live_data) return false
      if (software_configuration != other.software_configuration) return false
      if (ct_control != other.ct_control) return false
      if (light_control != other.light_control) return false
      if (log_data_chargers != other.log_data_chargers) return false
      if (log_data_tools != other.log_data_tools) return false
      if (connectivity_status != other.connectivity_status) return false
      if (blade_control != other.blade_control) return false
      if (device_config != other.device_config) return false
      if (favorite_slots != other.favorite_slots) return false
      if (device_states != other.device_states) return false
      if (exo_state != other.exo_state) return false
      if (exo_config != other.exo_config) return false
      if (log_entry != other.log_entry) return false
      if (log_counter != other.log_counter) return false
      if (log_duration != other.log_duration) return false
      if (log_temperature != other.log_temperature) return false
      if (log_power != other.log_power) return false
      if (firmware_version != other.firmware_version) return false
      if (device_identify != other.device_identify) return false
      if (device_reset != other.device_reset) return false
      if (fw_update_prepare != other.fw_update_prepare) return false
      if (fw_update_fragment != other.fw_update_fragment) return false
      if (fw_update_apply != other.fw_update_apply) return false
      if (fw_update_cancel != other.fw_update_cancel) return false
      if (device_control != other.device_control) return false
      if (device_timestamp != other.device_timestamp) return false
      // The default BLE_OPTIMIZATION_NOT_SET compares equal whether or not the value was written
      // on the wire.
      if (ble_optimization != other.ble_optimization) return false
      if (wake_up != other.wake_up) return false
      return true
    }

    // Caches like Request.hashCode and folds in the same fields, with return_code added just after
    // id, in the order equals compares them.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        // Seeded with the unknown bytes, so an unrecognised return code held there also shifts the
        // hash.
        result = unknownFields.hashCode()
        // Int hash is the id itself, so with unknown hash h and id 5 the running result is h*37+5.
        result = result * 37 + id.hashCode()
        // Identity-based enum hash: stable within one process, but not comparable across runs.
        result = result * 37 + return_code.hashCode()
        result = result * 37 + (trace_data?.hashCode() ?: 0)
        result = result * 37 + (param_data?.hashCode() ?: 0)
        result = result * 37 + (advertising_config?.hashCode() ?: 0)
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (live_data?.hashCode() ?: 0)
        result = result * 37 + (software_configuration?.hashCode() ?: 0)
        result = result * 37 + (ct_control?.hashCode() ?: 0)
        result = result * 37 + (light_control?.hashCode() ?: 0)
        result = result * 37 + (log_data_chargers?.hashCode() ?: 0)
        result = result * 37 + (log_data_tools?.hashCode() ?: 0)
        result = result * 37 + (connectivity_status?.hashCode() ?: 0)
        result = result * 37 + (blade_control?.hashCode() ?: 0)
        result = result * 37 + (device_config?.hashCode() ?: 0)
        result = result * 37 + (favorite_slots?.hashCode() ?: 0)
        result = result * 37 + (device_states?.hashCode() ?: 0)
        result = result * 37 + (exo_state?.hashCode() ?: 0)
        result = result * 37 + (exo_config?.hashCode() ?: 0)
        result = result * 37 + (log_entry?.hashCode() ?: 0)
        result = result * 37 + (log_counter?.hashCode() ?: 0)
        result = result * 37 + (log_duration?.hashCode() ?: 0)
        result = result * 37 + (log_temperature?.hashCode() ?: 0)
        result = result * 37 + (log_power?.hashCode() ?: 0)
        result = result * 37 + (firmware_version?.hashCode() ?: 0)
        result = result * 37 + (device_identify?.hashCode() ?: 0)
        result = result * 37 + (device_reset?.hashCode() ?: 0)
        result = result * 37 + (fw_update_prepare?.hashCode() ?: 0)
        result = result * 37 + (fw_update_fragment?.hashCode() ?: 0)
        result = result * 37 + (fw_update_apply?.hashCode() ?: 0)
        result = result * 37 + (fw_update_cancel?.hashCode() ?: 0)
        result = result * 37 + (device_control?.hashCode() ?: 0)
        result = result * 37 + (device_timestamp?.hashCode() ?: 0)
        // The second enum term, with the same identity-based behaviour as return_code.
        result = result * 37 + ble_optimization.hashCode()
        result = result * 37 + (wake_up?.hashCode() ?: 0)
        // Stored once. Later calls return it without touching the fields.
        hashCode = result
      }
      return result
    }

    // id, return_code and ble_optimization always print, so a default Response reads
    // Response{id=0, return_code=NO_ERROR, ble_optimization=BLE_OPTIMIZATION_NOT_SET}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      // Printed even when zero, although encode leaves a zero id off the wire.
      result += """id=$id"""
      // Shows NO_ERROR for a response whose wire code was unrecognised, because that number went
      // to unknownFields, which toString never prints.
      result += """return_code=$return_code"""
      if (trace_data != null) result += """trace_data=$trace_data"""
      if (param_data != null) result += """param_data=$param_data"""
      if (advertising_config != null) result += """advertising_config=$advertising_config"""
      if (device_id != null) result += """device_id=$device_id"""
      if (live_data != null) result += """live_data=$live_data"""
      if (software_configuration != null) result += """software_configuration=$software_configuration"""
      if (ct_control != null) result += """ct_control=$ct_control"""
      if (light_control != null) result += """light_control=$light_control"""
      if (log_data_chargers != null) result += """log_data_chargers=$log_data_chargers"""
      if (log_data_tools != null) result += """log_data_tools=$log_data_tools"""
      if (connectivity_status != null) result += """connectivity_status=$connectivity_status"""
      if (blade_control != null) result += """blade_control=$blade_control"""
      if (device_config != null) result += """device_config=$device_config"""
      if (favorite_slots != null) result += """favorite_slots=$favorite_slots"""
      if (device_states != null) result += """device_states=$device_states"""
      if (exo_state != null) result += """exo_state=$exo_state"""
      if (exo_config != null) result += """exo_config=$exo_config"""
      if (log_entry != null) result += """log_entry=$log_entry"""
      if (log_counter != null) result += """log_counter=$log_counter"""
      if (log_duration != null) result += """log_duration=$log_duration"""
      if (log_temperature != null) result += """log_temperature=$log_temperature"""
      if (log_power != null) result += """log_power=$log_power"""
      if (firmware_version != null) result += """firmware_version=$firmware_version"""
      if (device_identify != null) result += """device_identify=$device_identify"""
      if (device_reset != null) result += """device_reset=$device_reset"""
      if (fw_update_prepare != null) result += """fw_update_prepare=$fw_update_prepare"""
      if (fw_update_fragment != null) result += """fw_update_fragment=$fw_update_fragment"""
      if (fw_update_apply != null) result += """fw_update_apply=$fw_update_apply"""
      if (fw_update_cancel != null) result += """fw_update_cancel=$fw_update_cancel"""
      if (device_control != null) result += """device_control=$device_control"""
      if (device_timestamp != null) result += """device_timestamp=$device_timestamp"""
      // Printed unconditionally, like return_code, regardless of whether encode writes it.
      result += """ble_optimization=$ble_optimization"""
      if (wake_up != null) result += """wake_up=$wake_up"""
      // Same unescaped joining as Request.toString, with a Response{ prefix.
      return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
    }

    // Builds a new Response in which each named argument replaces the matching value and
    // everything else, including return_code and unknownFields, is kept. The positional order
    // follows the constructor, with return_code second.
    fun copy(
      id: Int = this.id,
      return_code: ReturnCode = this.return_code,
      trace_data: TraceData? = this.trace_data,
      param_data: ParamData? = this.param_data,
      advertising_config: AdvertisingConfig? = this.advertising_config,
      device_id: DeviceId? = this.device_id,
      live_data: LiveData? = this.live_data,
      software_configuration: SoftwareConfiguration? = this.software_configuration,
      ct_control: CTControl? = this.ct_control,
      light_control: LightControl? = this.light_control,
      log_data_chargers: LogDataChargers? = this.log_data_chargers,
      log_data_tools: LogDataTools? = this.log_data_tools,
      connectivity_status: Connectivity? = this.connectivity_status,
      blade_control: BladeControl? = this.blade_control,
      device_config: DeviceConfig? = this.device_config,
      favorite_slots: FavoriteSlots? = this.favorite_slots,
      device_states: DeviceStates? = this.device_states,
      exo_state: ExoState? = this.exo_state,
      exo_config: ExoPreset? = this.exo_config,
      log_entry: LogEntry? = this.log_entry,
      log_counter: LogCounter? = this.log_counter,
      log_duration: LogDuration? = this.log_duration,
      log_temperature: LogTemperature? = this.log_temperature,
      log_power: LogPower? = this.log_power,
      firmware_version: FirmwareVersion? = this.firmware_version,
      device_identify: DeviceIdentify? = this.device_identify,
      device_reset: DeviceReset? = this.device_reset,
      fw_update_prepare: FwUpdatePrepare? = this.fw_update_prepare,
      fw_update_fragment: FwUpdateFragment? = this.fw_update_fragment,
      fw_update_apply: Empty? = this.fw_update_apply,
      fw_update_cancel: Empty? = this.fw_update_cancel,
      device_control: DeviceControl? = this.device_control,
      device_timestamp: Instant? = this.device_timestamp,
      ble_optimization: BleOptimization = this.ble_optimization,
      wake_up: Empty? = this.wake_up,
      unknownFields: ByteString = this.unknownFields,
    ): Response = Response(id, return_code, trace_data, param_data, advertising_config, device_id, live_data, software_configuration, ct_control, light_control, log_data_chargers, log_data_tools, connectivity_status, blade_control, device_config, favorite_slots, device_states, exo_state, exo_config, log_entry, log_counter, log_duration, log_temperature, log_power, firmware_version, device_identify, device_reset, fw_update_prepare, fw_update_fragment, fw_update_apply, fw_update_cancel, device_control, device_timestamp, ble_optimization, wake_up, unknownFields)

    // Holds the adapter bound to every Response and the serialization version constant.
    companion object {
      // Exposed as a static Java field, which the WireField strings naming V2$Response#ADAPTER
      // refer to. The type URL names FMP.V2.Response, the encoding is length-delimited because a
      // Response is embedded inside V2, and the null identity means no single Response value is
      // treated as absent.
      @JvmField
      val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
        FieldEncoding.LENGTH_DELIMITED,
        Response::class,
        "type.googleapis.com/FMP.V2.Response",
        Syntax.PROTO_3,
        null,
        "fmp.proto"
      ) {
        // Mirrors Request's sizing with one extra term for return_code. A response carrying id 1
        // and NO_ERROR costs 2 bytes, one key byte and one value byte, because the code is left
        // out.
        override fun encodedSize(value: Response): Int {
          // Counts the raw unknown bytes, which include an unrecognised return code captured
          // during decode.
          var size = value.unknownFields.size
          // Zero ids cost nothing. A negative Int costs five varint bytes under UINT32.
          if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
          // Only a code other than NO_ERROR costs bytes: key byte 0x10 for field 2 plus the varint
          // of the enum's number.
          if (value.return_code != ReturnCode.NO_ERROR) size += ReturnCode.ADAPTER.encodedSizeWithTag(2, value.return_code)
          if (value.trace_data != null) size += TraceData.ADAPTER.encodedSizeWithTag(5, value.trace_data)
          if (value.param_data != null) size += ParamData.ADAPTER.encodedSizeWithTag(6, value.param_data)
          if (value.advertising_config != null) size += AdvertisingConfig.ADAPTER.encodedSizeWithTag(9, value.advertising_config)
          if (value.device_id != null) size += DeviceId.ADAPTER.encodedSizeWithTag(11, value.device_id)
          if (value.live_data != null) size += LiveData.ADAPTER.encodedSizeWithTag(12, value.live_data)
          if (value.software_configuration != null) size += SoftwareConfiguration.ADAPTER.encodedSizeWithTag(13, value.software_configuration)
          if (value.ct_control != null) size += CTControl.ADAPTER.encodedSizeWithTag(21, value.ct_control)
          if (value.light_control != null) size += LightControl.ADAPTER.encodedSizeWithTag(22, value.light_control)
          if (value.log_data_chargers != null) size += LogDataChargers.ADAPTER.encodedSizeWithTag(24, value.log_data_chargers)
          if (value.log_data_tools != null) size += LogDataTools.ADAPTER.encodedSizeWithTag(25, value.log_data_tools)
          if (value.connectivity_status != null) size += Connectivity.ADAPTER.encodedSizeWithTag(26, value.connectivity_status)
          if (value.blade_control != null) size += BladeControl.ADAPTER.encodedSizeWithTag(27, value.blade_control)
          if (value.device_config != null) size += DeviceConfig.ADAPTER.encodedSizeWithTag(34, value.device_config)
          if (value.favorite_slots != null) size += FavoriteSlots.ADAPTER.encodedSizeWithTag(36, value.favorite_slots)
          if (value.device_states != null) size += DeviceStates.ADAPTER.encodedSizeWithTag(37, value.device_states)
          if (value.exo_state != null) size += ExoState.ADAPTER.encodedSizeWithTag(38, value.exo_state)
          if (value.exo_config != null) size += ExoPreset.ADAPTER.encodedSizeWithTag(39, value.exo_config)
          if (value.log_entry != null) size += LogEntry.ADAPTER.encodedSizeWithTag(40, value.log_entry)
          if (value.log_counter != null) size += LogCounter.ADAPTER.encodedSizeWithTag(41, value.log_counter)
          if (value.log_duration != null) size += LogDuration.ADAPTER.encodedSizeWithTag(42, value.log_duration)
          if (value.log_temperature != null) size += LogTemperature.ADAPTER.encodedSizeWithTag(43, value.log_temperature)
          if (value.log_power != null) size += LogPower.ADAPTER.encodedSizeWithTag(44, value.log_power)
          if (value.firmware_version != null) size += FirmwareVersion.ADAPTER.encodedSizeWithTag(45, value.firmware_version)
          if (value.device_identify != null) size += DeviceIdentify.ADAPTER.encodedSizeWithTag(46, value.device_identify)
          if (value.device_reset != null) size += DeviceReset.ADAPTER.encodedSizeWithTag(47, value.device_reset)
          if (value.fw_update_prepare != null) size += FwUpdatePrepare.ADAPTER.encodedSizeWithTag(48, value.fw_update_prepare)
          if (value.fw_update_fragment != null) size += FwUpdateFragment.ADAPTER.encodedSizeWithTag(49, value.fw_update_fragment)
          if (value.fw_update_apply != null) size += Empty.ADAPTER.encodedSizeWithTag(50, value.fw_update_apply)
          if (value.fw_update_cancel != null) size += Empty.ADAPTER.encodedSizeWithTag(51, value.fw_update_cancel)
          if (value.device_control != null) size += DeviceControl.ADAPTER.encodedSizeWithTag(52, value.device_control)
          // Timestamp sizing sits after field 52, matching both encoders, so the length prefix
          // agrees with the bytes written.
          if (value.device_timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(23, value.device_timestamp)
          // The default BLE_OPTIMIZATION_NOT_SET adds nothing, matching the skip in both encoders.
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) size += BleOptimization.ADAPTER.encodedSizeWithTag(53, value.ble_optimization)
          if (value.wake_up != null) size += Empty.ADAPTER.encodedSizeWithTag(54, value.wake_up)
          // This total becomes the length prefix when a forward writer embeds the response in V2.
          return size
        }

        // Writes id, return_code, the payloads, device_timestamp after field 52, ble_optimization,
        // wake_up and then the unknown bytes, in the same order and under the same conditions as
        // encodedSize.
        override fun encode(writer: ProtoWriter, value: Response) {
          // A zero id is skipped, so it reappears only as the decoder's default.
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
          // NO_ERROR is never written. Any other code goes out as a varint under field 2.
          if (value.return_code != ReturnCode.NO_ERROR) ReturnCode.ADAPTER.encodeWithTag(writer, 2, value.return_code)
          if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
          if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
          if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
          if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
          if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
          if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
          if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
          if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
          if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
          if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
          if (value.exo_config != null) ExoPreset.ADAPTER.encodeWithTag(writer, 39, value.exo_config)
          if (value.log_entry != null) LogEntry.ADAPTER.encodeWithTag(writer, 40, value.log_entry)
          if (value.log_counter != null) LogCounter.ADAPTER.encodeWithTag(writer, 41, value.log_counter)
          if (value.log_duration != null) LogDuration.ADAPTER.encodeWithTag(writer, 42, value.log_duration)
          if (value.log_temperature != null) LogTemperature.ADAPTER.encodeWithTag(writer, 43, value.log_temperature)
          if (value.log_power != null) LogPower.ADAPTER.encodeWithTag(writer, 44, value.log_power)
          if (value.firmware_version != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 45, value.firmware_version)
          if (value.device_identify != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 46, value.device_identify)
          if (value.device_reset != null) DeviceReset.ADAPTER.encodeWithTag(writer, 47, value.device_reset)
          if (value.fw_update_prepare != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 48, value.fw_update_prepare)
          if (value.fw_update_fragment != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 49, value.fw_update_fragment)
          if (value.fw_update_apply != null) Empty.ADAPTER.encodeWithTag(writer, 50, value.fw_update_apply)
          if (value.fw_update_cancel != null) Empty.ADAPTER.encodeWithTag(writer, 51, value.fw_update_cancel)
          if (value.device_control != null) DeviceControl.ADAPTER.encodeWithTag(writer, 52, value.device_control)
          if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) BleOptimization.ADAPTER.encodeWithTag(writer, 53, value.ble_optimization)
          if (value.wake_up != null) Empty.ADAPTER.encodeWithTag(writer, 54, value.wake_up)
          // The raw unknown bytes go out last. An unrecognised return code written here therefore
          // follows every known field, not just field 1.
          writer.writeBytes(value.unknownFields)
        }

        // Exact reverse of the forward call list. return_code is written just before id here and
        // so lands just after it in the output, giving the same bytes as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: Response) {
          // Written first so it ends up last, as in the forward encoder.
          writer.writeBytes(value.unknownFields)
          if (value.wake_up != null) Empty.ADAPTER.encodeWithTag(writer, 54, value.wake_up)
          if (value.ble_optimization != BleOptimization.BLE_OPTIMIZATION_NOT_SET) BleOptimization.ADAPTER.encodeWithTag(writer, 53, value.ble_optimization)
          if (value.device_timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 23, value.device_timestamp)
          if (value.device_control != null) DeviceControl.ADAPTER.encodeWithTag(writer, 52, value.device_control)
          if (value.fw_update_cancel != null) Empty.ADAPTER.encodeWithTag(writer, 51, value.fw_update_cancel)
          if (value.fw_update_apply != null) Empty.ADAPTER.encodeWithTag(writer, 50, value.fw_update_apply)
          if (value.fw_update_fragment != null) FwUpdateFragment.ADAPTER.encodeWithTag(writer, 49, value.fw_update_fragment)
          if (value.fw_update_prepare != null) FwUpdatePrepare.ADAPTER.encodeWithTag(writer, 48, value.fw_update_prepare)
          if (value.device_reset != null) DeviceReset.ADAPTER.encodeWithTag(writer, 47, value.device_reset)
          if (value.device_identify != null) DeviceIdentify.ADAPTER.encodeWithTag(writer, 46, value.device_identify)
          if (value.firmware_version != null) FirmwareVersion.ADAPTER.encodeWithTag(writer, 45, value.firmware_version)
          if (value.log_power != null) LogPower.ADAPTER.encodeWithTag(writer, 44, value.log_power)
          if (value.log_temperature != null) LogTemperature.ADAPTER.encodeWithTag(writer, 43, value.log_temperature)
          if (value.log_duration != null) LogDuration.ADAPTER.encodeWithTag(writer, 42, value.log_duration)
          if (value.log_counter != null) LogCounter.ADAPTER.encodeWithTag(writer, 41, value.log_counter)
          if (value.log_entry != null) LogEntry.ADAPTER.encodeWithTag(writer, 40, value.log_entry)
          if (value.exo_config != null) ExoPreset.ADAPTER.encodeWithTag(writer, 39, value.exo_config)
          if (value.exo_state != null) ExoState.ADAPTER.encodeWithTag(writer, 38, value.exo_state)
          if (value.device_states != null) DeviceStates.ADAPTER.encodeWithTag(writer, 37, value.device_states)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          if (value.device_config != null) DeviceConfig.ADAPTER.encodeWithTag(writer, 34, value.device_config)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          if (value.log_data_tools != null) LogDataTools.ADAPTER.encodeWithTag(writer, 25, value.log_data_tools)
          if (value.log_data_chargers != null) LogDataChargers.ADAPTER.encodeWithTag(writer, 24, value.log_data_chargers)
          if (value.light_control != null) LightControl.ADAPTER.encodeWithTag(writer, 22, value.light_control)
          if (value.ct_control != null) CTControl.ADAPTER.encodeWithTag(writer, 21, value.ct_control)
          if (value.software_configuration != null) SoftwareConfiguration.ADAPTER.encodeWithTag(writer, 13, value.software_configuration)
          if (value.live_data != null) LiveData.ADAPTER.encodeWithTag(writer, 12, value.live_data)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 11, value.device_id)
          if (value.advertising_config != null) AdvertisingConfig.ADAPTER.encodeWithTag(writer, 9, value.advertising_config)
          if (value.param_data != null) ParamData.ADAPTER.encodeWithTag(writer, 6, value.param_data)
          if (value.trace_data != null) TraceData.ADAPTER.encodeWithTag(writer, 5, value.trace_data)
          // Second to last here, so it lands second in the finished bytes.
          if (value.return_code != ReturnCode.NO_ERROR) ReturnCode.ADAPTER.encodeWithTag(writer, 2, value.return_code)
          // Last call, first field in the output.
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        }

        // Starts every field at its absent value and overwrites it as tags arrive. Repeated tags
        // keep the last value, and unmatched tags go to unknownFields.
        override fun decode(reader: ProtoReader): Response {
          // Zero matches the value encode omits, so a missing field 1 and id 0 decode the same
          // way.
          var id: Int = 0
          // Starts at NO_ERROR, so a response without field 2 on the wire decodes with NO_ERROR.
          var return_code: ReturnCode = ReturnCode.NO_ERROR
          var trace_data: TraceData? = null
          var param_data: ParamData? = null
          var advertising_config: AdvertisingConfig? = null
          var device_id: DeviceId? = null
          var live_data: LiveData? = null
          var software_configuration: SoftwareConfiguration? = null
          var ct_control: CTControl? = null
          var light_control: LightControl? = null
          var log_data_chargers: LogDataChargers? = null
          var log_data_tools: LogDataTools? = null
          var connectivity_status: Connectivity? = null
          var blade_control: BladeControl? = null
          var device_config: DeviceConfig? = null
          var favorite_slots: FavoriteSlots? = null
          var device_states: DeviceStates? = null
          var exo_state: ExoState? = null
          var exo_config: ExoPreset? = null
          var log_entry: LogEntry? = null
          var log_counter: LogCounter? = null
          var log_duration: LogDuration? = null
          var log_temperature: LogTemperature? = null
          var log_power: LogPower? = null
          var firmware_version: FirmwareVersion? = null
          var device_identify: DeviceIdentify? = null
          var device_reset: DeviceReset? = null
          var fw_update_prepare: FwUpdatePrepare? = null
          var fw_update_fragment: FwUpdateFragment? = null
          var fw_update_apply: Empty? = null
          var fw_update_cancel: Empty? = null
          var device_control: DeviceControl? = null
          var device_timestamp: Instant? = null
          var ble_optimization: BleOptimization = BleOptimization.BLE_OPTIMIZATION_NOT_SET
          var wake_up: Empty? = null
          // Any field not in the list below is kept as raw bytes and returned by forEachTag.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Values above Int.MAX_VALUE arrive as negative Ints.
              1 -> id = ProtoAdapter.UINT32.decode(reader)
              // A code number that ReturnCode has no constant for leaves return_code at its prior
              // value and keeps the number in unknownFields. That prior value is NO_ERROR unless
              // field 2 appeared earlier. Callers cannot tell such a code from NO_ERROR without
              // looking at those bytes.
              2 -> try {
                // A known constant replaces any code from an earlier occurrence of field 2.
                return_code = ReturnCode.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Kept as a VARINT under tag 2, so re-encoding sends the same number back, placed
                // among the trailing unknown bytes.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // From here on the payload branches match Request's decode, tag for tag.
              5 -> trace_data = TraceData.ADAPTER.decode(reader)
              6 -> param_data = ParamData.ADAPTER.decode(reader)
              9 -> advertising_config = AdvertisingConfig.ADAPTER.decode(reader)
              11 -> device_id = DeviceId.ADAPTER.decode(reader)
              12 -> live_data = LiveData.ADAPTER.decode(reader)
              13 -> software_configuration = SoftwareConfiguration.ADAPTER.decode(reader)
              21 -> ct_control = CTControl.ADAPTER.decode(reader)
              22 -> light_control = LightControl.ADAPTER.decode(reader)
              24 -> log_data_chargers = LogDataChargers.ADAPTER.decode(reader)
              25 -> log_data_tools = LogDataTools.ADAPTER.decode(reader)
              26 -> connectivity_status = Connectivity.ADAPTER.decode(reader)
              27 -> blade_control = BladeControl.ADAPTER.decode(reader)
              34 -> device_config = DeviceConfig.ADAPTER.decode(reader)
              36 -> favorite_slots = FavoriteSlots.ADAPTER.decode(reader)
              37 -> device_states = DeviceStates.ADAPTER.decode(reader)
              38 -> exo_state = ExoState.ADAPTER.decode(reader)
              39 -> exo_config = ExoPreset.ADAPTER.decode(reader)
              40 -> log_entry = LogEntry.ADAPTER.decode(reader)
              41 -> log_counter = LogCounter.ADAPTER.decode(reader)
              42 -> log_duration = LogDuration.ADAPTER.decode(reader)
              43 -> log_temperature = LogTemperature.ADAPTER.decode(reader)
              44 -> log_power = LogPower.ADAPTER.decode(reader)
              45 -> firmware_version = FirmwareVersion.ADAPTER.decode(reader)
              46 -> device_identify = DeviceIdentify.ADAPTER.decode(reader)
              47 -> device_reset = DeviceReset.ADAPTER.decode(reader)
              48 -> fw_update_prepare = FwUpdatePrepare.ADAPTER.decode(reader)
              49 -> fw_update_fragment = FwUpdateFragment.ADAPTER.decode(reader)
              50 -> fw_update_apply = Empty.ADAPTER.decode(reader)
              51 -> fw_update_cancel = Empty.ADAPTER.decode(reader)
              52 -> device_control = DeviceControl.ADAPTER.decode(reader)
              // Out of numeric order only in the source. Matching is by value.
              23 -> device_timestamp = ProtoAdapter.INSTANT.decode(reader)
              // Same handling for an unrecognised BleOptimization number as for return_code above.
              53 -> try {
                ble_optimization = BleOptimization.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Any occurrence of tag 54 leaves wake_up non-null.
              54 -> wake_up = Empty.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments: the order here has no link to the wire order.
          return Response(
            id = id,
            return_code = return_code,
            trace_data = trace_data,
            param_data = param_data,
            advertising_config = advertising_config,
            device_id = device_id,
            live_data = live_data,
            software_configuration = software_configuration,
            ct_control = ct_control,
            light_control = light_control,
            log_data_chargers = log_data_chargers,
            log_data_tools = log_data_tools,
            connectivity_status = connectivity_status,
            blade_control = blade_control,
            device_config = device_config,
            favorite_slots = favorite_slots,
            device_states = device_states,
            exo_state = exo_state,
            exo_config = exo_config,
            log_entry = log_entry,
            log_counter = log_counter,
            log_duration = log_duration,
            log_temperature = log_temperature,
            log_power = log_power,
            firmware_version = firmware_version,
            device_identify = device_identify,
            device_reset = device_reset,
            fw_update_prepare = fw_update_prepare,
            fw_update_fragment = fw_update_fragment,
            fw_update_apply = fw_update_apply,
            fw_update_cancel = fw_update_cancel,
            device_control = device_control,
            device_timestamp = device_timestamp,
            ble_optimization = ble_optimization,
            wake_up = wake_up,
            unknownFields = unknownFields
          )
        }

        // Redacts each present payload through its own adapter and empties unknownFields, so an
        // unrecognised return code stored there is dropped. id, return_code, device_timestamp and
        // ble_optimization pass through unchanged, so a redacted response still shows its code.
        override fun redact(value: Response): Response = value.copy(
          trace_data = value.trace_data?.let(TraceData.ADAPTER::redact),
          param_data = value.param_data?.let(ParamData.ADAPTER::redact),
          advertising_config = value.advertising_config?.let(AdvertisingConfig.ADAPTER::redact),
          device_id = value.device_id?.let(DeviceId.ADAPTER::redact),
          live_data = value.live_data?.let(LiveData.ADAPTER::redact),
          software_configuration = value.software_configuration?.let(SoftwareConfiguration.ADAPTER::redact),
          ct_control = value.ct_control?.let(CTControl.ADAPTER::redact),
          light_control = value.light_control?.let(LightControl.ADAPTER::redact),
          log_data_chargers = value.log_data_chargers?.let(LogDataChargers.ADAPTER::redact),
          log_data_tools = value.log_data_tools?.let(LogDataTools.ADAPTER::redact),
          connectivity_status = value.connectivity_status?.let(Connectivity.ADAPTER::redact),
          blade_control = value.blade_control?.let(BladeControl.ADAPTER::redact),
          device_config = value.device_config?.let(DeviceConfig.ADAPTER::redact),
          favorite_slots = value.favorite_slots?.let(FavoriteSlots.ADAPTER::redact),
          device_states = value.device_states?.let(DeviceStates.ADAPTER::redact),
          exo_state = value.exo_state?.let(ExoState.ADAPTER::redact),
          exo_config = value.exo_config?.let(ExoPreset.ADAPTER::redact),
          log_entry = value.log_entry?.let(LogEntry.ADAPTER::redact),
          log_counter = value.log_counter?.let(LogCounter.ADAPTER::redact),
          log_duration = value.log_duration?.let(LogDuration.ADAPTER::redact),
          log_temperature = value.log_temperature?.let(LogTemperature.ADAPTER::redact),
          log_power = value.log_power?.let(LogPower.ADAPTER::redact),
          firmware_version = value.firmware_version?.let(FirmwareVersion.ADAPTER::redact),
          device_identify = value.device_identify?.let(DeviceIdentify.ADAPTER::redact),
          device_reset = value.device_reset?.let(DeviceReset.ADAPTER::redact),
          fw_update_prepare = value.fw_update_prepare?.let(FwUpdatePrepare.ADAPTER::redact),
          fw_update_fragment = value.fw_update_fragment?.let(FwUpdateFragment.ADAPTER::redact),
          fw_update_apply = value.fw_update_apply?.let(Empty.ADAPTER::redact),
          fw_update_cancel = value.fw_update_cancel?.let(Empty.ADAPTER::redact),
          device_control = value.device_control?.let(DeviceControl.ADAPTER::redact),
          wake_up = value.wake_up?.let(Empty.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixes the serialization version of Response independently of the class layout.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Event payload: an id and three optional payloads, reusing field numbers 26, 27 and 36, which
   * Request and Response give to the same types. A given payload type therefore has the same
   * number in all three messages. An Event with every field at its default encodes to nothing but
   * its unknown bytes.
   */
  class Event(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
    )
    val id: Int = 0,
    @field:WireField(
      tag = 26,
      adapter = "com.vellavik.fmpprotobuf.scheme.Connectivity#ADAPTER",
    )
    val connectivity_status: Connectivity? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.vellavik.fmpprotobuf.scheme.BladeControl#ADAPTER",
    )
    val blade_control: BladeControl? = null,
    @field:WireField(
      tag = 36,
      adapter = "com.vellavik.fmpprotobuf.scheme.FavoriteSlots#ADAPTER",
    )
    val favorite_slots: FavoriteSlots? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Event, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin, as on the other messages.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so an Event is changed only through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes, the id and the three payloads, returning false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Event) return false
      // Events that carried different unrecognised fields, such as Request-only payloads, compare
      // unequal.
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (connectivity_status != other.connectivity_status) return false
      if (blade_control != other.blade_control) return false
      if (favorite_slots != other.favorite_slots) return false
      // Reached only when the unknown bytes, id and all three payloads matched.
      return true
    }

    /**
     * Caches like the other messages. An event with id 2, no payloads and unknown hash h hashes to
     * (h*37+2)*37*37*37, because each null payload adds 0 and overflow wraps.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // id joins as its own value, since Int.hashCode returns the Int.
        result = result * 37 + id.hashCode()
        result = result * 37 + (connectivity_status?.hashCode() ?: 0)
        result = result * 37 + (blade_control?.hashCode() ?: 0)
        result = result * 37 + (favorite_slots?.hashCode() ?: 0)
        // Stored for reuse. A result of 0 is recomputed on the next call.
        hashCode = result
      }
      return result
    }

    /**
     * An event with only id 4 prints Event{id=4}. Payloads appear only when set, and unknown bytes
     * never do.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      // Printed even at 0, although encode omits a zero id.
      result += """id=$id"""
      if (connectivity_status != null) result += """connectivity_status=$connectivity_status"""
      if (blade_control != null) result += """blade_control=$blade_control"""
      if (favorite_slots != null) result += """favorite_slots=$favorite_slots"""
      // Joined without escaping inside Event{ and }.
      return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Event with the named values replaced and the rest, unknownFields included,
     * kept.
     */
    fun copy(
      id: Int = this.id,
      connectivity_status: Connectivity? = this.connectivity_status,
      blade_control: BladeControl? = this.blade_control,
      favorite_slots: FavoriteSlots? = this.favorite_slots,
      unknownFields: ByteString = this.unknownFields,
    ): Event = Event(id, connectivity_status, blade_control, favorite_slots, unknownFields)

    /**
     * Holds the adapter bound to every Event and its serialization constant.
     */
    companion object {
      // Static Java field named by the WireField strings V2$Event#ADAPTER. Length-delimited
      // because it is embedded in V2, with the type URL naming FMP.V2.Event and no identity value.
      @JvmField
      val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
        FieldEncoding.LENGTH_DELIMITED,
        Event::class,
        "type.googleapis.com/FMP.V2.Event",
        Syntax.PROTO_3,
        null,
        "fmp.proto"
      ) {
        // Sums the unknown bytes, a zero-skipped id and the three payloads. An event with id 1 and
        // a BladeControl whose body is n bytes costs 2 for the id, 2 key bytes for field 27, a
        // length varint and n.
        override fun encodedSize(value: Event): Int {
          // Raw unknown bytes, keys included, so no tag is added for them.
          var size = value.unknownFields.size
          // Field 1 takes a one-byte key, and a small id one more byte.
          if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
          // Field numbers from 26 up need two-byte keys, as in Request.
          if (value.connectivity_status != null) size += Connectivity.ADAPTER.encodedSizeWithTag(26, value.connectivity_status)
          if (value.blade_control != null) size += BladeControl.ADAPTER.encodedSizeWithTag(27, value.blade_control)
          if (value.favorite_slots != null) size += FavoriteSlots.ADAPTER.encodedSizeWithTag(36, value.favorite_slots)
          // Must equal the byte count of encode, because a forward writer uses it as the length
          // prefix inside V2.
          return size
        }

        // Writes the fields in ascending tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Event) {
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          // Unrecognised fields go out after the known ones, in the order decode captured them.
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encoder, so the finished bytes match the forward layout.
        override fun encode(writer: ReverseProtoWriter, value: Event) {
          // First here, last in the output.
          writer.writeBytes(value.unknownFields)
          if (value.favorite_slots != null) FavoriteSlots.ADAPTER.encodeWithTag(writer, 36, value.favorite_slots)
          if (value.blade_control != null) BladeControl.ADAPTER.encodeWithTag(writer, 27, value.blade_control)
          if (value.connectivity_status != null) Connectivity.ADAPTER.encodeWithTag(writer, 26, value.connectivity_status)
          // Last call, first field in the output.
          if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        }

        // Any tag other than 1, 26, 27 and 36 goes to readUnknownField. A Request-style payload
        // such as field 12, sent inside an Event, is kept as raw bytes and not decoded.
        override fun decode(reader: ProtoReader): Event {
          // Starts at 0, the value a missing field 1 stands for.
          var id: Int = 0
          var connectivity_status: Connectivity? = null
          var blade_control: BladeControl? = null
          var favorite_slots: FavoriteSlots? = null
          // Repeated tags keep the last value, and message bodies are not merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Values above Int.MAX_VALUE arrive as negative Ints.
              1 -> id = ProtoAdapter.UINT32.decode(reader)
              26 -> connectivity_status = Connectivity.ADAPTER.decode(reader)
              27 -> blade_control = BladeControl.ADAPTER.decode(reader)
              // A malformed body here makes the whole Event decode fail.
              36 -> favorite_slots = FavoriteSlots.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The unknown bytes from forEachTag become the event's own.
          return Event(
            id = id,
            connectivity_status = connectivity_status,
            blade_control = blade_control,
            favorite_slots = favorite_slots,
            unknownFields = unknownFields
          )
        }

        // Redacts the three payloads through their adapters and empties unknownFields, which drops
        // any Request-style fields held there. The id is kept.
        override fun redact(value: Event): Event = value.copy(
          connectivity_status = value.connectivity_status?.let(Connectivity.ADAPTER::redact),
          blade_control = value.blade_control?.let(BladeControl.ADAPTER::redact),
          favorite_slots = value.favorite_slots?.let(FavoriteSlots.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixes the serialization version of Event.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds the envelope adapter that the V2 constructor passes to Message.
   */
  companion object {
    /**
     * Static Java field for the envelope adapter. The WireField strings on V2's own properties
     * name the nested classes' ADAPTER fields, not this one. The type URL names FMP.V2, and the
     * null identity means no V2 value is treated as absent.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<V2> = object : ProtoAdapter<V2>(
      FieldEncoding.LENGTH_DELIMITED,
      V2::class,
      "type.googleapis.com/FMP.V2",
      Syntax.PROTO_3,
      null,
      "fmp.proto"
    ) {
      // Sums each present branch as a length-delimited field with a one-byte key, since tags 1 to
      // 3 are below 16. A V2 holding a Request whose own size is 3 costs 1 key byte, 1 length byte
      // and 3 body bytes, 5 in all.
      override fun encodedSize(value: V2): Int {
        // Unknown envelope fields count at their raw length.
        var size = value.unknownFields.size
        // encodedSizeWithTag adds the key and the length varint around Request's own encodedSize.
        if (value.request != null) size += Request.ADAPTER.encodedSizeWithTag(1, value.request)
        if (value.response != null) size += Response.ADAPTER.encodedSizeWithTag(2, value.response)
        if (value.event != null) size += Event.ADAPTER.encodedSizeWithTag(3, value.event)
        // The size of the whole envelope, consistent with what encode writes.
        return size
      }

      // Writes request, response and event in that order, then the unknown bytes. Each nested
      // adapter writes its key and length prefix before the body, taking the length from its own
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: V2) {
        // All set branches are written, and nothing here rejects a V2 that holds several.
        if (value.request != null) Request.ADAPTER.encodeWithTag(writer, 1, value.request)
        if (value.response != null) Response.ADAPTER.encodeWithTag(writer, 2, value.response)
        if (value.event != null) Event.ADAPTER.encodeWithTag(writer, 3, value.event)
        // Unknown envelope fields go out after the branches.
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in the reverse order of the forward encoder, which again puts request first and
      // the unknown bytes last in the finished buffer.
      override fun encode(writer: ReverseProtoWriter, value: V2) {
        // First here, last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.event != null) Event.ADAPTER.encodeWithTag(writer, 3, value.event)
        if (value.response != null) Response.ADAPTER.encodeWithTag(writer, 2, value.response)
        // Last call, first branch in the output.
        if (value.request != null) Request.ADAPTER.encodeWithTag(writer, 1, value.request)
      }

      // If several branches arrive, all are kept. If one tag arrives twice, the later message
      // replaces the earlier one without merging. Anything other than tags 1 to 3 is kept in
      // unknownFields.
      override fun decode(reader: ProtoReader): V2 {
        // All branches start as null, so an empty input decodes to V2() with no branch set.
        var request: Request? = null
        var response: Response? = null
        var event: Event? = null
        // Walks every field of the envelope and returns the bytes of the ones left unmatched.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Hands the length-delimited body to Request's adapter. A failure there aborts the
            // whole envelope decode.
            1 -> request = Request.ADAPTER.decode(reader)
            2 -> response = Response.ADAPTER.decode(reader)
            // The Event branch decodes only its own fields and keeps the rest of its body as that
            // event's unknown bytes.
            3 -> event = Event.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the envelope from whatever branches arrived, along with the unmatched bytes.
        return V2(
          request = request,
          response = response,
          event = event,
          unknownFields = unknownFields
        )
      }

      // Redacts each present branch through its adapter and drops the envelope's own unknown
      // bytes. Together with the nested redacts, this leaves no unknown bytes at the envelope or
      // branch level.
      override fun redact(value: V2): V2 = value.copy(
        request = value.request?.let(Request.ADAPTER::redact),
        response = value.response?.let(Response.ADAPTER::redact),
        event = value.event?.let(Event.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version of the V2 class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
