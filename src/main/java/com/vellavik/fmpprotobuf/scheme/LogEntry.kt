/*
 * Defines a proto3 log record for Square Wire. It holds four header fields (index, count, creation
 * time, device id) plus at most one payload chosen from twelve entry_type alternatives at tags 11
 * to 22. The constructor rejects more than one payload, and copy, decode and redact all build new
 * instances through that constructor, so the rule holds for every instance. The companion ADAPTER
 * turns instances into wire bytes with a forward or a reverse writer, reads them back, and makes
 * redacted copies, handing each field to the nested type's own ADAPTER. Tags it does not recognise
 * while decoding are kept in unknownFields and written back out on encode.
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
import java.time.Instant

/**
 * Header fields use OMIT_IDENTITY, so a null header is left out of the encoding. The twelve
 * payload fields share the oneof name entry_type, and the jsonName values give the camelCase keys
 * used for JSON. Tags 5 to 10 are not declared here, so input carrying them ends up in
 * unknownFields.
 */
class LogEntry(
  @WireField(
    tag = 1,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val index: UInt32Value? = null,
  @WireField(
    tag = 2,
    adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val count: UInt32Value? = null,
  /**
   * timestamp
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "creationTime"
  )
  val creation_time: Instant? = null,
    @WireField(
        tag = 4,
        adapter = "com.vellavik.fmpprotobuf.scheme.DeviceId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deviceId"
    )
    val device_id: DeviceId? = null,
  /**
   *
   * Log message body
   */
  @WireField(
    tag = 11,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogTemperature#ADAPTER",
    oneofName = "entry_type"
  )
  val temperature: LogTemperature? = null,
  @WireField(
    tag = 12,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogPower#ADAPTER",
    oneofName = "entry_type"
  )
  val power: LogPower? = null,
  @WireField(
    tag = 13,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogCounter#ADAPTER",
    oneofName = "entry_type"
  )
  val counter: LogCounter? = null,
  @WireField(
    tag = 14,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogDuration#ADAPTER",
    oneofName = "entry_type"
  )
  val duration: LogDuration? = null,
  @WireField(
    tag = 15,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogCycle#ADAPTER",
    oneofName = "entry_type",
    jsonName = "cycleHistory"
  )
  val cycle_history: LogCycle? = null,
  @WireField(
    tag = 16,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogError#ADAPTER",
    oneofName = "entry_type",
    jsonName = "errorHistory"
  )
  val error_history: LogError? = null,
  @WireField(
    tag = 17,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogBlob#ADAPTER",
    oneofName = "entry_type"
  )
  val blob: LogBlob? = null,
  @WireField(
    tag = 18,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogKickback#ADAPTER",
    oneofName = "entry_type",
    jsonName = "kickbackCounter"
  )
  val kickback_counter: LogKickback? = null,
  @WireField(
    tag = 19,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogKickback#ADAPTER",
    oneofName = "entry_type",
    jsonName = "kickbackSelftestHistory"
  )
  val kickback_selftest_history: LogKickback? = null,
  @WireField(
    tag = 20,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogKickback#ADAPTER",
    oneofName = "entry_type",
    jsonName = "kickbackHistory"
  )
  val kickback_history: LogKickback? = null,
  @WireField(
    tag = 21,
    adapter = "com.vellavik.fmpprotobuf.scheme.LogEvent#ADAPTER",
    oneofName = "entry_type",
    jsonName = "eventHistory"
  )
  val event_history: LogEvent? = null,
  @WireField(
    tag = 22,
    adapter = "com.vellavik.fmpprotobuf.scheme.LiveData#ADAPTER",
    oneofName = "entry_type",
    jsonName = "liveHistory"
  )
  val live_history: LiveData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LogEntry, Nothing>(ADAPTER, unknownFields) {
  // Enforces the oneof rule whenever an instance is built. Zero or one payload passes, but
  // LogEntry(temperature = t, power = p) counts 2 non-null and require throws
  // IllegalArgumentException with the message below. Header fields are not counted, so they
  // combine freely with any payload.
  init {
    require(countNonNull(temperature, power, counter, duration, cycle_history,
        error_history, blob, kickback_counter, kickback_selftest_history, kickback_history,
        event_history, live_history) <= 1) {
      "At most one of temperature, power, counter, duration, cycle_history, error_history, blob, kickback_counter, kickback_selftest_history, kickback_history, event_history, live_history may be non-null"
    }
  }

  // Hidden from Kotlin callers because this class offers no builder; construct with the
  // constructor or copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN)
  // Always throws AssertionError, so any caller that still reaches this fails at once instead of
  // getting a builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Value equality over every field plus unknownFields, so two entries with the same known fields
  // but different retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (index != other.index) return false
    if (count != other.count) return false
    if (creation_time != other.creation_time) return false
      if (device_id != other.device_id) return false
    if (temperature != other.temperature) return false
    if (power != other.power) return false
    if (counter != other.counter) return false
    if (duration != other.duration) return false
    if (cycle_history != other.cycle_history) return false
    if (error_history != other.error_history) return false
    if (blob != other.blob) return false
    if (kickback_counter != other.kickback_counter) return false
    if (kickback_selftest_history != other.kickback_selftest_history) return false
    if (kickback_history != other.kickback_history) return false
    if (event_history != other.event_history) return false
    if (live_history != other.live_history) return false
    return true
  }

  // Computes the hash once and caches it in the hashCode property inherited from Message, with 0
  // meaning not yet computed.
  override fun hashCode(): Int {
    var result = hashCode
    // If the combined hash itself comes out as 0, nothing is cached and the sum is recomputed on
    // every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, and a null field adds 0. For example, with
      // unknownFields hashing to u and only index set with hash i, the running value is u*37+i,
      // which is then multiplied by 37 once for each of the 15 later fields. Int overflow simply
      // wraps.
      result = result * 37 + (index?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (creation_time?.hashCode() ?: 0)
        result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (temperature?.hashCode() ?: 0)
      result = result * 37 + (power?.hashCode() ?: 0)
      result = result * 37 + (counter?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (cycle_history?.hashCode() ?: 0)
      result = result * 37 + (error_history?.hashCode() ?: 0)
      result = result * 37 + (blob?.hashCode() ?: 0)
      result = result * 37 + (kickback_counter?.hashCode() ?: 0)
      result = result * 37 + (kickback_selftest_history?.hashCode() ?: 0)
      result = result * 37 + (kickback_history?.hashCode() ?: 0)
      result = result * 37 + (event_history?.hashCode() ?: 0)
      result = result * 37 + (live_history?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields in declaration order and never shows unknownFields. An empty entry
  // prints as LogEntry{}, and one with index and blob set prints as LogEntry{index=..., blob=...}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (index != null) result += """index=$index"""
    if (count != null) result += """count=$count"""
    if (creation_time != null) result += """creation_time=$creation_time"""
      if (device_id != null) result += """device_id=$device_id"""
    if (temperature != null) result += """temperature=$temperature"""
    if (power != null) result += """power=$power"""
    if (counter != null) result += """counter=$counter"""
    if (duration != null) result += """duration=$duration"""
    if (cycle_history != null) result += """cycle_history=$cycle_history"""
    if (error_history != null) result += """error_history=$error_history"""
    if (blob != null) result += """blob=$blob"""
    if (kickback_counter != null) result += """kickback_counter=$kickback_counter"""
    if (kickback_selftest_history != null) result +=
        """kickback_selftest_history=$kickback_selftest_history"""
    if (kickback_history != null) result += """kickback_history=$kickback_history"""
    if (event_history != null) result += """event_history=$event_history"""
    if (live_history != null) result += """live_history=$live_history"""
    return result.joinToString(prefix = "LogEntry{", separator = ", ", postfix = "}")
  }

  // Returns a new entry with the given fields replaced, going through the constructor and its
  // oneof check. Switching payloads therefore needs the old one cleared too: copy(power = p) on an
  // entry holding temperature throws unless temperature = null is passed as well.
  fun copy(
    index: UInt32Value? = this.index,
    count: UInt32Value? = this.count,
    creation_time: Instant? = this.creation_time,
      device_id: DeviceId? = this.device_id,
    temperature: LogTemperature? = this.temperature,
    power: LogPower? = this.power,
    counter: LogCounter? = this.counter,
    duration: LogDuration? = this.duration,
    cycle_history: LogCycle? = this.cycle_history,
    error_history: LogError? = this.error_history,
    blob: LogBlob? = this.blob,
    kickback_counter: LogKickback? = this.kickback_counter,
    kickback_selftest_history: LogKickback? = this.kickback_selftest_history,
    kickback_history: LogKickback? = this.kickback_history,
    event_history: LogEvent? = this.event_history,
    live_history: LiveData? = this.live_history,
    unknownFields: ByteString = this.unknownFields
  ): LogEntry = LogEntry(index, count, creation_time, device_id, temperature, power, counter,
      duration, cycle_history, error_history, blob, kickback_counter, kickback_selftest_history,
      kickback_history, event_history, live_history, unknownFields)

  companion object {
    // Exposes ADAPTER to Java as a static field, the same Type#ADAPTER form the field annotations
    // use for the nested types. The arguments declare length-delimited encoding when nested, the
    // type URL, proto3 syntax, no identity value and the source .proto file.
    @JvmField
    val ADAPTER: ProtoAdapter<LogEntry> = object : ProtoAdapter<LogEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      LogEntry::class, 
      "type.googleapis.com/FMP.LogEntry", 
      Syntax.PROTO_3, 
      null, 
      "_fmp_msg.proto"
    ) {
      // Sums the bytes the encode methods below will write: the retained unknownFields plus tag
      // and body size of each present field. Header fields are null-checked here. The payload
      // calls rely on Wire's encodedSizeWithTag returning 0 for null, so only the one set payload
      // adds bytes.
      override fun encodedSize(value: LogEntry): Int {
        var size = value.unknownFields.size
        if (value.index != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(1, value.index)
        if (value.count != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(2, value.count)
        // ProtoAdapter.INSTANT sizes and encodes the Instant as a google.protobuf.Timestamp
        // message of seconds and nanos.
        if (value.creation_time != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.creation_time)
          if (value.device_id != null) size +=
                  DeviceId.ADAPTER.encodedSizeWithTag(4, value.device_id)
        size += LogTemperature.ADAPTER.encodedSizeWithTag(11, value.temperature)
        size += LogPower.ADAPTER.encodedSizeWithTag(12, value.power)
        size += LogCounter.ADAPTER.encodedSizeWithTag(13, value.counter)
        size += LogDuration.ADAPTER.encodedSizeWithTag(14, value.duration)
        size += LogCycle.ADAPTER.encodedSizeWithTag(15, value.cycle_history)
        size += LogError.ADAPTER.encodedSizeWithTag(16, value.error_history)
        size += LogBlob.ADAPTER.encodedSizeWithTag(17, value.blob)
        size += LogKickback.ADAPTER.encodedSizeWithTag(18, value.kickback_counter)
        size += LogKickback.ADAPTER.encodedSizeWithTag(19, value.kickback_selftest_history)
        size += LogKickback.ADAPTER.encodedSizeWithTag(20, value.kickback_history)
        size += LogEvent.ADAPTER.encodedSizeWithTag(21, value.event_history)
        size += LiveData.ADAPTER.encodedSizeWithTag(22, value.live_history)
        return size
      }

      // Writes fields in ascending tag order and appends the retained unknownFields last. Payload
      // values may be null, and encodeWithTag writes nothing for null, so at most one of tags 11
      // to 22 reaches the output.
      override fun encode(writer: ProtoWriter, value: LogEntry) {
        if (value.index != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.index)
        if (value.count != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.count)
        if (value.creation_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.creation_time)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 4, value.device_id)
        LogTemperature.ADAPTER.encodeWithTag(writer, 11, value.temperature)
        LogPower.ADAPTER.encodeWithTag(writer, 12, value.power)
        LogCounter.ADAPTER.encodeWithTag(writer, 13, value.counter)
        LogDuration.ADAPTER.encodeWithTag(writer, 14, value.duration)
        LogCycle.ADAPTER.encodeWithTag(writer, 15, value.cycle_history)
        LogError.ADAPTER.encodeWithTag(writer, 16, value.error_history)
        LogBlob.ADAPTER.encodeWithTag(writer, 17, value.blob)
        LogKickback.ADAPTER.encodeWithTag(writer, 18, value.kickback_counter)
        LogKickback.ADAPTER.encodeWithTag(writer, 19, value.kickback_selftest_history)
        LogKickback.ADAPTER.encodeWithTag(writer, 20, value.kickback_history)
        LogEvent.ADAPTER.encodeWithTag(writer, 21, value.event_history)
        LiveData.ADAPTER.encodeWithTag(writer, 22, value.live_history)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so here unknownFields come first and
      // fields follow in descending tag order. The resulting bytes match the forward encode above.
      // A field added to one encode method needs the mirrored change in the other and in
      // encodedSize.
      override fun encode(writer: ReverseProtoWriter, value: LogEntry) {
        writer.writeBytes(value.unknownFields)
        LiveData.ADAPTER.encodeWithTag(writer, 22, value.live_history)
        LogEvent.ADAPTER.encodeWithTag(writer, 21, value.event_history)
        LogKickback.ADAPTER.encodeWithTag(writer, 20, value.kickback_history)
        LogKickback.ADAPTER.encodeWithTag(writer, 19, value.kickback_selftest_history)
        LogKickback.ADAPTER.encodeWithTag(writer, 18, value.kickback_counter)
        LogBlob.ADAPTER.encodeWithTag(writer, 17, value.blob)
        LogError.ADAPTER.encodeWithTag(writer, 16, value.error_history)
        LogCycle.ADAPTER.encodeWithTag(writer, 15, value.cycle_history)
        LogDuration.ADAPTER.encodeWithTag(writer, 14, value.duration)
        LogCounter.ADAPTER.encodeWithTag(writer, 13, value.counter)
        LogPower.ADAPTER.encodeWithTag(writer, 12, value.power)
        LogTemperature.ADAPTER.encodeWithTag(writer, 11, value.temperature)
          if (value.device_id != null) DeviceId.ADAPTER.encodeWithTag(writer, 4, value.device_id)
        if (value.creation_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.creation_time)
        if (value.count != null) UInt32Value.ADAPTER.encodeWithTag(writer, 2, value.count)
        if (value.index != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.index)
      }

      // Every variable starts as null, so a field absent from the input stays null, matching what
      // the encoders leave out.
      override fun decode(reader: ProtoReader): LogEntry {
        var index: UInt32Value? = null
        var count: UInt32Value? = null
        var creation_time: Instant? = null
          var device_id: DeviceId? = null
        var temperature: LogTemperature? = null
        var power: LogPower? = null
        var counter: LogCounter? = null
        var duration: LogDuration? = null
        var cycle_history: LogCycle? = null
        var error_history: LogError? = null
        var blob: LogBlob? = null
        var kickback_counter: LogKickback? = null
        var kickback_selftest_history: LogKickback? = null
        var kickback_history: LogKickback? = null
        var event_history: LogEvent? = null
        var live_history: LiveData? = null
        // forEachTag reads tags until the message ends. It returns the bytes of the fields passed
        // to readUnknownField, which become unknownFields. A tag seen twice keeps only its later
        // value, because each branch overwrites its variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> index = UInt32Value.ADAPTER.decode(reader)
            2 -> count = UInt32Value.ADAPTER.decode(reader)
            3 -> creation_time = ProtoAdapter.INSTANT.decode(reader)
              4 -> device_id = DeviceId.ADAPTER.decode(reader)
            11 -> temperature = LogTemperature.ADAPTER.decode(reader)
            12 -> power = LogPower.ADAPTER.decode(reader)
            13 -> counter = LogCounter.ADAPTER.decode(reader)
            14 -> duration = LogDuration.ADAPTER.decode(reader)
            15 -> cycle_history = LogCycle.ADAPTER.decode(reader)
            16 -> error_history = LogError.ADAPTER.decode(reader)
            17 -> blob = LogBlob.ADAPTER.decode(reader)
            18 -> kickback_counter = LogKickback.ADAPTER.decode(reader)
            19 -> kickback_selftest_history = LogKickback.ADAPTER.decode(reader)
            20 -> kickback_history = LogKickback.ADAPTER.decode(reader)
            21 -> event_history = LogEvent.ADAPTER.decode(reader)
            22 -> live_history = LiveData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built through the constructor, so input carrying two different payload tags, say 11 and
        // 12, leaves both variables set. The oneof check then throws IllegalArgumentException
        // instead of returning an entry.
        return LogEntry(
          index = index,
          count = count,
          creation_time = creation_time,
            device_id = device_id,
          temperature = temperature,
          power = power,
          counter = counter,
          duration = duration,
          cycle_history = cycle_history,
          error_history = error_history,
          blob = blob,
          kickback_counter = kickback_counter,
          kickback_selftest_history = kickback_selftest_history,
          kickback_history = kickback_history,
          event_history = event_history,
          live_history = live_history,
          unknownFields = unknownFields
        )
      }

      // Copies the entry with each present field passed through its own adapter's redact, while
      // ?.let keeps null fields null. unknownFields is replaced with empty bytes, so fields this
      // class cannot inspect never survive redaction.
      override fun redact(value: LogEntry): LogEntry = value.copy(
        index = value.index?.let(UInt32Value.ADAPTER::redact),
        count = value.count?.let(UInt32Value.ADAPTER::redact),
        creation_time = value.creation_time?.let(ProtoAdapter.INSTANT::redact),
          device_id = value.device_id?.let(DeviceId.ADAPTER::redact),
        temperature = value.temperature?.let(LogTemperature.ADAPTER::redact),
        power = value.power?.let(LogPower.ADAPTER::redact),
        counter = value.counter?.let(LogCounter.ADAPTER::redact),
        duration = value.duration?.let(LogDuration.ADAPTER::redact),
        cycle_history = value.cycle_history?.let(LogCycle.ADAPTER::redact),
        error_history = value.error_history?.let(LogError.ADAPTER::redact),
        blob = value.blob?.let(LogBlob.ADAPTER::redact),
        kickback_counter = value.kickback_counter?.let(LogKickback.ADAPTER::redact),
        kickback_selftest_history = value.kickback_selftest_history?.let(LogKickback.ADAPTER::redact),
        kickback_history = value.kickback_history?.let(LogKickback.ADAPTER::redact),
        event_history = value.event_history?.let(LogEvent.ADAPTER::redact),
        live_history = value.live_history?.let(LiveData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version id of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
