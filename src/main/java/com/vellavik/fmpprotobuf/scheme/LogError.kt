/*
 * Defines an immutable protobuf error-log message and eight nested message types, each with a Wire
 * ProtoAdapter in its companion object that sizes, encodes, decodes and redacts it. The outer
 * LogError adapter delegates each nested field to that type's adapter by tag. Decoding routes
 * known tags the same way and keeps every other field as raw unknownFields bytes, which are
 * written back unchanged. Two field groups act as oneofs, and the LogError constructor rejects
 * instances that set more than one member of either group; this covers copy and decode too. Every
 * encodedSize must skip exactly the fields its encode methods skip.
 */
package com.vellavik.fmpprotobuf.scheme

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Message-typed members are nullable, so an unset member is distinct from an all-default nested
 * message. The UINT32 scalar ci_pipeline_id uses 0 as its unset value instead. Tags 2 and 3 form
 * the os_context group and tags 20 to 24 form the report_type group; any other tag met while
 * decoding ends up in unknownFields. UINT32 fields are held in Kotlin Int, so a wire value of
 * 4294967295 reads back as -1 and 2147483648 reads back as Int.MIN_VALUE.
 */
class LogError(
    @field:WireField(tag = 1, adapter = "com.vellavik.fmpprotobuf.scheme.UInt32Value#ADAPTER", label = WireField.Label.OMIT_IDENTITY)
    val id: UInt32Value? = null,
    @field:WireField(tag = 2, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}CosContext#ADAPTER", jsonName = "cosContext", oneofName = "os_context")
    val cos_context: CosContext? = null,
    @field:WireField(tag = 3, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}VellavikOsContext#ADAPTER", jsonName = "vellavikOsContext", oneofName = "os_context")
    val vellavik_os_context: VellavikOsContext? = null,
    call_stack_a: List<Int> = emptyList(),
    @field:WireField(tag = 11, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}ExceptionFrame#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "exceptionFrame")
    val exception_frame: ExceptionFrame? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "ciPipelineId")
    val ci_pipeline_id: Int = 0,
    @field:WireField(tag = 20, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}HardfaultReport#ADAPTER", jsonName = "hardfaultReport", oneofName = "report_type")
    val hardfault_report: HardfaultReport? = null,
    @field:WireField(tag = 21, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}SoftwareReport#ADAPTER", jsonName = "softwareReport", oneofName = "report_type")
    val software_report: SoftwareReport? = null,
    @field:WireField(tag = 22, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}WatchdogReport#ADAPTER", jsonName = "watchdogReport", oneofName = "report_type")
    val watchdog_report: WatchdogReport? = null,
    @field:WireField(tag = 23, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}Nrf5SdkReport#ADAPTER", jsonName = "nrf5SdkReport", oneofName = "report_type")
    val nrf5_sdk_report: Nrf5SdkReport? = null,
    @field:WireField(tag = 24, adapter = "com.vellavik.fmpprotobuf.scheme.LogError${'$'}SoftdeviceReport#ADAPTER", jsonName = "softdeviceReport", oneofName = "report_type")
    val softdevice_report: SoftdeviceReport? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LogError, Nothing>(ADAPTER, unknownFields) {
    // Declared in the body rather than in the constructor so the incoming list can pass through
    // immutableCopyOf, which is given the field name for its messages. PACKED means the encoder
    // writes all entries under a single tag 10 as one length-delimited block. The empty list is
    // the default and is left out of toString.
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.PACKED, jsonName = "callStackA")
    val call_stack_a: List<Int> = immutableCopyOf("call_stack_a", call_stack_a)

    // Sits after the call_stack_a property, so that property is already initialised when these
    // checks run; the checks themselves read only constructor parameters.
    init {
        // require throws IllegalArgumentException when both cos_context and vellavik_os_context
        // are non-null; zero or one set passes. The check runs on every constructor call. So
        // copy(cos_context = x) on an instance that already holds vellavik_os_context fails unless
        // vellavik_os_context = null is passed in the same call.
        require(countNonNull(cos_context, vellavik_os_context) <= 1) {
            "At most one of cos_context, vellavik_os_context may be non-null"
        }
        // Same rule for the five report members: countNonNull returns how many of its arguments
        // are non-null. Setting hardfault_report and watchdog_report together gives 2, and the
        // constructor throws. Because decode assigns every report tag it sees, an input carrying
        // two different report tags also ends in this exception, not in a partly filled object.
        require(countNonNull(hardfault_report, software_report, watchdog_report, nrf5_sdk_report, softdevice_report) <= 1) {
            "At most one of hardfault_report, software_report, watchdog_report, nrf5_sdk_report, softdevice_report may be non-null"
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin callers by DeprecationLevel.HIDDEN and typed Nothing because it throws
    // AssertionError on every call; new values are made with the constructor or with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then every declared field with ==, so nested messages and the
    // call_stack_a list are compared by content. Two instances decoded from byte streams that
    // differ only in an unrecognized field are therefore unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogError) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (cos_context != other.cos_context) return false
        if (vellavik_os_context != other.vellavik_os_context) return false
        if (call_stack_a != other.call_stack_a) return false
        if (exception_frame != other.exception_frame) return false
        if (ci_pipeline_id != other.ci_pipeline_id) return false
        if (hardfault_report != other.hardfault_report) return false
        if (software_report != other.software_report) return false
        if (watchdog_report != other.watchdog_report) return false
        if (nrf5_sdk_report != other.nrf5_sdk_report) return false
        if (softdevice_report != other.softdevice_report) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the mutable cache field inherited from Message, where 0 means not yet
        // computed; a result that itself works out to 0 is recomputed on each call. Caching holds
        // because every property is a val and cannot change after construction.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 standing in for a
            // null member. For example, a running value of 10 and an id hash of 4 give 10 * 37 + 4
            // = 374. Int overflow simply wraps around.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (cos_context?.hashCode() ?: 0)
            result = result * 37 + (vellavik_os_context?.hashCode() ?: 0)
            result = result * 37 + call_stack_a.hashCode()
            result = result * 37 + (exception_frame?.hashCode() ?: 0)
            result = result * 37 + ci_pipeline_id.hashCode()
            result = result * 37 + (hardfault_report?.hashCode() ?: 0)
            result = result * 37 + (software_report?.hashCode() ?: 0)
            result = result * 37 + (watchdog_report?.hashCode() ?: 0)
            result = result * 37 + (nrf5_sdk_report?.hashCode() ?: 0)
            result = result * 37 + (softdevice_report?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set: null members and an empty call_stack_a are skipped,
    // while ci_pipeline_id is printed every time, even as 0. An instance with only exception_frame
    // set prints as LogError{exception_frame=ExceptionFrame{...}, ci_pipeline_id=0}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=$id"""
        if (cos_context != null) result += """cos_context=$cos_context"""
        if (vellavik_os_context != null) result += """vellavik_os_context=$vellavik_os_context"""
        if (call_stack_a.isNotEmpty()) result += """call_stack_a=$call_stack_a"""
        if (exception_frame != null) result += """exception_frame=$exception_frame"""
        result += """ci_pipeline_id=$ci_pipeline_id"""
        if (hardfault_report != null) result += """hardfault_report=$hardfault_report"""
        if (software_report != null) result += """software_report=$software_report"""
        if (watchdog_report != null) result += """watchdog_report=$watchdog_report"""
        if (nrf5_sdk_report != null) result += """nrf5_sdk_report=$nrf5_sdk_report"""
        if (softdevice_report != null) result += """softdevice_report=$softdevice_report"""
        return result.joinToString(prefix = "LogError{", separator = ", ", postfix = "}")
    }

    // Builds a fresh LogError from the current values with any named argument replaced, so the
    // result passes through the list handling and the oneof checks again. unknownFields is carried
    // over by default, so a copy re-encodes the same unrecognized bytes as its source unless
    // ByteString.EMPTY is passed.
    fun copy(
        id: UInt32Value? = this.id,
        cos_context: CosContext? = this.cos_context,
        vellavik_os_context: VellavikOsContext? = this.vellavik_os_context,
        call_stack_a: List<Int> = this.call_stack_a,
        exception_frame: ExceptionFrame? = this.exception_frame,
        ci_pipeline_id: Int = this.ci_pipeline_id,
        hardfault_report: HardfaultReport? = this.hardfault_report,
        software_report: SoftwareReport? = this.software_report,
        watchdog_report: WatchdogReport? = this.watchdog_report,
        nrf5_sdk_report: Nrf5SdkReport? = this.nrf5_sdk_report,
        softdevice_report: SoftdeviceReport? = this.softdevice_report,
        unknownFields: ByteString = this.unknownFields,
    ) = LogError(id, cos_context, vellavik_os_context, call_stack_a, exception_frame, ci_pipeline_id,
            hardfault_report, software_report, watchdog_report, nrf5_sdk_report, softdevice_report,
            unknownFields)

    // Nested message for the cos_context oneof member: six UINT32 numbers and three strings. All
    // are proto3 scalars, where 0 or the empty string counts as unset and is omitted from the
    // encoding. It has no constraints of its own, so any combination of values constructs.
    class CosContext(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "errorNumber")
        val error_number: Int = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val event: Int = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "eventName")
        val event_name: String = "",
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val sender: Int = 0,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "senderName")
        val sender_name: String = "",
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "senderState")
        val sender_state: Int = 0,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val recipient: Int = 0,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "recipientName")
        val recipient_name: String = "",
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "recipientState")
        val recipient_state: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<CosContext, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // All nine fields plus unknownFields must match. Strings are compared by content, so two
        // decodes of the same bytes are equal even though they are distinct objects.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CosContext) return false
            if (unknownFields != other.unknownFields) return false
            if (error_number != other.error_number) return false
            if (event != other.event) return false
            if (event_name != other.event_name) return false
            if (sender != other.sender) return false
            if (sender_name != other.sender_name) return false
            if (sender_state != other.sender_state) return false
            if (recipient != other.recipient) return false
            if (recipient_name != other.recipient_name) return false
            if (recipient_state != other.recipient_state) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same cache-on-nonzero scheme as LogError.hashCode, folding the nine fields
            // in declaration order. Reordering two of these lines changes every hash but leaves
            // equality untouched.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + error_number.hashCode()
                result = result * 37 + event.hashCode()
                result = result * 37 + event_name.hashCode()
                result = result * 37 + sender.hashCode()
                result = result * 37 + sender_name.hashCode()
                result = result * 37 + sender_state.hashCode()
                result = result * 37 + recipient.hashCode()
                result = result * 37 + recipient_name.hashCode()
                result = result * 37 + recipient_state.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike LogError.toString, every field is printed with defaults included, so an empty
            // CosContext still lists all nine names with 0 or empty values.
            result += """error_number=$error_number"""
            result += """event=$event"""
            // String fields go through sanitize before being inserted; numeric fields are inserted
            // as they are.
            result += """event_name=${sanitize(event_name)}"""
            result += """sender=$sender"""
            result += """sender_name=${sanitize(sender_name)}"""
            result += """sender_state=$sender_state"""
            result += """recipient=$recipient"""
            result += """recipient_name=${sanitize(recipient_name)}"""
            result += """recipient_state=$recipient_state"""
            return result.joinToString(prefix = "CosContext{", separator = ", ", postfix = "}")
        }

        // Returns a new CosContext with the given fields replaced; redact below uses it to clear
        // unknownFields while keeping all nine field values.
        fun copy(
            error_number: Int = this.error_number,
            event: Int = this.event,
            event_name: String = this.event_name,
            sender: Int = this.sender,
            sender_name: String = this.sender_name,
            sender_state: Int = this.sender_state,
            recipient: Int = this.recipient,
            recipient_name: String = this.recipient_name,
            recipient_state: Int = this.recipient_state,
            unknownFields: ByteString = this.unknownFields,
        ) = CosContext(error_number, event, event_name, sender, sender_name, sender_state,
        recipient, recipient_name, recipient_state, unknownFields)

        companion object {
            // Exposed to Java as a static field through @JvmField. The constructor arguments
            // declare length-delimited wire encoding, the Kotlin class, the message's type URL,
            // proto3 syntax, a null identity value and the source .proto file name.
            @JvmField
            val ADAPTER: ProtoAdapter<CosContext> = object : ProtoAdapter<CosContext>(
                FieldEncoding.LENGTH_DELIMITED, 
                CosContext::class, 
                "type.googleapis.com/FMP.LogError.CosContext", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                // Starts from the raw unknownFields length and adds tag-plus-value bytes for each
                // non-default field, using the same conditions as both encode methods. For
                // example, error_number = 300 alone gives 1 tag byte plus 2 varint bytes = 3. A
                // negative Int such as -1 costs 1 + 5 = 6 bytes because UINT32 writes it as an
                // unsigned 32-bit varint.
                override fun encodedSize(value: CosContext): Int {
                    var size = value.unknownFields.size
                    if (value.error_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.error_number)
                    if (value.event != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.event)
                    // Strings are compared with the empty string by content; for event_name = "ab"
                    // the size is 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4.
                    if (value.event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_name)
                    if (value.sender != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sender)
                    if (value.sender_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sender_name)
                    if (value.sender_state != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.sender_state)
                    if (value.recipient != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.recipient)
                    if (value.recipient_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.recipient_name)
                    if (value.recipient_state != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.recipient_state)
                    return size
                }

                // Writes fields in ascending tag order and appends unknownFields last. A decoded
                // and re-encoded message therefore moves any unrecognized fields to the end, even
                // if they arrived in the middle.
                override fun encode(writer: ProtoWriter, value: CosContext) {
                    if (value.error_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.error_number)
                    if (value.event != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.event)
                    if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_name)
                    if (value.sender != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sender)
                    if (value.sender_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender_name)
                    if (value.sender_state != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sender_state)
                    if (value.recipient != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.recipient)
                    if (value.recipient_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recipient_name)
                    if (value.recipient_state != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.recipient_state)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the back, so fields are emitted here in
                // the opposite order to the forward encoder: unknownFields first, then tag 9 down
                // to 1. The resulting bytes match what encode(ProtoWriter) produces; keep the two
                // methods mirrored when a field is added.
                override fun encode(writer: ReverseProtoWriter, value: CosContext) {
                    writer.writeBytes(value.unknownFields)
                    if (value.recipient_state != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.recipient_state)
                    if (value.recipient_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recipient_name)
                    if (value.recipient != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.recipient)
                    if (value.sender_state != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sender_state)
                    if (value.sender_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender_name)
                    if (value.sender != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sender)
                    if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_name)
                    if (value.event != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.event)
                    if (value.error_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.error_number)
                }

                // Starts every local at its proto3 default, so a field missing from the input
                // keeps 0 or the empty string. A tag that appears more than once overwrites the
                // earlier value, leaving the last occurrence.
                override fun decode(reader: ProtoReader): CosContext {
                    var error_number: Int = 0
                    var event: Int = 0
                    var event_name: String = ""
                    var sender: Int = 0
                    var sender_name: String = ""
                    var sender_state: Int = 0
                    var recipient: Int = 0
                    var recipient_name: String = ""
                    var recipient_state: Int = 0
                    // forEachTag loops over the message's fields and returns the bytes of every
                    // field handled by readUnknownField, which become the new instance's
                    // unknownFields. Tags 10 and above, for example, are kept there.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> error_number = ProtoAdapter.UINT32.decode(reader)
                            2 -> event = ProtoAdapter.UINT32.decode(reader)
                            3 -> event_name = ProtoAdapter.STRING.decode(reader)
                            4 -> sender = ProtoAdapter.UINT32.decode(reader)
                            5 -> sender_name = ProtoAdapter.STRING.decode(reader)
                            6 -> sender_state = ProtoAdapter.UINT32.decode(reader)
                            7 -> recipient = ProtoAdapter.UINT32.decode(reader)
                            8 -> recipient_name = ProtoAdapter.STRING.decode(reader)
                            9 -> recipient_state = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CosContext(
                        error_number = error_number,
                        event = event,
                        event_name = event_name,
                        sender = sender,
                        sender_name = sender_name,
                        sender_state = sender_state,
                        recipient = recipient,
                        recipient_name = recipient_name,
                        recipient_state = recipient_state,
                        unknownFields = unknownFields
                    )
                }

                // Redaction here only drops unknownFields; all nine declared values are kept,
                // since no field carries a redacted marker.
                override fun redact(value: CosContext): CosContext = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed serialization version number for this class.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested message for the vellavik_os_context oneof member, holding three UINT32 values. Any of
    // them left at 0 is omitted when encoding, so an instance with all three at 0 encodes to
    // nothing but its unknownFields bytes.
    class VellavikOsContext(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "moduleId")
        val module_id: Int = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "objectId")
        val object_id: Int = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "errorId")
        val error_id: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<VellavikOsContext, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is VellavikOsContext) return false
            if (unknownFields != other.unknownFields) return false
            if (module_id != other.module_id) return false
            if (object_id != other.object_id) return false
            if (error_id != other.error_id) return false
            return true
        }

        /**
         * For an unknownFields hash u and values 1, 2, 3, the fold gives ((u * 37 + 1) * 37 + 2) *
         * 37 + 3; if u were 0 that would be 1446.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + module_id.hashCode()
                result = result * 37 + object_id.hashCode()
                result = result * 37 + error_id.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * All three fields are printed, zeros included: VellavikOsContext(1, 2, 3) prints as
         * VellavikOsContext{module_id=1, object_id=2, error_id=3}. unknownFields never appears.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """module_id=$module_id"""
            result += """object_id=$object_id"""
            result += """error_id=$error_id"""
            return result.joinToString(prefix = "VellavikOsContext{", separator = ", ", postfix = "}")
        }

        fun copy(
            module_id: Int = this.module_id,
            object_id: Int = this.object_id,
            error_id: Int = this.error_id,
            unknownFields: ByteString = this.unknownFields,
        ) = VellavikOsContext(module_id, object_id, error_id, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VellavikOsContext> = object : ProtoAdapter<VellavikOsContext>(
                FieldEncoding.LENGTH_DELIMITED, 
                VellavikOsContext::class, 
                "type.googleapis.com/FMP.LogError.VellavikOsContext", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                // Each UINT32 below 128 costs 2 bytes (key plus one varint byte). So module_id = 5
                // and error_id = 200, with no unknown fields, sum to 2 + 3 = 5.
                override fun encodedSize(value: VellavikOsContext): Int {
                    var size = value.unknownFields.size
                    if (value.module_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.module_id)
                    if (value.object_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id)
                    if (value.error_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.error_id)
                    return size
                }

                // Ascending tags with unknownFields appended last; with all three fields at 0,
                // only the unknown bytes are written.
                override fun encode(writer: ProtoWriter, value: VellavikOsContext) {
                    if (value.module_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.module_id)
                    if (value.object_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id)
                    if (value.error_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.error_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror image of the forward encoder, for the back-to-front ReverseProtoWriter.
                override fun encode(writer: ReverseProtoWriter, value: VellavikOsContext) {
                    writer.writeBytes(value.unknownFields)
                    if (value.error_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.error_id)
                    if (value.object_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id)
                    if (value.module_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.module_id)
                }

                // Unset tags leave their local at 0, and any tag other than 1 to 3 is diverted
                // into unknownFields, so input carrying additional fields still decodes.
                override fun decode(reader: ProtoReader): VellavikOsContext {
                    var module_id: Int = 0
                    var object_id: Int = 0
                    var error_id: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> module_id = ProtoAdapter.UINT32.decode(reader)
                            2 -> object_id = ProtoAdapter.UINT32.decode(reader)
                            3 -> error_id = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return VellavikOsContext(
                        module_id = module_id,
                        object_id = object_id,
                        error_id = error_id,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: VellavikOsContext): VellavikOsContext = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested message with eight UINT32 values under the non-contiguous tags 1 to 4, 12 and 20 to
    // 22. The tag numbers, not the declaration order, decide where each value sits on the wire.
    // Tags 20 and above need a two-byte key, so those fields cost one byte more than r0 to r3 for
    // the same value.
    class ExceptionFrame(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val r0: Int = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val r1: Int = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val r2: Int = 0,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val r3: Int = 0,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val r12: Int = 0,
        @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val lr: Int = 0,
        @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val pc: Int = 0,
        @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val psr: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ExceptionFrame, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ExceptionFrame) return false
            if (unknownFields != other.unknownFields) return false
            if (r0 != other.r0) return false
            if (r1 != other.r1) return false
            if (r2 != other.r2) return false
            if (r3 != other.r3) return false
            if (r12 != other.r12) return false
            if (lr != other.lr) return false
            if (pc != other.pc) return false
            if (psr != other.psr) return false
            return true
        }

        /**
         * Folds the eight values in declaration order. The hash only needs to agree with equals,
         * which compares the same eight values.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + r0.hashCode()
                result = result * 37 + r1.hashCode()
                result = result * 37 + r2.hashCode()
                result = result * 37 + r3.hashCode()
                result = result * 37 + r12.hashCode()
                result = result * 37 + lr.hashCode()
                result = result * 37 + pc.hashCode()
                result = result * 37 + psr.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints all eight values as signed decimals, so a value read from the wire above
         * 2147483647 shows as negative; for example, 4294967294 prints as -2.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """r0=$r0"""
            result += """r1=$r1"""
            result += """r2=$r2"""
            result += """r3=$r3"""
            result += """r12=$r12"""
            result += """lr=$lr"""
            result += """pc=$pc"""
            result += """psr=$psr"""
            return result.joinToString(prefix = "ExceptionFrame{", separator = ", ", postfix = "}")
        }

        fun copy(
            r0: Int = this.r0,
            r1: Int = this.r1,
            r2: Int = this.r2,
            r3: Int = this.r3,
            r12: Int = this.r12,
            lr: Int = this.lr,
            pc: Int = this.pc,
            psr: Int = this.psr,
            unknownFields: ByteString = this.unknownFields,
        ) = ExceptionFrame(r0, r1, r2, r3, r12, lr, pc, psr, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ExceptionFrame> = object : ProtoAdapter<ExceptionFrame>(
                FieldEncoding.LENGTH_DELIMITED, 
                ExceptionFrame::class, 
                "type.googleapis.com/FMP.LogError.ExceptionFrame", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                // Example: r0 = 1 and lr = 1 with no unknown fields give (1 + 1) + (2 + 1) = 5.
                // Tag 20's key, 20 shl 3 = 160, is above 127 and takes two varint bytes.
                override fun encodedSize(value: ExceptionFrame): Int {
                    var size = value.unknownFields.size
                    if (value.r0 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.r0)
                    if (value.r1 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.r1)
                    if (value.r2 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.r2)
                    if (value.r3 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.r3)
                    if (value.r12 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.r12)
                    if (value.lr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(20, value.lr)
                    if (value.pc != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(21, value.pc)
                    if (value.psr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.psr)
                    return size
                }

                // Ascending tag order 1, 2, 3, 4, 12, 20, 21, 22, each written only when nonzero,
                // then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ExceptionFrame) {
                    if (value.r0 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.r0)
                    if (value.r1 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.r1)
                    if (value.r2 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.r2)
                    if (value.r3 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.r3)
                    if (value.r12 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.r12)
                    if (value.lr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.lr)
                    if (value.pc != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.pc)
                    if (value.psr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.psr)
                    writer.writeBytes(value.unknownFields)
                }

                // Written from tag 22 down to tag 1, after unknownFields, so the back-to-front
                // writer yields the same byte order as encode(ProtoWriter).
                override fun encode(writer: ReverseProtoWriter, value: ExceptionFrame) {
                    writer.writeBytes(value.unknownFields)
                    if (value.psr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.psr)
                    if (value.pc != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.pc)
                    if (value.lr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.lr)
                    if (value.r12 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.r12)
                    if (value.r3 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.r3)
                    if (value.r2 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.r2)
                    if (value.r1 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.r1)
                    if (value.r0 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.r0)
                }

                // A field whose tag is 5 to 11, 13 to 19 or above 22 lands in unknownFields rather
                // than in any declared property.
                override fun decode(reader: ProtoReader): ExceptionFrame {
                    var r0: Int = 0
                    var r1: Int = 0
                    var r2: Int = 0
                    var r3: Int = 0
                    var r12: Int = 0
                    var lr: Int = 0
                    var pc: Int = 0
                    var psr: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> r0 = ProtoAdapter.UINT32.decode(reader)
                            2 -> r1 = ProtoAdapter.UINT32.decode(reader)
                            3 -> r2 = ProtoAdapter.UINT32.decode(reader)
                            4 -> r3 = ProtoAdapter.UINT32.decode(reader)
                            12 -> r12 = ProtoAdapter.UINT32.decode(reader)
                            20 -> lr = ProtoAdapter.UINT32.decode(reader)
                            21 -> pc = ProtoAdapter.UINT32.decode(reader)
                            22 -> psr = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ExceptionFrame(
                        r0 = r0,
                        r1 = r1,
                        r2 = r2,
                        r3 = r3,
                        r12 = r12,
                        lr = lr,
                        pc = pc,
                        psr = psr,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all eight values and clears only unknownFields.
                override fun redact(value: ExceptionFrame): ExceptionFrame = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested report_type member with four UINT32 values and one Boolean; each is written only when
    // it differs from its default.
    class HardfaultReport(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val hfsr: Int = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val cfsr: Int = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val bfar: Int = 0,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val mmar: Int = 0,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "stackOvfB")
        val stack_ovf_b: Boolean = false,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<HardfaultReport, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is HardfaultReport) return false
            if (unknownFields != other.unknownFields) return false
            if (hfsr != other.hfsr) return false
            if (cfsr != other.cfsr) return false
            if (bfar != other.bfar) return false
            if (mmar != other.mmar) return false
            if (stack_ovf_b != other.stack_ovf_b) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + hfsr.hashCode()
                result = result * 37 + cfsr.hashCode()
                result = result * 37 + bfar.hashCode()
                result = result * 37 + mmar.hashCode()
                result = result * 37 + stack_ovf_b.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * Prints every field, including stack_ovf_b as true or false.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """hfsr=$hfsr"""
            result += """cfsr=$cfsr"""
            result += """bfar=$bfar"""
            result += """mmar=$mmar"""
            result += """stack_ovf_b=$stack_ovf_b"""
            return result.joinToString(prefix = "HardfaultReport{", separator = ", ", postfix = "}")
        }

        fun copy(
            hfsr: Int = this.hfsr,
            cfsr: Int = this.cfsr,
            bfar: Int = this.bfar,
            mmar: Int = this.mmar,
            stack_ovf_b: Boolean = this.stack_ovf_b,
            unknownFields: ByteString = this.unknownFields,
        ) = HardfaultReport(hfsr, cfsr, bfar, mmar, stack_ovf_b, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<HardfaultReport> = object : ProtoAdapter<HardfaultReport>(
                FieldEncoding.LENGTH_DELIMITED, 
                HardfaultReport::class, 
                "type.googleapis.com/FMP.LogError.HardfaultReport", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                override fun encodedSize(value: HardfaultReport): Int {
                    var size = value.unknownFields.size
                    if (value.hfsr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.hfsr)
                    if (value.cfsr != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cfsr)
                    if (value.bfar != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.bfar)
                    if (value.mmar != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.mmar)
                    // BOOL is skipped when false, so a set flag costs 2 bytes (key and a one-byte
                    // varint) and a clear flag costs nothing. On decode, a missing tag 5 keeps the
                    // flag false.
                    if (value.stack_ovf_b != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.stack_ovf_b)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: HardfaultReport) {
                    if (value.hfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hfsr)
                    if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
                    if (value.bfar != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.bfar)
                    if (value.mmar != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.mmar)
                    if (value.stack_ovf_b != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.stack_ovf_b)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: HardfaultReport) {
                    writer.writeBytes(value.unknownFields)
                    if (value.stack_ovf_b != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.stack_ovf_b)
                    if (value.mmar != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.mmar)
                    if (value.bfar != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.bfar)
                    if (value.cfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cfsr)
                    if (value.hfsr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.hfsr)
                }

                // Unset tags leave hfsr, cfsr, bfar and mmar at 0 and stack_ovf_b false.
                override fun decode(reader: ProtoReader): HardfaultReport {
                    var hfsr: Int = 0
                    var cfsr: Int = 0
                    var bfar: Int = 0
                    var mmar: Int = 0
                    var stack_ovf_b: Boolean = false
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> hfsr = ProtoAdapter.UINT32.decode(reader)
                            2 -> cfsr = ProtoAdapter.UINT32.decode(reader)
                            3 -> bfar = ProtoAdapter.UINT32.decode(reader)
                            4 -> mmar = ProtoAdapter.UINT32.decode(reader)
                            5 -> stack_ovf_b = ProtoAdapter.BOOL.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return HardfaultReport(
                        hfsr = hfsr,
                        cfsr = cfsr,
                        bfar = bfar,
                        mmar = mmar,
                        stack_ovf_b = stack_ovf_b,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: HardfaultReport): HardfaultReport = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Report type with no declared fields. A non-null LogError.software_report is itself the
    // information, since the outer encoder writes tag 21 for any non-null value. Only
    // unknownFields is stored.
    class SoftwareReport(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SoftwareReport, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SoftwareReport) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Returns unknownFields.hashCode() directly, without caching, as there is nothing else to
         * fold in; equal unknownFields give equal hashes, in line with equals.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always yields SoftwareReport{} because the list stays empty; unknownFields is not shown.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "SoftwareReport{", separator = ", ", postfix = "}")
        }

        /**
         * Only unknownFields can be replaced, which is how redact produces an empty report.
         */
        fun copy(unknownFields: ByteString = this.unknownFields,
        ) = SoftwareReport(unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SoftwareReport> = object : ProtoAdapter<SoftwareReport>(
                FieldEncoding.LENGTH_DELIMITED, 
                SoftwareReport::class, 
                "type.googleapis.com/FMP.LogError.SoftwareReport", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                // The size is just the length of the retained unknown bytes. A plain
                // SoftwareReport() therefore measures 0, and the outer adapter encodes it as a tag
                // with a zero length prefix.
                override fun encodedSize(value: SoftwareReport): Int {
                    var size = value.unknownFields.size
                    return size
                }

                // Both encoders only write the kept unknown bytes, so the forward and reverse
                // forms come out identical.
                override fun encode(writer: ProtoWriter, value: SoftwareReport) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SoftwareReport) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): SoftwareReport {
                    // Every field in the input is unknown to this type, so forEachTag with
                    // readUnknownField keeps all of them and discards nothing.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return SoftwareReport(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SoftwareReport): SoftwareReport = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Same shape as SoftwareReport: no declared fields, all input bytes retained as unknownFields,
    // and its presence shown by a non-null LogError.watchdog_report written under tag 22.
    class WatchdogReport(
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<WatchdogReport, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is WatchdogReport) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "WatchdogReport{", separator = ", ", postfix = "}")
        }

        fun copy(unknownFields: ByteString = this.unknownFields,
        ) = WatchdogReport(unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<WatchdogReport> = object : ProtoAdapter<WatchdogReport>(
                FieldEncoding.LENGTH_DELIMITED, 
                WatchdogReport::class, 
                "type.googleapis.com/FMP.LogError.WatchdogReport", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                override fun encodedSize(value: WatchdogReport): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, value: WatchdogReport) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: WatchdogReport) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): WatchdogReport {
                    // As in SoftwareReport.decode, each incoming field is preserved as received.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    return WatchdogReport(
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: WatchdogReport): WatchdogReport = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Report_type member carrying one UINT32 value. err_code = 0 is omitted on the wire, so a
    // Nrf5SdkReport with code 0 and one never given a code encode identically.
    class Nrf5SdkReport(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "errCode")
        val err_code: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Nrf5SdkReport, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Nrf5SdkReport) return false
            if (unknownFields != other.unknownFields) return false
            if (err_code != other.err_code) return false
            return true
        }

        /**
         * With an unknownFields hash u = 5 and err_code = 3, the result is 5 * 37 + 3 = 188,
         * stored in the cache for later calls.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + err_code.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """err_code=$err_code"""
            return result.joinToString(prefix = "Nrf5SdkReport{", separator = ", ", postfix = "}")
        }

        fun copy(
            err_code: Int = this.err_code,
            unknownFields: ByteString = this.unknownFields,
        ) = Nrf5SdkReport(err_code, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Nrf5SdkReport> = object : ProtoAdapter<Nrf5SdkReport>(
                FieldEncoding.LENGTH_DELIMITED, 
                Nrf5SdkReport::class, 
                "type.googleapis.com/FMP.LogError.Nrf5SdkReport", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                override fun encodedSize(value: Nrf5SdkReport): Int {
                    var size = value.unknownFields.size
                    if (value.err_code != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.err_code)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Nrf5SdkReport) {
                    if (value.err_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.err_code)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: Nrf5SdkReport) {
                    writer.writeBytes(value.unknownFields)
                    if (value.err_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.err_code)
                }

                // A repeated tag 1 keeps its last value; every other tag is retained in
                // unknownFields.
                override fun decode(reader: ProtoReader): Nrf5SdkReport {
                    var err_code: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> err_code = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Nrf5SdkReport(
                        err_code = err_code,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: Nrf5SdkReport): Nrf5SdkReport = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Report_type member with three UINT32 values. Its id is a plain Int, unrelated to
    // LogError.id, which is a UInt32Value under tag 1 of the outer message.
    class SoftdeviceReport(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val id: Int = 0,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val pc: Int = 0,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY)
        val info: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SoftdeviceReport, Nothing>(ADAPTER, unknownFields) {
        @Suppress("DEPRECATION")
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SoftdeviceReport) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (pc != other.pc) return false
            if (info != other.info) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + pc.hashCode()
                result = result * 37 + info.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * SoftdeviceReport(1, 2, 3) prints as SoftdeviceReport{id=1, pc=2, info=3}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=$id"""
            result += """pc=$pc"""
            result += """info=$info"""
            return result.joinToString(prefix = "SoftdeviceReport{", separator = ", ", postfix = "}")
        }

        fun copy(
            id: Int = this.id,
            pc: Int = this.pc,
            info: Int = this.info,
            unknownFields: ByteString = this.unknownFields,
        ) = SoftdeviceReport(id, pc, info, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SoftdeviceReport> = object : ProtoAdapter<SoftdeviceReport>(
                FieldEncoding.LENGTH_DELIMITED, 
                SoftdeviceReport::class, 
                "type.googleapis.com/FMP.LogError.SoftdeviceReport", 
                PROTO_3, 
                null, 
                "_fmp_msg.proto"
            ) {
                // With id = 1, pc = 2 and info = 0, the size is 2 + 2 = 4 plus the unknownFields
                // length, since info is skipped at 0.
                override fun encodedSize(value: SoftdeviceReport): Int {
                    var size = value.unknownFields.size
                    if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                    if (value.pc != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.pc)
                    if (value.info != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.info)
                    return size
                }

                // Ascending tags 1 to 3, each only when nonzero, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: SoftdeviceReport) {
                    if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                    if (value.pc != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pc)
                    if (value.info != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.info)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: SoftdeviceReport) {
                    writer.writeBytes(value.unknownFields)
                    if (value.info != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.info)
                    if (value.pc != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.pc)
                    if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                }

                override fun decode(reader: ProtoReader): SoftdeviceReport {
                    var id: Int = 0
                    var pc: Int = 0
                    var info: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.UINT32.decode(reader)
                            2 -> pc = ProtoAdapter.UINT32.decode(reader)
                            3 -> info = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SoftdeviceReport(
                        id = id,
                        pc = pc,
                        info = info,
                        unknownFields = unknownFields
                    )
                }

                override fun redact(value: SoftdeviceReport): SoftdeviceReport = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Top-level adapter handed to the Message base in the class header, so encoding a LogError
         * through its Message methods routes here. It composes the nested adapters for tags 2, 3,
         * 11 and 20 to 24, plus UInt32Value.ADAPTER for tag 1.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LogError> = object : ProtoAdapter<LogError>(
            FieldEncoding.LENGTH_DELIMITED, 
            LogError::class, 
            "type.googleapis.com/FMP.LogError", 
            PROTO_3, 
            null, 
            "_fmp_msg.proto"
        ) {
            // Sums the same fields the two encoders write. id and exception_frame are guarded by
            // explicit null checks. The oneof members are passed to encodedSizeWithTag even when
            // null, relying on its nullable parameter, so an unset member adds 0. A non-null
            // member adds key, length prefix and its own encodedSize, even when that size is 0.
            override fun encodedSize(value: LogError): Int {
                var size = value.unknownFields.size
                // id is counted whenever it is non-null, whatever it contains, so null is the only
                // way to leave tag 1 out.
                if (value.id != null) size += UInt32Value.ADAPTER.encodedSizeWithTag(1, value.id)
                size += CosContext.ADAPTER.encodedSizeWithTag(2, value.cos_context)
                size += VellavikOsContext.ADAPTER.encodedSizeWithTag(3, value.vellavik_os_context)
                // Packed encoding puts all entries behind one tag 10 key and a length prefix;
                // entries [1, 300] cost 1 + 1 + (1 + 2) = 5 bytes.
                size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(10, value.call_stack_a)
                if (value.exception_frame != null) size += ExceptionFrame.ADAPTER.encodedSizeWithTag(11, value.exception_frame)
                // ci_pipeline_id follows proto3 scalar rules: 0 is never written, so 0 and an
                // absent value cannot be told apart after decoding.
                if (value.ci_pipeline_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.ci_pipeline_id)
                // Each report member adds its tagged, length-prefixed size only when non-null;
                // given the constructor check, at most one of these five lines contributes.
                size += HardfaultReport.ADAPTER.encodedSizeWithTag(20, value.hardfault_report)
                size += SoftwareReport.ADAPTER.encodedSizeWithTag(21, value.software_report)
                size += WatchdogReport.ADAPTER.encodedSizeWithTag(22, value.watchdog_report)
                size += Nrf5SdkReport.ADAPTER.encodedSizeWithTag(23, value.nrf5_sdk_report)
                size += SoftdeviceReport.ADAPTER.encodedSizeWithTag(24, value.softdevice_report)
                return size
            }

            // Writes tags 1, 10, 11 and 12 before the oneof tags 2, 3 and 20 to 24, so the output
            // is not in tag order. Protobuf parsers accept fields in any order, and decode below
            // handles them by tag whatever the order.
            override fun encode(writer: ProtoWriter, value: LogError) {
                if (value.id != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 10, value.call_stack_a)
                if (value.exception_frame != null) ExceptionFrame.ADAPTER.encodeWithTag(writer, 11, value.exception_frame)
                if (value.ci_pipeline_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.ci_pipeline_id)
                // Oneof members are written only when non-null. An empty nested message still
                // produces its tag and a zero length, which is how an empty SoftwareReport or
                // WatchdogReport comes back non-null after a round trip.
                CosContext.ADAPTER.encodeWithTag(writer, 2, value.cos_context)
                VellavikOsContext.ADAPTER.encodeWithTag(writer, 3, value.vellavik_os_context)
                HardfaultReport.ADAPTER.encodeWithTag(writer, 20, value.hardfault_report)
                SoftwareReport.ADAPTER.encodeWithTag(writer, 21, value.software_report)
                WatchdogReport.ADAPTER.encodeWithTag(writer, 22, value.watchdog_report)
                Nrf5SdkReport.ADAPTER.encodeWithTag(writer, 23, value.nrf5_sdk_report)
                SoftdeviceReport.ADAPTER.encodeWithTag(writer, 24, value.softdevice_report)
                // Unknown fields go after all known ones, the same position the reverse encoder
                // gives them.
                writer.writeBytes(value.unknownFields)
            }

            // Lists the same writes as encode(ProtoWriter) in exact reverse, from unknownFields
            // back to id. The back-to-front writer thus produces the same sequence: 1, 10, 11, 12,
            // 2, 3, 20 to 24, then unknown bytes. Any change to one encoder's order must be
            // mirrored here.
            override fun encode(writer: ReverseProtoWriter, value: LogError) {
                writer.writeBytes(value.unknownFields)
                SoftdeviceReport.ADAPTER.encodeWithTag(writer, 24, value.softdevice_report)
                Nrf5SdkReport.ADAPTER.encodeWithTag(writer, 23, value.nrf5_sdk_report)
                WatchdogReport.ADAPTER.encodeWithTag(writer, 22, value.watchdog_report)
                SoftwareReport.ADAPTER.encodeWithTag(writer, 21, value.software_report)
                HardfaultReport.ADAPTER.encodeWithTag(writer, 20, value.hardfault_report)
                VellavikOsContext.ADAPTER.encodeWithTag(writer, 3, value.vellavik_os_context)
                CosContext.ADAPTER.encodeWithTag(writer, 2, value.cos_context)
                if (value.ci_pipeline_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.ci_pipeline_id)
                if (value.exception_frame != null) ExceptionFrame.ADAPTER.encodeWithTag(writer, 11, value.exception_frame)
                ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 10, value.call_stack_a)
                if (value.id != null) UInt32Value.ADAPTER.encodeWithTag(writer, 1, value.id)
            }

            // Collects each field into a local and builds the LogError once at the end, so the
            // oneof and list checks run a single time on the finished values.
            override fun decode(reader: ProtoReader): LogError {
                // Message-typed locals start as null, so an absent tag yields a null property
                // rather than an empty nested message.
                var id: UInt32Value? = null
                var cos_context: CosContext? = null
                var vellavik_os_context: VellavikOsContext? = null
                // A mutable list gathers entries during the loop; the constructor then stores it
                // through immutableCopyOf.
                val call_stack_a = mutableListOf<Int>()
                var exception_frame: ExceptionFrame? = null
                var ci_pipeline_id: Int = 0
                var hardfault_report: HardfaultReport? = null
                var software_report: SoftwareReport? = null
                var watchdog_report: WatchdogReport? = null
                var nrf5_sdk_report: Nrf5SdkReport? = null
                var softdevice_report: SoftdeviceReport? = null
                // forEachTag returns the bytes of all fields passed to readUnknownField, for
                // example tags 4 to 9 or 13 to 19 in this message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated message tag replaces the earlier nested value rather than
                        // merging with it.
                        1 -> id = UInt32Value.ADAPTER.decode(reader)
                        // Both members of the os_context group are captured independently here;
                        // the choice between them is enforced only later, by the constructor.
                        2 -> cos_context = CosContext.ADAPTER.decode(reader)
                        3 -> vellavik_os_context = VellavikOsContext.ADAPTER.decode(reader)
                        // Appends one value each time tag 10 is delivered, so the list keeps the
                        // order in which entries appear on the wire.
                        10 -> call_stack_a.add(ProtoAdapter.UINT32.decode(reader))
                        11 -> exception_frame = ExceptionFrame.ADAPTER.decode(reader)
                        // A repeated tag 12 keeps the last value read.
                        12 -> ci_pipeline_id = ProtoAdapter.UINT32.decode(reader)
                        20 -> hardfault_report = HardfaultReport.ADAPTER.decode(reader)
                        21 -> software_report = SoftwareReport.ADAPTER.decode(reader)
                        22 -> watchdog_report = WatchdogReport.ADAPTER.decode(reader)
                        23 -> nrf5_sdk_report = Nrf5SdkReport.ADAPTER.decode(reader)
                        24 -> softdevice_report = SoftdeviceReport.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Throws IllegalArgumentException from the init block when the input set two
                // members of one oneof group, for example tags 20 and 22; decode then ends without
                // returning a result.
                return LogError(
                    id = id,
                    cos_context = cos_context,
                    vellavik_os_context = vellavik_os_context,
                    call_stack_a = call_stack_a,
                    exception_frame = exception_frame,
                    ci_pipeline_id = ci_pipeline_id,
                    hardfault_report = hardfault_report,
                    software_report = software_report,
                    watchdog_report = watchdog_report,
                    nrf5_sdk_report = nrf5_sdk_report,
                    softdevice_report = softdevice_report,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy in which every nested message is redacted through its own adapter,
            // clearing the nested unknownFields, and the outer unknownFields is replaced by empty
            // bytes. call_stack_a and ci_pipeline_id are carried over unchanged. Since let keeps
            // each null as null, the result passes the constructor's oneof checks whenever the
            // input did.
            override fun redact(value: LogError): LogError = value.copy(
                id = value.id?.let(UInt32Value.ADAPTER::redact),
                cos_context = value.cos_context?.let(CosContext.ADAPTER::redact),
                vellavik_os_context = value.vellavik_os_context?.let(VellavikOsContext.ADAPTER::redact),
                exception_frame = value.exception_frame?.let(ExceptionFrame.ADAPTER::redact),
                hardfault_report = value.hardfault_report?.let(HardfaultReport.ADAPTER::redact),
                software_report = value.software_report?.let(SoftwareReport.ADAPTER::redact),
                watchdog_report = value.watchdog_report?.let(WatchdogReport.ADAPTER::redact),
                nrf5_sdk_report = value.nrf5_sdk_report?.let(Nrf5SdkReport.ADAPTER::redact),
                softdevice_report = value.softdevice_report?.let(SoftdeviceReport.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version number for LogError; each nested class declares its own.
         */
        private const val serialVersionUID: Long = 0L
    }
}
