/*
 * Defines an immutable protobuf message of product trace data, with a repeated nested subproduct
 * message and two enums, plus the Wire adapters that turn each into wire bytes and back. Data goes
 * out through ADAPTER.encode, which skips any field at its zero, empty or first-enum default and
 * then appends the preserved unknownFields. Data comes back through ADAPTER.decode, which starts
 * every field at its default, overwrites it per tag and collects unrecognised tags as
 * unknownFields. The outer adapter hands list elements to SubproductData.ADAPTER and enum values
 * to the enum adapters. Beyond each instance's cached hash, no state is shared.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Each constructor property maps to one protobuf field through WireField. tag is the field number,
 * adapter names the codec, and jsonName is the JSON key. OMIT_IDENTITY means a field left at 0,
 * 0L, an empty ByteString or the first enum constant is not written. uint32 fields sit in Int and
 * uint64 fields in Long, so large unsigned values read back negative: a uint32 of 3000000000
 * becomes -1294967296. In the adapter strings, ${'$'} yields a literal dollar sign, forming the
 * binary name of the nested class.
 */
class TraceData(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serialNumber",
    )
    val serial_number: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "partNumberProduct",
    )
    val part_number_product: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "salesNumberProduct",
    )
    val sales_number_product: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mainSwConfigNumber",
    )
    val main_sw_config_number: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mainSwConfigShippedVersion",
    )
    val main_sw_config_shipped_version: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "manufacturingDate",
    )
    val manufacturing_date: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gapAddress",
    )
    val gap_address: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ddsPartNumber",
    )
    val dds_part_number: Int = 0,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ddsVersion",
    )
    val dds_version: Int = 0,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productIdHash",
    )
    val product_id_hash: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "versionProduct",
    )
    val version_product: Int = 0,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "manufacturerNumber",
    )
    val manufacturer_number: Int = 0,
    subproducts: List<SubproductData> = emptyList(),
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rfidUid",
    )
    val rfid_uid: Long = 0L,
    @field:WireField(
        tag = 26,
        adapter = "com.vellavik.fmpprotobuf.scheme.TraceData${'$'}CountryVariant#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryVariant",
    )
    val country_variant: CountryVariant = TraceData.CountryVariant.COUNTRY_VARIANT_NOT_SPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TraceData, Nothing>(ADAPTER, unknownFields) {
    // subproducts is a plain constructor parameter rather than a property, so its field metadata
    // sits on this body property instead. REPEATED means each element is its own tag-23 entry on
    // the wire, and no jsonName is given for it.
    @field:WireField(
        tag = 23,
        adapter = "com.vellavik.fmpprotobuf.scheme.TraceData${'$'}SubproductData#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // Stores the list through immutableCopyOf, so neither a caller nor decode, which passes its
    // own mutable list, can change the message's list afterwards. The first argument names the
    // field for that call.
    val subproducts: List<SubproductData> = immutableCopyOf("subproducts", subproducts)

    // Hidden from Kotlin callers by DeprecationLevel.HIDDEN; the override exists only to satisfy
    // Message, and any call, such as one from Java, throws AssertionError. Use copy to derive
    // changed instances.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two instances are equal only when every field matches, including the subproduct list in
    // order and the raw unknownFields bytes; the identity check up front returns early for the
    // same instance.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TraceData) return false
        // Unknown bytes take part in equality. A message decoded with an unrecognised tag, or with
        // an enum number that has no constant, never equals one built with the same known values
        // and no unknown bytes.
        if (unknownFields != other.unknownFields) return false
        if (serial_number != other.serial_number) return false
        if (part_number_product != other.part_number_product) return false
        if (sales_number_product != other.sales_number_product) return false
        if (main_sw_config_number != other.main_sw_config_number) return false
        if (main_sw_config_shipped_version != other.main_sw_config_shipped_version) return false
        if (manufacturing_date != other.manufacturing_date) return false
        if (gap_address != other.gap_address) return false
        if (dds_part_number != other.dds_part_number) return false
        if (dds_version != other.dds_version) return false
        if (product_id_hash != other.product_id_hash) return false
        if (version_product != other.version_product) return false
        if (manufacturer_number != other.manufacturer_number) return false
        // List equality is element by element and order-sensitive, relying on
        // SubproductData.equals for each pair.
        if (subproducts != other.subproducts) return false
        if (rfid_uid != other.rfid_uid) return false
        if (country_variant != other.country_variant) return false
        return true
    }

    // Computes the hash once and stores it in the hashCode field inherited from Message, which
    // works because every property is read-only. It folds in the fields equals compares, in the
    // same order, multiplying the running total by 37 before adding each next hash; Int overflow
    // simply wraps. Every field hashed here must also be compared in equals, or equal messages
    // could hash differently.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so a message whose real hash is 0 is recomputed on every
        // call; the result is the same each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + serial_number.hashCode()
            result = result * 37 + part_number_product.hashCode()
            result = result * 37 + sales_number_product.hashCode()
            result = result * 37 + main_sw_config_number.hashCode()
            result = result * 37 + main_sw_config_shipped_version.hashCode()
            result = result * 37 + manufacturing_date.hashCode()
            result = result * 37 + gap_address.hashCode()
            result = result * 37 + dds_part_number.hashCode()
            result = result * 37 + dds_version.hashCode()
            result = result * 37 + product_id_hash.hashCode()
            result = result * 37 + version_product.hashCode()
            result = result * 37 + manufacturer_number.hashCode()
            result = result * 37 + subproducts.hashCode()
            result = result * 37 + rfid_uid.hashCode()
            result = result * 37 + country_variant.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds a readable summary, not a wire format. Each field becomes name=value in declaration
    // order, ByteString fields print through okio's own toString, and enums print their constant
    // name. The pieces are then joined inside TraceData{...}, and unknownFields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """serial_number=$serial_number"""
        result += """part_number_product=$part_number_product"""
        result += """sales_number_product=$sales_number_product"""
        result += """main_sw_config_number=$main_sw_config_number"""
        result += """main_sw_config_shipped_version=$main_sw_config_shipped_version"""
        result += """manufacturing_date=$manufacturing_date"""
        result += """gap_address=$gap_address"""
        result += """dds_part_number=$dds_part_number"""
        result += """dds_version=$dds_version"""
        result += """product_id_hash=$product_id_hash"""
        result += """version_product=$version_product"""
        result += """manufacturer_number=$manufacturer_number"""
        // Only the repeated field is left out when empty. Scalar fields print even at their
        // defaults, so a default instance still lists serial_number=0 and the rest.
        if (subproducts.isNotEmpty()) result += """subproducts=$subproducts"""
        result += """rfid_uid=$rfid_uid"""
        result += """country_variant=$country_variant"""
        // With serial_number 7 and everything else default, the text begins
        // TraceData{serial_number=7, part_number_product=0, and ends with
        // country_variant=COUNTRY_VARIANT_NOT_SPECIFIED}.
        return result.joinToString(prefix = "TraceData{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with the named arguments replaced and every other value carried over,
    // including unknownFields. The list goes back through the constructor, so it passes through
    // immutableCopyOf again. Pass unknownFields = ByteString.EMPTY to drop preserved unknown tags,
    // as redact does.
    fun copy(
        serial_number: Long = this.serial_number,
        part_number_product: Int = this.part_number_product,
        sales_number_product: Int = this.sales_number_product,
        main_sw_config_number: Int = this.main_sw_config_number,
        main_sw_config_shipped_version: Int = this.main_sw_config_shipped_version,
        manufacturing_date: Long = this.manufacturing_date,
        gap_address: ByteString = this.gap_address,
        dds_part_number: Int = this.dds_part_number,
        dds_version: Int = this.dds_version,
        product_id_hash: ByteString = this.product_id_hash,
        version_product: Int = this.version_product,
        manufacturer_number: Int = this.manufacturer_number,
        subproducts: List<SubproductData> = this.subproducts,
        rfid_uid: Long = this.rfid_uid,
        country_variant: CountryVariant = this.country_variant,
        unknownFields: ByteString = this.unknownFields,
    ): TraceData = TraceData(serial_number, part_number_product, sales_number_product, main_sw_config_number,
            main_sw_config_shipped_version, manufacturing_date, gap_address, dds_part_number, dds_version,
            product_id_hash, version_product, manufacturer_number, subproducts, rfid_uid, country_variant,
            unknownFields)

    // A nested message describing one component. It follows the outer field rules: every field is
    // OMIT_IDENTITY, uint32 is held in Int and uint64 in Long, and version and type carry no
    // jsonName. TraceData.ADAPTER uses this class's adapter for each element of the tag-23 list,
    // writing each element as a length-delimited entry with its own size prefix. All its tags are
    // 1 to 15, so each field key takes one byte.
    class SubproductData(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "partNumber",
        )
        val part_number: Int = 0,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "serialNumber",
        )
        val serial_number: Long = 0L,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
        )
        val version: Int = 0,
        @field:WireField(
            tag = 4,
            adapter = "com.vellavik.fmpprotobuf.scheme.TraceData${'$'}SubproductData${'$'}ProductType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
        )
        val type: ProductType = TraceData.SubproductData.ProductType.UNDEFINED,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "manufacturerNumber",
        )
        val manufacturer_number: Int = 0,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "manufacturingDate",
        )
        val manufacturing_date: Long = 0L,
        @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "barePcbPartNumber",
        )
        val bare_pcb_part_number: Int = 0,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "assembledPcbPartNumber",
        )
        val assembled_pcb_part_number: Int = 0,
        @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "schematicPartNumber",
        )
        val schematic_part_number: Int = 0,
        @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "barePcbVersion",
        )
        val bare_pcb_version: Int = 0,
        @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "assembledPcbVersion",
        )
        val assembled_pcb_version: Int = 0,
        @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "schematicPcbVersion",
        )
        val schematic_pcb_version: Int = 0,
        @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "assembledPcbManufacturingDate",
        )
        val assembled_pcb_manufacturing_date: Long = 0L,
        @field:WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "swConfigNumber",
        )
        val sw_config_number: Int = 0,
        @field:WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "swConfigShippedVersion",
        )
        val sw_config_shipped_version: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SubproductData, Nothing>(ADAPTER, unknownFields) {
        // The same hidden builder stub as on the outer message; calling it throws AssertionError.
        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields and all fifteen fields in turn. An unknown ProductType number
        // kept in unknownFields makes two otherwise matching instances unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SubproductData) return false
            if (unknownFields != other.unknownFields) return false
            if (part_number != other.part_number) return false
            if (serial_number != other.serial_number) return false
            if (version != other.version) return false
            if (type != other.type) return false
            if (manufacturer_number != other.manufacturer_number) return false
            if (manufacturing_date != other.manufacturing_date) return false
            if (bare_pcb_part_number != other.bare_pcb_part_number) return false
            if (assembled_pcb_part_number != other.assembled_pcb_part_number) return false
            if (schematic_part_number != other.schematic_part_number) return false
            if (bare_pcb_version != other.bare_pcb_version) return false
            if (assembled_pcb_version != other.assembled_pcb_version) return false
            if (schematic_pcb_version != other.schematic_pcb_version) return false
            if (assembled_pcb_manufacturing_date != other.assembled_pcb_manufacturing_date) return false
            if (sw_config_number != other.sw_config_number) return false
            if (sw_config_shipped_version != other.sw_config_shipped_version) return false
            return true
        }

        // Cached like the outer hash: computed on first call from unknownFields and the same
        // fifteen fields equals compares, then stored, and a computed 0 is recomputed each time.
        // TraceData.hashCode folds this in through subproducts.hashCode.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + part_number.hashCode()
                result = result * 37 + serial_number.hashCode()
                result = result * 37 + version.hashCode()
                result = result * 37 + type.hashCode()
                result = result * 37 + manufacturer_number.hashCode()
                result = result * 37 + manufacturing_date.hashCode()
                result = result * 37 + bare_pcb_part_number.hashCode()
                result = result * 37 + assembled_pcb_part_number.hashCode()
                result = result * 37 + schematic_part_number.hashCode()
                result = result * 37 + bare_pcb_version.hashCode()
                result = result * 37 + assembled_pcb_version.hashCode()
                result = result * 37 + schematic_pcb_version.hashCode()
                result = result * 37 + assembled_pcb_manufacturing_date.hashCode()
                result = result * 37 + sw_config_number.hashCode()
                result = result * 37 + sw_config_shipped_version.hashCode()
                hashCode = result
            }
            return result
        }

        // Unlike the outer toString, this prints every field including defaults and has no
        // conditional entries; unknownFields are not shown.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """part_number=$part_number"""
            result += """serial_number=$serial_number"""
            result += """version=$version"""
            result += """type=$type"""
            result += """manufacturer_number=$manufacturer_number"""
            result += """manufacturing_date=$manufacturing_date"""
            result += """bare_pcb_part_number=$bare_pcb_part_number"""
            result += """assembled_pcb_part_number=$assembled_pcb_part_number"""
            result += """schematic_part_number=$schematic_part_number"""
            result += """bare_pcb_version=$bare_pcb_version"""
            result += """assembled_pcb_version=$assembled_pcb_version"""
            result += """schematic_pcb_version=$schematic_pcb_version"""
            result += """assembled_pcb_manufacturing_date=$assembled_pcb_manufacturing_date"""
            result += """sw_config_number=$sw_config_number"""
            result += """sw_config_shipped_version=$sw_config_shipped_version"""
            return result.joinToString(prefix = "SubproductData{", separator = ", ", postfix = "}")
        }

        // Works like TraceData.copy; redact below uses it to clear only unknownFields.
        fun copy(
            part_number: Int = this.part_number,
            serial_number: Long = this.serial_number,
            version: Int = this.version,
            type: ProductType = this.type,
            manufacturer_number: Int = this.manufacturer_number,
            manufacturing_date: Long = this.manufacturing_date,
            bare_pcb_part_number: Int = this.bare_pcb_part_number,
            assembled_pcb_part_number: Int = this.assembled_pcb_part_number,
            schematic_part_number: Int = this.schematic_part_number,
            bare_pcb_version: Int = this.bare_pcb_version,
            assembled_pcb_version: Int = this.assembled_pcb_version,
            schematic_pcb_version: Int = this.schematic_pcb_version,
            assembled_pcb_manufacturing_date: Long = this.assembled_pcb_manufacturing_date,
            sw_config_number: Int = this.sw_config_number,
            sw_config_shipped_version: Int = this.sw_config_shipped_version,
            unknownFields: ByteString = this.unknownFields,
        ): SubproductData = SubproductData(part_number, serial_number, version, type, manufacturer_number,
                manufacturing_date, bare_pcb_part_number, assembled_pcb_part_number, schematic_part_number,
                bare_pcb_version, assembled_pcb_version, schematic_pcb_version, assembled_pcb_manufacturing_date,
                sw_config_number, sw_config_shipped_version, unknownFields)

        // Enum of component kinds. value is the number written on the wire, and the constant with
        // 0 is the proto3 default that the encoders skip.
        enum class ProductType(
            override val value: Int,
        ) : WireEnum {
            // UNDEFINED must stay at 0. It is the identity given to the enum adapter and the value
            // decode keeps for numbers with no constant, and encode omits field 4 when type equals
            // it.
            UNDEFINED(0),
            ELECTRONICS_MAIN(1),
            CELLPACK(2),
            MOTOR(3),
            MECHANICS(4),
            ELECTRONICS_EXT_BLE(5),
            ELECTRONICS_EXT_DISPLAY(6),
            ELECTRONICS_EXT_AIM(7),
            ;

            companion object {
                /**
                 * Exposed as a static field for Java. When fromValue returns null, this
                 * EnumAdapter's decode throws EnumConstantNotFoundException, which
                 * SubproductData's decode catches at tag 4.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ProductType> = object : EnumAdapter<ProductType>(
                    ProductType::class,
                    Syntax.PROTO_3,
                    UNDEFINED,
                ) {
                    // Delegates to the companion fromValue, so the adapter and direct callers
                    // share one mapping.
                    override fun fromValue(value: Int): ProductType? = ProductType.fromValue(value)
                }

                /**
                 * Maps a wire number to its constant; any number outside 0 to 7, such as 8 or -1,
                 * yields null rather than throwing.
                 */
                @JvmStatic
                fun fromValue(value: Int): ProductType? = when (value) {
                    0 -> UNDEFINED
                    1 -> ELECTRONICS_MAIN
                    2 -> CELLPACK
                    3 -> MOTOR
                    4 -> MECHANICS
                    5 -> ELECTRONICS_EXT_BLE
                    6 -> ELECTRONICS_EXT_DISPLAY
                    7 -> ELECTRONICS_EXT_AIM
                    else -> null
                }
            }
        }

        companion object {
            /**
             * The codec for SubproductData. Its constructor arguments are: length-delimited
             * encoding when embedded, the Kotlin class, the type URL, proto3 syntax, null because
             * a message has no identity value, and the source proto file name.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SubproductData> = object : ProtoAdapter<SubproductData>(
                FieldEncoding.LENGTH_DELIMITED,
                SubproductData::class,
                "type.googleapis.com/FMP.TraceData.SubproductData",
                Syntax.PROTO_3,
                null,
                "_fmp_msg.proto"
            ) {
                // Must count exactly the bytes encode(ProtoWriter) writes, skipping the same
                // defaults, because the forward writer uses this number as the length prefix when
                // the message is embedded; a mismatch corrupts every following field. Each field
                // adds key plus value bytes: part_number 150 at tag 1 costs one key byte and two
                // varint bytes, 3 in all. A uint32 held as a negative Int counts as 5 bytes, and a
                // uint64 held as a negative Long as 10.
                override fun encodedSize(value: SubproductData): Int {
                    // Unknown bytes are already in wire form, so their raw length is added as is.
                    var size = value.unknownFields.size
                    if (value.part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
                            value.part_number)
                    if (value.serial_number != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
                            value.serial_number)
                    if (value.version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.version)
                    // type is compared with UNDEFINED rather than 0 because it is an enum.
                    // ProductType 7 at tag 4 adds one key byte and one value byte.
                    if (value.type != TraceData.SubproductData.ProductType.UNDEFINED) size += TraceData.SubproductData.ProductType.ADAPTER.encodedSizeWithTag(4,
                            value.type)
                    if (value.manufacturer_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5,
                            value.manufacturer_number)
                    if (value.manufacturing_date != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6,
                            value.manufacturing_date)
                    if (value.bare_pcb_part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7,
                            value.bare_pcb_part_number)
                    if (value.assembled_pcb_part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(8,
                            value.assembled_pcb_part_number)
                    if (value.schematic_part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9,
                            value.schematic_part_number)
                    if (value.bare_pcb_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10,
                            value.bare_pcb_version)
                    if (value.assembled_pcb_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11,
                            value.assembled_pcb_version)
                    if (value.schematic_pcb_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12,
                            value.schematic_pcb_version)
                    if (value.assembled_pcb_manufacturing_date != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(13,
                            value.assembled_pcb_manufacturing_date)
                    if (value.sw_config_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(14,
                            value.sw_config_number)
                    if (value.sw_config_shipped_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(15,
                            value.sw_config_shipped_version)
                    return size
                }

                // Writes fields in ascending tag order, leaving out every field at its default,
                // then appends the preserved unknown bytes. A decoded message therefore re-encodes
                // its unrecognised tags after the known ones. The skip conditions must match
                // encodedSize.
                override fun encode(writer: ProtoWriter, value: SubproductData) {
                    if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.part_number)
                    if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
                    if (value.version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.version)
                    if (value.type != TraceData.SubproductData.ProductType.UNDEFINED) TraceData.SubproductData.ProductType.ADAPTER.encodeWithTag(writer, 4, value.type)
                    if (value.manufacturer_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
                            value.manufacturer_number)
                    if (value.manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
                            value.manufacturing_date)
                    if (value.bare_pcb_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
                            value.bare_pcb_part_number)
                    if (value.assembled_pcb_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
                            value.assembled_pcb_part_number)
                    if (value.schematic_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
                            value.schematic_part_number)
                    if (value.bare_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
                            value.bare_pcb_version)
                    if (value.assembled_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
                            value.assembled_pcb_version)
                    if (value.schematic_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12,
                            value.schematic_pcb_version)
                    if (value.assembled_pcb_manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 13,
                            value.assembled_pcb_manufacturing_date)
                    if (value.sw_config_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
                            value.sw_config_number)
                    if (value.sw_config_shipped_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15,
                            value.sw_config_shipped_version)
                    // Appended after all known fields. decode accepts tags in any order, so this
                    // placement fixes only the byte layout.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end toward the front, so the calls
                // run backwards: unknownFields first, then tags 15 down to 1. The finished bytes
                // come out in the same order as the forward encode. A new field must be added here
                // and in the forward encode, in mirrored positions.
                override fun encode(writer: ReverseProtoWriter, value: SubproductData) {
                    writer.writeBytes(value.unknownFields)
                    if (value.sw_config_shipped_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15,
                            value.sw_config_shipped_version)
                    if (value.sw_config_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14,
                            value.sw_config_number)
                    if (value.assembled_pcb_manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 13,
                            value.assembled_pcb_manufacturing_date)
                    if (value.schematic_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12,
                            value.schematic_pcb_version)
                    if (value.assembled_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11,
                            value.assembled_pcb_version)
                    if (value.bare_pcb_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10,
                            value.bare_pcb_version)
                    if (value.schematic_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9,
                            value.schematic_part_number)
                    if (value.assembled_pcb_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8,
                            value.assembled_pcb_part_number)
                    if (value.bare_pcb_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7,
                            value.bare_pcb_part_number)
                    if (value.manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6,
                            value.manufacturing_date)
                    if (value.manufacturer_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5,
                            value.manufacturer_number)
                    if (value.type != TraceData.SubproductData.ProductType.UNDEFINED) TraceData.SubproductData.ProductType.ADAPTER.encodeWithTag(writer, 4, value.type)
                    if (value.version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.version)
                    if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
                    if (value.part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.part_number)
                }

                // Starts each local at its proto3 default and lets forEachTag walk the tags to the
                // end of this message, overwriting a local for each known tag; the block's result
                // is the collected unknown bytes. Tags absent from the input leave their defaults.
                // When a scalar tag repeats, the last value wins: tag 2 read as 5 and then 9 gives
                // serial_number 9.
                override fun decode(reader: ProtoReader): SubproductData {
                    var part_number: Int = 0
                    var serial_number: Long = 0L
                    var version: Int = 0
                    var type: ProductType = TraceData.SubproductData.ProductType.UNDEFINED
                    var manufacturer_number: Int = 0
                    var manufacturing_date: Long = 0L
                    var bare_pcb_part_number: Int = 0
                    var assembled_pcb_part_number: Int = 0
                    var schematic_part_number: Int = 0
                    var bare_pcb_version: Int = 0
                    var assembled_pcb_version: Int = 0
                    var schematic_pcb_version: Int = 0
                    var assembled_pcb_manufacturing_date: Long = 0L
                    var sw_config_number: Int = 0
                    var sw_config_shipped_version: Int = 0
                    // readUnknownField in the else branch records any tag outside 1 to 15 into the
                    // bytes forEachTag returns, so those tags survive re-encoding.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> part_number = ProtoAdapter.UINT32.decode(reader)
                            2 -> serial_number = ProtoAdapter.UINT64.decode(reader)
                            3 -> version = ProtoAdapter.UINT32.decode(reader)
                            // An enum number with no ProductType constant throws
                            // EnumConstantNotFoundException. Catching it leaves type at UNDEFINED
                            // and keeps the raw number as an unknown varint under tag 4. For
                            // example, input value 9 decodes to type UNDEFINED plus unknown bytes
                            // for tag 4 value 9. encode skips UNDEFINED but writes those bytes
                            // back, so the number survives a round trip.
                            4 -> try {
                                type = TraceData.SubproductData.ProductType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // e.value is the number that failed to map, widened to Long for
                                // the varint record.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> manufacturer_number = ProtoAdapter.UINT32.decode(reader)
                            6 -> manufacturing_date = ProtoAdapter.UINT64.decode(reader)
                            7 -> bare_pcb_part_number = ProtoAdapter.UINT32.decode(reader)
                            8 -> assembled_pcb_part_number = ProtoAdapter.UINT32.decode(reader)
                            9 -> schematic_part_number = ProtoAdapter.UINT32.decode(reader)
                            10 -> bare_pcb_version = ProtoAdapter.UINT32.decode(reader)
                            11 -> assembled_pcb_version = ProtoAdapter.UINT32.decode(reader)
                            12 -> schematic_pcb_version = ProtoAdapter.UINT32.decode(reader)
                            13 -> assembled_pcb_manufacturing_date = ProtoAdapter.UINT64.decode(reader)
                            14 -> sw_config_number = ProtoAdapter.UINT32.decode(reader)
                            15 -> sw_config_shipped_version = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Passing the collected unknown bytes here lets equals, hashCode and
                    // re-encoding all see them.
                    return SubproductData(
                        part_number = part_number,
                        serial_number = serial_number,
                        version = version,
                        type = type,
                        manufacturer_number = manufacturer_number,
                        manufacturing_date = manufacturing_date,
                        bare_pcb_part_number = bare_pcb_part_number,
                        assembled_pcb_part_number = assembled_pcb_part_number,
                        schematic_part_number = schematic_part_number,
                        bare_pcb_version = bare_pcb_version,
                        assembled_pcb_version = assembled_pcb_version,
                        schematic_pcb_version = schematic_pcb_version,
                        assembled_pcb_manufacturing_date = assembled_pcb_manufacturing_date,
                        sw_config_number = sw_config_number,
                        sw_config_shipped_version = sw_config_shipped_version,
                        unknownFields = unknownFields,
                    )
                }

                // No field is marked for redaction, so every known value is kept and only the
                // preserved unknown bytes are dropped; the result re-encodes without the
                // unrecognised tags.
                override fun redact(value: SubproductData): SubproductData = value.copy(
                    unknownFields = ByteString.EMPTY,
                )
            }

            /**
             * Fixed version number for Java serialization of the message class.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    // Enum for the country_variant field at tag 26; value is its wire number. Only two numbers
    // have constants, so any other decoded number takes the unknown-enum path in TraceData's
    // decode.
    enum class CountryVariant(
        override val value: Int,
    ) : WireEnum {
        /**
         * Number 0 is the proto3 default. encode omits tag 26 when the field holds this constant,
         * and decode leaves the field here when the tag is absent or its number has no constant.
         */
        COUNTRY_VARIANT_NOT_SPECIFIED(0),
        COUNTRY_VARIANT_USA(1),
        ;

        companion object {
            /**
             * Static for Java callers. The identity argument tells the adapter which constant is
             * the default, and fromValue supplies the number-to-constant mapping.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CountryVariant> = object : EnumAdapter<CountryVariant>(
                CountryVariant::class,
                Syntax.PROTO_3,
                COUNTRY_VARIANT_NOT_SPECIFIED,
            ) {
                override fun fromValue(value: Int): CountryVariant? = CountryVariant.fromValue(value)
            }

            /**
             * Returns null for every number except 0 and 1, for example 2, which EnumAdapter turns
             * into EnumConstantNotFoundException during decode.
             */
            @JvmStatic
            fun fromValue(value: Int): CountryVariant? = when (value) {
                0 -> COUNTRY_VARIANT_NOT_SPECIFIED
                1 -> COUNTRY_VARIANT_USA
                else -> null
            }
        }
    }

    companion object {
        /**
         * The codec for TraceData, set up like SubproductData.ADAPTER: length-delimited, proto3
         * and no identity value. Its methods call SubproductData.ADAPTER for the list and
         * CountryVariant.ADAPTER for tag 26.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TraceData> = object : ProtoAdapter<TraceData>(
            FieldEncoding.LENGTH_DELIMITED,
            TraceData::class,
            "type.googleapis.com/FMP.TraceData",
            Syntax.PROTO_3,
            null,
            "_fmp_msg.proto"
        ) {
            // Sums the encoded size of every non-default field plus the raw unknown bytes, using
            // the same conditions as encode(ProtoWriter). Tags 16 and above need a two-byte key. A
            // 32-byte product_id_hash at tag 16 therefore costs 2 key bytes, 1 length byte and 32
            // data bytes, 35 in all, while a 32-byte gap_address at tag 9 costs 34.
            override fun encodedSize(value: TraceData): Int {
                var size = value.unknownFields.size
                if (value.serial_number != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.serial_number)
                if (value.part_number_product != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.part_number_product)
                if (value.sales_number_product != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sales_number_product)
                if (value.main_sw_config_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.main_sw_config_number)
                if (value.main_sw_config_shipped_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.main_sw_config_shipped_version)
                if (value.manufacturing_date != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.manufacturing_date)
                // A bytes field is skipped only when it equals ByteString.EMPTY, that is, when its
                // length is zero; a single zero byte is still written.
                if (value.gap_address != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(9, value.gap_address)
                if (value.dds_part_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.dds_part_number)
                if (value.dds_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.dds_version)
                if (value.product_id_hash != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(16, value.product_id_hash)
                if (value.version_product != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.version_product)
                if (value.manufacturer_number != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.manufacturer_number)
                // No default check is needed: the repeated adapter counts nothing for an empty
                // list and otherwise counts each element as its own tag-23 entry. Two subproducts
                // of 10 encoded bytes each cost 2 key bytes, 1 length byte and 10 content bytes
                // apiece, 26 in all.
                size += TraceData.SubproductData.ADAPTER.asRepeated().encodedSizeWithTag(23, value.subproducts)
                if (value.rfid_uid != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(24, value.rfid_uid)
                // COUNTRY_VARIANT_USA at tag 26 costs 2 key bytes and 1 value byte, 3 in all.
                if (value.country_variant != TraceData.CountryVariant.COUNTRY_VARIANT_NOT_SPECIFIED) size += TraceData.CountryVariant.ADAPTER.encodedSizeWithTag(26, value.country_variant)
                return size
            }

            // Writes known fields in ascending tag order, skipping defaults, and ends with the
            // unknown bytes. Each subproduct is nested with a length prefix sized by
            // SubproductData.ADAPTER.encodedSize.
            override fun encode(writer: ProtoWriter, value: TraceData) {
                if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
                if (value.part_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.part_number_product)
                if (value.sales_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sales_number_product)
                if (value.main_sw_config_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.main_sw_config_number)
                if (value.main_sw_config_shipped_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.main_sw_config_shipped_version)
                if (value.manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.manufacturing_date)
                if (value.gap_address != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.gap_address)
                if (value.dds_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.dds_part_number)
                if (value.dds_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.dds_version)
                if (value.product_id_hash != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.product_id_hash)
                if (value.version_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.version_product)
                if (value.manufacturer_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.manufacturer_number)
                // Writes nothing for an empty list and one tag-23 entry per element in list order,
                // which decode restores by appending.
                TraceData.SubproductData.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.subproducts)
                if (value.rfid_uid != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 24, value.rfid_uid)
                if (value.country_variant != TraceData.CountryVariant.COUNTRY_VARIANT_NOT_SPECIFIED) TraceData.CountryVariant.ADAPTER.encodeWithTag(writer, 26, value.country_variant)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of the forward encode for ReverseProtoWriter, which fills from the end:
            // unknownFields are written first and tags run from 26 down to 2, so the resulting
            // bytes read in the same order as the forward path. A new field must be added to both
            // encoders in matching positions.
            override fun encode(writer: ReverseProtoWriter, value: TraceData) {
                writer.writeBytes(value.unknownFields)
                if (value.country_variant != TraceData.CountryVariant.COUNTRY_VARIANT_NOT_SPECIFIED) TraceData.CountryVariant.ADAPTER.encodeWithTag(writer, 26, value.country_variant)
                if (value.rfid_uid != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 24, value.rfid_uid)
                TraceData.SubproductData.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.subproducts)
                if (value.manufacturer_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.manufacturer_number)
                if (value.version_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.version_product)
                if (value.product_id_hash != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 16, value.product_id_hash)
                if (value.dds_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.dds_version)
                if (value.dds_part_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.dds_part_number)
                if (value.gap_address != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.gap_address)
                if (value.manufacturing_date != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.manufacturing_date)
                if (value.main_sw_config_shipped_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.main_sw_config_shipped_version)
                if (value.main_sw_config_number != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.main_sw_config_number)
                if (value.sales_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sales_number_product)
                if (value.part_number_product != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.part_number_product)
                if (value.serial_number != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.serial_number)
            }

            // Same pattern as SubproductData's decode: defaults first, then forEachTag overwrites
            // per known tag and returns the unknown bytes. Tags 1, 7, 12 to 15, 18 to 21, 25 and
            // anything above 26 have no field here and go to readUnknownField. They are kept in
            // unknownFields and written back by encode.
            override fun decode(reader: ProtoReader): TraceData {
                var serial_number: Long = 0L
                var part_number_product: Int = 0
                var sales_number_product: Int = 0
                var main_sw_config_number: Int = 0
                var main_sw_config_shipped_version: Int = 0
                var manufacturing_date: Long = 0L
                var gap_address: ByteString = ByteString.EMPTY
                var dds_part_number: Int = 0
                var dds_version: Int = 0
                var product_id_hash: ByteString = ByteString.EMPTY
                var version_product: Int = 0
                var manufacturer_number: Int = 0
                // A mutable list collects subproducts in arrival order; the constructor then
                // stores it through immutableCopyOf.
                val subproducts = mutableListOf<TraceData.SubproductData>()
                var rfid_uid: Long = 0L
                var country_variant: TraceData.CountryVariant = TraceData.CountryVariant.COUNTRY_VARIANT_NOT_SPECIFIED
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        2 -> serial_number = ProtoAdapter.UINT64.decode(reader)
                        3 -> part_number_product = ProtoAdapter.UINT32.decode(reader)
                        4 -> sales_number_product = ProtoAdapter.UINT32.decode(reader)
                        5 -> main_sw_config_number = ProtoAdapter.UINT32.decode(reader)
                        6 -> main_sw_config_shipped_version = ProtoAdapter.UINT32.decode(reader)
                        8 -> manufacturing_date = ProtoAdapter.UINT64.decode(reader)
                        // A later tag 9 replaces an earlier one rather than being joined to it;
                        // the same holds for tag 16.
                        9 -> gap_address = ProtoAdapter.BYTES.decode(reader)
                        10 -> dds_part_number = ProtoAdapter.UINT32.decode(reader)
                        11 -> dds_version = ProtoAdapter.UINT32.decode(reader)
                        16 -> product_id_hash = ProtoAdapter.BYTES.decode(reader)
                        17 -> version_product = ProtoAdapter.UINT32.decode(reader)
                        22 -> manufacturer_number = ProtoAdapter.UINT32.decode(reader)
                        // Each tag-23 entry is a whole nested message, decoded by
                        // SubproductData.ADAPTER and appended, so entries need not be adjacent in
                        // the input.
                        23 -> subproducts.add(TraceData.SubproductData.ADAPTER.decode(reader))
                        24 -> rfid_uid = ProtoAdapter.UINT64.decode(reader)
                        // An unrecognised country number such as 2 leaves country_variant at
                        // COUNTRY_VARIANT_NOT_SPECIFIED and is stored as an unknown varint under
                        // tag 26. encode skips the field itself as a default but writes that
                        // number back after the known fields.
                        26 -> try {
                            country_variant = TraceData.CountryVariant.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Every local goes to the constructor by name; unknownFields carries whatever
                // forEachTag did not map, including unknown enum numbers.
                return TraceData(
                    serial_number = serial_number,
                    part_number_product = part_number_product,
                    sales_number_product = sales_number_product,
                    main_sw_config_number = main_sw_config_number,
                    main_sw_config_shipped_version = main_sw_config_shipped_version,
                    manufacturing_date = manufacturing_date,
                    gap_address = gap_address,
                    dds_part_number = dds_part_number,
                    dds_version = dds_version,
                    product_id_hash = product_id_hash,
                    version_product = version_product,
                    manufacturer_number = manufacturer_number,
                    subproducts = subproducts,
                    rfid_uid = rfid_uid,
                    country_variant = country_variant,
                    unknownFields = unknownFields,
                )
            }

            // Clears the outer unknown bytes and runs SubproductData.ADAPTER.redact over every
            // element, which clears each element's unknown bytes. No known field is removed, since
            // none is marked for redaction.
            override fun redact(value: TraceData): TraceData = value.copy(
                subproducts = value.subproducts.redactElements(TraceData.SubproductData.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Fixed version number for Java serialization of TraceData.
         */
        private const val serialVersionUID: Long = 0L
    }
}
