/*
 * Models one parameter record (pack capacity, cell layout, temperature, voltage and current
 * limits, two strings, two flags, four enum codes, a nested capabilities message and a list of
 * discharge profiles) as an immutable proto3 message, and converts it to and from protobuf bytes.
 * The class holds the values and provides value equality, a cached hash, a readable dump and copy.
 * The nested enums map wire integers to constants, and the companion ADAPTER does all of the byte
 * work. On the way out, encodedSize and both encode methods skip each singular field that is still
 * at its default, so all three must apply the same tests. On the way in, decode gathers tags into
 * locals and builds one instance at the end, keeping unrecognised tags and enum numbers as
 * unknownFields so they are written back out.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor parameters double as the message's fields. Each WireField annotation records the
 * tag, the adapter name and the JSON name, and OMIT_IDENTITY marks proto3 implicit presence: a
 * field equal to 0, "", false or its NOT_SPECIFIED constant is treated the same as an absent one
 * and is never written. No field is declared for tags 2 or 22 to 28, so bytes carrying those tags
 * end up in unknownFields. unknownFields holds the raw bytes of everything decode could not place,
 * and those bytes take part in equality and re-encoding.
 */
class ParamData(
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.DeviceCapabilities#ADAPTER", label = WireField.Label.OMIT_IDENTITY, tag = 1)
    val capabilities: DeviceCapabilities? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "packCapacity100mah", label = WireField.Label.OMIT_IDENTITY, tag = 3)
    val pack_capacity_100mah: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellsInParallel", label = WireField.Label.OMIT_IDENTITY, tag = 4)
    val cells_in_parallel: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellsInSeries", label = WireField.Label.OMIT_IDENTITY, tag = 5)
    val cells_in_series: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "temperatureMaxDischargeC", label = WireField.Label.OMIT_IDENTITY, tag = 6)
    val temperature_max_discharge_c: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "temperatureMinChargeC", label = WireField.Label.OMIT_IDENTITY, tag = 7)
    val temperature_min_charge_c: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "temperatureColdChargeBelowC", label = WireField.Label.OMIT_IDENTITY, tag = 8)
    val temperature_cold_charge_below_c: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "temperatureWarmChargeAboveC", label = WireField.Label.OMIT_IDENTITY, tag = 9)
    val temperature_warm_charge_above_c: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "temperatureMaxChargeC", label = WireField.Label.OMIT_IDENTITY, tag = 10)
    val temperature_max_charge_c: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellVoltageMinDischargeMv", label = WireField.Label.OMIT_IDENTITY, tag = 11)
    val cell_voltage_min_discharge_mv: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellVoltageMaxChargeColdMv", label = WireField.Label.OMIT_IDENTITY, tag = 12)
    val cell_voltage_max_charge_cold_mv: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellVoltageMaxChargeWarmMv", label = WireField.Label.OMIT_IDENTITY, tag = 13)
    val cell_voltage_max_charge_warm_mv: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "cellVoltageMaxChargeMv", label = WireField.Label.OMIT_IDENTITY, tag = 14)
    val cell_voltage_max_charge_mv: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "packCurrentMaxDischarge100ma", label = WireField.Label.OMIT_IDENTITY, tag = 15)
    val pack_current_max_discharge_100ma: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "packCurrentMaxChargeCold100ma", label = WireField.Label.OMIT_IDENTITY, tag = 16)
    val pack_current_max_charge_cold_100ma: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "packCurrentMaxChargeWarm100ma", label = WireField.Label.OMIT_IDENTITY, tag = 17)
    val pack_current_max_charge_warm_100ma: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "packCurrentMaxCharge100ma", label = WireField.Label.OMIT_IDENTITY, tag = 18)
    val pack_current_max_charge_100ma: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#SINT32", jsonName = "internalVoltageOffsetAdcMv", label = WireField.Label.OMIT_IDENTITY, tag = 19)
    val internal_voltage_offset_adc_mv: Int = 0,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "supplierCellsString", label = WireField.Label.OMIT_IDENTITY, tag = 20)
    val supplier_cells_string: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "cellNameString", label = WireField.Label.OMIT_IDENTITY, tag = 21)
    val cell_name_string: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "bleDisabled", label = WireField.Label.OMIT_IDENTITY, tag = 29)
    val ble_disabled: Boolean = false,
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.ParamData${'$'}VoltageClass#ADAPTER", jsonName = "voltageClass", label = WireField.Label.OMIT_IDENTITY, tag = 30)
    val voltage_class: VoltageClass = VoltageClass.VOLTAGE_CLASS_NOT_SPECIFIED,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "autocleanDisabled", label = WireField.Label.OMIT_IDENTITY, tag = 31)
    val autoclean_disabled: Boolean = false,
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.ParamData${'$'}MFunction#ADAPTER", jsonName = "mFunction", label = WireField.Label.OMIT_IDENTITY, tag = 32)
    val m_function: MFunction = MFunction.M_FUNCTION_NOT_SPECIFIED,
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.ParamData${'$'}VacuumCleanerClass#ADAPTER", jsonName = "vacuumCleanerClass", label = WireField.Label.OMIT_IDENTITY, tag = 33)
    val vacuum_cleaner_class: VacuumCleanerClass = VacuumCleanerClass.VACUUM_CLEANER_CLASS_NOT_SPECIFIED,
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.ParamData${'$'}CTAccessoryVariant#ADAPTER", jsonName = "ctAccessoryVariant", label = WireField.Label.OMIT_IDENTITY, tag = 34)
    val ct_accessory_variant: CTAccessoryVariant = CTAccessoryVariant.CT_ACCESSORY_VARIANT_NOT_SPECIFIED,
    discharge_profiles: List<BatteryDischargeProfile> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ParamData, Nothing>(ADAPTER, unknownFields) {
    // This property is declared in the body rather than the constructor so the incoming list can
    // pass through immutableCopyOf before it is stored. Its label is REPEATED instead of
    // OMIT_IDENTITY, so an empty list simply means that no tag-35 entries are present.
    @field:WireField(adapter = "com.vellavik.fmpprotobuf.scheme.BatteryDischargeProfile#ADAPTER", jsonName = "dischargeProfiles", label = WireField.Label.REPEATED, tag = 35)
    val discharge_profiles: List<BatteryDischargeProfile> = immutableCopyOf("discharge_profiles", discharge_profiles)

    // Hidden from Kotlin callers. Instances come only from the constructor, copy or the adapter's
    // decode, and a Java caller that reaches newBuilder always gets an AssertionError, so this
    // class offers no builder path.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    @Suppress("DEPRECATION")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first and then every declared field, 28 checks in all, and returns
    // false at the first mismatch. Two instances with identical known values still differ if only
    // one of them kept unknown bytes, for example a voltage_class number this build does not
    // recognise. Keep this method in step with hashCode: a field added to one must be added to the
    // other, or equal messages could hash differently.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ParamData) return false
        if (unknownFields != other.unknownFields) return false
        // Kotlin's != on the nullable nested message delegates to DeviceCapabilities equality, and
        // a null value matches only another null.
        if (capabilities != other.capabilities) return false
        if (pack_capacity_100mah != other.pack_capacity_100mah) return false
        if (cells_in_parallel != other.cells_in_parallel) return false
        if (cells_in_series != other.cells_in_series) return false
        if (temperature_max_discharge_c != other.temperature_max_discharge_c) return false
        if (temperature_min_charge_c != other.temperature_min_charge_c) return false
        if (temperature_cold_charge_below_c != other.temperature_cold_charge_below_c) return false
        if (temperature_warm_charge_above_c != other.temperature_warm_charge_above_c) return false
        if (temperature_max_charge_c != other.temperature_max_charge_c) return false
        if (cell_voltage_min_discharge_mv != other.cell_voltage_min_discharge_mv) return false
        if (cell_voltage_max_charge_cold_mv != other.cell_voltage_max_charge_cold_mv) return false
        if (cell_voltage_max_charge_warm_mv != other.cell_voltage_max_charge_warm_mv) return false
        if (cell_voltage_max_charge_mv != other.cell_voltage_max_charge_mv) return false
        if (pack_current_max_discharge_100ma != other.pack_current_max_discharge_100ma) return false
        if (pack_current_max_charge_cold_100ma != other.pack_current_max_charge_cold_100ma) return false
        if (pack_current_max_charge_warm_100ma != other.pack_current_max_charge_warm_100ma) return false
        if (pack_current_max_charge_100ma != other.pack_current_max_charge_100ma) return false
        if (internal_voltage_offset_adc_mv != other.internal_voltage_offset_adc_mv) return false
        if (supplier_cells_string != other.supplier_cells_string) return false
        if (cell_name_string != other.cell_name_string) return false
        if (ble_disabled != other.ble_disabled) return false
        if (voltage_class != other.voltage_class) return false
        if (autoclean_disabled != other.autoclean_disabled) return false
        if (m_function != other.m_function) return false
        if (vacuum_cleaner_class != other.vacuum_cleaner_class) return false
        if (ct_accessory_variant != other.ct_accessory_variant) return false
        // List equality runs element by element in order, so the same profiles arranged in a
        // different order make two messages unequal.
        if (discharge_profiles != other.discharge_profiles) return false
        return true
    }

    // Folds unknownFields and then each field in the same order as equals, multiplying the running
    // value by 37 before adding the next field's hash. Int overflow simply wraps around. The
    // result is stored in the base class's hashCode slot, and that cached value stays valid
    // because every property is a val.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A nonzero stored value means the hash was computed earlier. Zero doubles as "not yet
        // computed", so a message whose hash truly works out to 0 is recomputed on every call.
        if (result != 0) return result
        // Worked example: with an unknownFields hash of h and capabilities null, the next step
        // gives h*37 + 0. Adding pack_capacity_100mah = 20 then gives (h*37)*37 + 20, because an
        // Int's hashCode is its own value.
        result = unknownFields.hashCode()
        result = result * 37 + (capabilities?.hashCode() ?: 0)
        result = result * 37 + pack_capacity_100mah.hashCode()
        result = result * 37 + cells_in_parallel.hashCode()
        result = result * 37 + cells_in_series.hashCode()
        result = result * 37 + temperature_max_discharge_c.hashCode()
        result = result * 37 + temperature_min_charge_c.hashCode()
        result = result * 37 + temperature_cold_charge_below_c.hashCode()
        result = result * 37 + temperature_warm_charge_above_c.hashCode()
        result = result * 37 + temperature_max_charge_c.hashCode()
        result = result * 37 + cell_voltage_min_discharge_mv.hashCode()
        result = result * 37 + cell_voltage_max_charge_cold_mv.hashCode()
        result = result * 37 + cell_voltage_max_charge_warm_mv.hashCode()
        result = result * 37 + cell_voltage_max_charge_mv.hashCode()
        result = result * 37 + pack_current_max_discharge_100ma.hashCode()
        result = result * 37 + pack_current_max_charge_cold_100ma.hashCode()
        result = result * 37 + pack_current_max_charge_warm_100ma.hashCode()
        result = result * 37 + pack_current_max_charge_100ma.hashCode()
        result = result * 37 + internal_voltage_offset_adc_mv.hashCode()
        result = result * 37 + supplier_cells_string.hashCode()
        result = result * 37 + cell_name_string.hashCode()
        result = result * 37 + ble_disabled.hashCode()
        result = result * 37 + voltage_class.hashCode()
        result = result * 37 + autoclean_disabled.hashCode()
        result = result * 37 + m_function.hashCode()
        result = result * 37 + vacuum_cleaner_class.hashCode()
        result = result * 37 + ct_accessory_variant.hashCode()
        result = result * 37 + discharge_profiles.hashCode()
        // The value is written back so later calls return at the early check above; a copy starts
        // with its own fresh cache because it is a new instance.
        super.hashCode = result
        return result
    }

    // Builds a list of "name=value" strings and joins them as ParamData{a=1, b=2}. The nested
    // message and the profile list are left out when null or empty, while every scalar and enum is
    // printed even at its default. For example, ParamData() prints pack_capacity_100mah=0 through
    // ct_accessory_variant=CT_ACCESSORY_VARIANT_NOT_SPECIFIED. unknownFields never appear in this
    // output.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (capabilities != null) result += """capabilities=$capabilities"""
        result += """pack_capacity_100mah=$pack_capacity_100mah"""
        result += """cells_in_parallel=$cells_in_parallel"""
        result += """cells_in_series=$cells_in_series"""
        result += """temperature_max_discharge_c=$temperature_max_discharge_c"""
        result += """temperature_min_charge_c=$temperature_min_charge_c"""
        result += """temperature_cold_charge_below_c=$temperature_cold_charge_below_c"""
        result += """temperature_warm_charge_above_c=$temperature_warm_charge_above_c"""
        result += """temperature_max_charge_c=$temperature_max_charge_c"""
        result += """cell_voltage_min_discharge_mv=$cell_voltage_min_discharge_mv"""
        result += """cell_voltage_max_charge_cold_mv=$cell_voltage_max_charge_cold_mv"""
        result += """cell_voltage_max_charge_warm_mv=$cell_voltage_max_charge_warm_mv"""
        result += """cell_voltage_max_charge_mv=$cell_voltage_max_charge_mv"""
        result += """pack_current_max_discharge_100ma=$pack_current_max_discharge_100ma"""
        result += """pack_current_max_charge_cold_100ma=$pack_current_max_charge_cold_100ma"""
        result += """pack_current_max_charge_warm_100ma=$pack_current_max_charge_warm_100ma"""
        result += """pack_current_max_charge_100ma=$pack_current_max_charge_100ma"""
        result += """internal_voltage_offset_adc_mv=$internal_voltage_offset_adc_mv"""
        // Only the two string fields go through sanitize; every other value is interpolated as it
        // is.
        result += """supplier_cells_string=${sanitize(supplier_cells_string)}"""
        result += """cell_name_string=${sanitize(cell_name_string)}"""
        result += """ble_disabled=$ble_disabled"""
        result += """voltage_class=$voltage_class"""
        result += """autoclean_disabled=$autoclean_disabled"""
        result += """m_function=$m_function"""
        result += """vacuum_cleaner_class=$vacuum_cleaner_class"""
        result += """ct_accessory_variant=$ct_accessory_variant"""
        // Profiles print through the list's own toString, which in turn calls each
        // BatteryDischargeProfile's toString.
        if (discharge_profiles.isNotEmpty()) result += """discharge_profiles=$discharge_profiles"""
        return result.joinToString(prefix = "ParamData{", separator = ", ", postfix = "}")
    }

    // Returns a new instance in which each named argument replaces the matching value, and
    // everything else, including unknownFields, is carried over. The result goes through the
    // constructor, so discharge_profiles passes through immutableCopyOf again and the new object
    // computes its own hash. The Suppress annotation silences a nullability warning that stems
    // from Java-side annotations.
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun copy(
        capabilities: DeviceCapabilities? = this.capabilities,
        pack_capacity_100mah: Int = this.pack_capacity_100mah,
        cells_in_parallel: Int = this.cells_in_parallel,
        cells_in_series: Int = this.cells_in_series,
        temperature_max_discharge_c: Int = this.temperature_max_discharge_c,
        temperature_min_charge_c: Int = this.temperature_min_charge_c,
        temperature_cold_charge_below_c: Int = this.temperature_cold_charge_below_c,
        temperature_warm_charge_above_c: Int = this.temperature_warm_charge_above_c,
        temperature_max_charge_c: Int = this.temperature_max_charge_c,
        cell_voltage_min_discharge_mv: Int = this.cell_voltage_min_discharge_mv,
        cell_voltage_max_charge_cold_mv: Int = this.cell_voltage_max_charge_cold_mv,
        cell_voltage_max_charge_warm_mv: Int = this.cell_voltage_max_charge_warm_mv,
        cell_voltage_max_charge_mv: Int = this.cell_voltage_max_charge_mv,
        pack_current_max_discharge_100ma: Int = this.pack_current_max_discharge_100ma,
        pack_current_max_charge_cold_100ma: Int = this.pack_current_max_charge_cold_100ma,
        pack_current_max_charge_warm_100ma: Int = this.pack_current_max_charge_warm_100ma,
        pack_current_max_charge_100ma: Int = this.pack_current_max_charge_100ma,
        internal_voltage_offset_adc_mv: Int = this.internal_voltage_offset_adc_mv,
        supplier_cells_string: String = this.supplier_cells_string,
        cell_name_string: String = this.cell_name_string,
        ble_disabled: Boolean = this.ble_disabled,
        voltage_class: VoltageClass = this.voltage_class,
        autoclean_disabled: Boolean = this.autoclean_disabled,
        m_function: MFunction = this.m_function,
        vacuum_cleaner_class: VacuumCleanerClass = this.vacuum_cleaner_class,
        ct_accessory_variant: CTAccessoryVariant = this.ct_accessory_variant,
        discharge_profiles: List<BatteryDischargeProfile> = this.discharge_profiles,
        unknownFields: ByteString = this.unknownFields
    ): ParamData = ParamData(capabilities, pack_capacity_100mah, cells_in_parallel, cells_in_series,
            temperature_max_discharge_c, temperature_min_charge_c, temperature_cold_charge_below_c,
            temperature_warm_charge_above_c, temperature_max_charge_c, cell_voltage_min_discharge_mv,
            cell_voltage_max_charge_cold_mv, cell_voltage_max_charge_warm_mv, cell_voltage_max_charge_mv,
            pack_current_max_discharge_100ma, pack_current_max_charge_cold_100ma, pack_current_max_charge_warm_100ma,
            pack_current_max_charge_100ma, internal_voltage_offset_adc_mv, supplier_cells_string, cell_name_string,
            ble_disabled, voltage_class, autoclean_disabled, m_function, vacuum_cleaner_class, ct_accessory_variant,
            discharge_profiles, unknownFields)

    // Each constant carries its wire number in value, which WireEnum exposes so the adapter can
    // write that number as a varint. The 0 entry is the proto3 default, so ParamData's encoder
    // never writes it, and a decoded tag 34 that is missing or unrecognised leaves
    // ct_accessory_variant at that entry.
    enum class CTAccessoryVariant(
        override val value: Int
    ) : WireEnum {
        CT_ACCESSORY_VARIANT_NOT_SPECIFIED(0),
        CT_ACCESSORY_VARIANT_S_MODULE(1),
        CT_ACCESSORY_VARIANT_DLS_MODULE(2);

        companion object {
            /**
             * Reads and writes the enum as a varint. The adapter is built with Syntax.PROTO_3 and
             * CT_ACCESSORY_VARIANT_NOT_SPECIFIED as its identity value. Its fromValue delegates to
             * the companion function below, and a null result from there makes decode throw
             * EnumConstantNotFoundException, which ParamData's decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CTAccessoryVariant> = object : EnumAdapter<CTAccessoryVariant>(
                    CTAccessoryVariant::class,
                    Syntax.PROTO_3,
                    CT_ACCESSORY_VARIANT_NOT_SPECIFIED
                ) {
                override fun fromValue(value: Int): CTAccessoryVariant? = CTAccessoryVariant.fromValue(value)
            }

            /**
             * Maps wire numbers to constants. For example, 2 gives
             * CT_ACCESSORY_VARIANT_DLS_MODULE, while 3 or -1 gives null rather than an exception.
             * A new constant must be added both to the entries and to this when, or it will keep
             * decoding as unknown.
             */
            @JvmStatic
            fun fromValue(value: Int): CTAccessoryVariant? = when (value) {
                0 -> CT_ACCESSORY_VARIANT_NOT_SPECIFIED
                1 -> CT_ACCESSORY_VARIANT_S_MODULE
                2 -> CT_ACCESSORY_VARIANT_DLS_MODULE
                else -> null
            }
        }
    }

    // Same pattern as CTAccessoryVariant, with three codes from 0 to 2 carried on tag 32 of
    // ParamData.
    enum class MFunction(
        override val value: Int
    ) : WireEnum {
        M_FUNCTION_NOT_SPECIFIED(0),
        M_FUNCTION_CTN(1),
        M_FUNCTION_CT_COMPACT(2);

        companion object {
            /**
             * M_FUNCTION_NOT_SPECIFIED is the identity value here, matching the default used by
             * ParamData's constructor and decoder.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<MFunction> = object : EnumAdapter<MFunction>(
                    MFunction::class,
                    Syntax.PROTO_3,
                    M_FUNCTION_NOT_SPECIFIED
                ) {
                override fun fromValue(value: Int): MFunction? = MFunction.fromValue(value)
            }

            /**
             * For example, 1 gives M_FUNCTION_CTN, and any number outside 0..2 gives null, which
             * the enclosing decoder turns into an unknown field.
             */
            @JvmStatic
            fun fromValue(value: Int): MFunction? = when (value) {
                0 -> M_FUNCTION_NOT_SPECIFIED
                1 -> M_FUNCTION_CTN
                2 -> M_FUNCTION_CT_COMPACT
                else -> null
            }
        }
    }

    // Same pattern again, with four codes from 0 to 3 carried on tag 33.
    enum class VacuumCleanerClass(
        override val value: Int
    ) : WireEnum {
        VACUUM_CLEANER_CLASS_NOT_SPECIFIED(0),
        VACUUM_CLEANER_CLASS_L(1),
        VACUUM_CLEANER_CLASS_M(2),
        VACUUM_CLEANER_CLASS_H(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VacuumCleanerClass> = object : EnumAdapter<VacuumCleanerClass>(
                    VacuumCleanerClass::class,
                    Syntax.PROTO_3,
                    VACUUM_CLEANER_CLASS_NOT_SPECIFIED
                ) {
                override fun fromValue(value: Int): VacuumCleanerClass? = VacuumCleanerClass.fromValue(value)
            }

            /**
             * For example, 3 gives VACUUM_CLEANER_CLASS_H, while 4 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): VacuumCleanerClass? = when (value) {
                0 -> VACUUM_CLEANER_CLASS_NOT_SPECIFIED
                1 -> VACUUM_CLEANER_CLASS_L
                2 -> VACUUM_CLEANER_CLASS_M
                3 -> VACUUM_CLEANER_CLASS_H
                else -> null
            }
        }
    }

    // Same pattern again, with five codes from 0 to 4 carried on tag 30.
    enum class VoltageClass(
        override val value: Int
    ) : WireEnum {
        VOLTAGE_CLASS_NOT_SPECIFIED(0),
        VOLTAGE_CLASS_DC_18V(1),
        VOLTAGE_CLASS_DC_12V(2),
        VOLTAGE_CLASS_AC_110V(3),
        VOLTAGE_CLASS_AC_230V(4);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VoltageClass> = object : EnumAdapter<VoltageClass>(
                    VoltageClass::class,
                    Syntax.PROTO_3,
                    VOLTAGE_CLASS_NOT_SPECIFIED
                ) {
                override fun fromValue(value: Int): VoltageClass? = VoltageClass.fromValue(value)
            }

            /**
             * For example, 4 gives VOLTAGE_CLASS_AC_230V, while 5 gives null. The numbers are the
             * only link to the wire, so reordering the entries changes nothing, but changing a
             * number changes what is read and written.
             */
            @JvmStatic
            fun fromValue(value: Int): VoltageClass? = when (value) {
                0 -> VOLTAGE_CLASS_NOT_SPECIFIED
                1 -> VOLTAGE_CLASS_DC_18V
                2 -> VOLTAGE_CLASS_DC_12V
                3 -> VOLTAGE_CLASS_AC_110V
                4 -> VOLTAGE_CLASS_AC_230V
                else -> null
            }
        }
    }

    // Holds the serialization ID and the ADAPTER that the Message base class receives from every
    // instance's constructor.
    companion object {
        /**
         * Message instances are Java-serializable, and this fixes the class's serial ID at 0.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The adapter is declared LENGTH_DELIMITED because a ParamData nested inside another
         * message is written as a length prefix followed by its bytes. The type URL is the name
         * used when this message is packed into google.protobuf.Any. Identity is null because a
         * whole message has no default value to skip, and the last argument names the .proto
         * source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ParamData> = object : ProtoAdapter<ParamData>(
            FieldEncoding.LENGTH_DELIMITED,
            ParamData::class,
            "type.googleapis.com/FMP.ParamData",
            Syntax.PROTO_3,
            null,
            "_fmp_msg.proto"
        ) {
            // Must return exactly the number of bytes that encode(ProtoWriter) produces, using the
            // same skip test for each field. A size is needed before the body is written, for
            // example as the length prefix when this message is nested, so any mismatch would
            // corrupt that framing.
            override fun encodedSize(value: ParamData): Int {
                // Starts with the raw unknown bytes, which encode appends verbatim at the end.
                var size = value.unknownFields.size
                // A present nested message adds its key, its length varint and its own encoded
                // size; a null one adds nothing.
                if (value.capabilities != null) size += DeviceCapabilities.ADAPTER.encodedSizeWithTag(1, value.capabilities)
                // Worked example: pack_capacity_100mah = 2000 adds 3 bytes. The key (3<<3)|0 = 24
                // fits in one byte, and 2000 needs two varint bytes because it is at least 128 and
                // below 16384.
                if (value.pack_capacity_100mah != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.pack_capacity_100mah)
                if (value.cells_in_parallel != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.cells_in_parallel)
                if (value.cells_in_series != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.cells_in_series)
                // SINT32 zigzag-encodes its value, so -5 becomes 9 and fits in one byte; with key
                // 48 the field adds 2 bytes. A plain int32 would spend 10 bytes on any negative
                // value.
                if (value.temperature_max_discharge_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.temperature_max_discharge_c)
                if (value.temperature_min_charge_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(7, value.temperature_min_charge_c)
                if (value.temperature_cold_charge_below_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(8, value.temperature_cold_charge_below_c)
                if (value.temperature_warm_charge_above_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(9, value.temperature_warm_charge_above_c)
                if (value.temperature_max_charge_c != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(10, value.temperature_max_charge_c)
                if (value.cell_voltage_min_discharge_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.cell_voltage_min_discharge_mv)
                if (value.cell_voltage_max_charge_cold_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.cell_voltage_max_charge_cold_mv)
                if (value.cell_voltage_max_charge_warm_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(13, value.cell_voltage_max_charge_warm_mv)
                if (value.cell_voltage_max_charge_mv != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.cell_voltage_max_charge_mv)
                if (value.pack_current_max_discharge_100ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.pack_current_max_discharge_100ma)
                // From tag 16 onward the key itself takes two bytes, because 16<<3 = 128 no longer
                // fits in seven bits. Tag 15's key, 120, still fits in one.
                if (value.pack_current_max_charge_cold_100ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.pack_current_max_charge_cold_100ma)
                if (value.pack_current_max_charge_warm_100ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.pack_current_max_charge_warm_100ma)
                if (value.pack_current_max_charge_100ma != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.pack_current_max_charge_100ma)
                if (value.internal_voltage_offset_adc_mv != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(19, value.internal_voltage_offset_adc_mv)
                // An empty string is skipped; otherwise the field adds its key, a length varint
                // and the UTF-8 bytes. For example, "ABC" on tag 20 adds 2 + 1 + 3 = 6 bytes.
                if (value.supplier_cells_string != "") size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.supplier_cells_string)
                if (value.cell_name_string != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.cell_name_string)
                // A true flag on tag 29 adds a two-byte key (29<<3 = 232) plus one value byte, 3
                // in all; false adds nothing.
                if (value.ble_disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.ble_disabled)
                // Enum fields are skipped when they equal their NOT_SPECIFIED constant, which is
                // the same wire number 0 that the enum adapter's identity would skip.
                if (value.voltage_class != ParamData.VoltageClass.VOLTAGE_CLASS_NOT_SPECIFIED) size += ParamData.VoltageClass.ADAPTER.encodedSizeWithTag(30, value.voltage_class)
                if (value.autoclean_disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.autoclean_disabled)
                if (value.m_function != ParamData.MFunction.M_FUNCTION_NOT_SPECIFIED) size += ParamData.MFunction.ADAPTER.encodedSizeWithTag(32, value.m_function)
                if (value.vacuum_cleaner_class != ParamData.VacuumCleanerClass.VACUUM_CLEANER_CLASS_NOT_SPECIFIED) size += ParamData.VacuumCleanerClass.ADAPTER.encodedSizeWithTag(33, value.vacuum_cleaner_class)
                if (value.ct_accessory_variant != ParamData.CTAccessoryVariant.CT_ACCESSORY_VARIANT_NOT_SPECIFIED) size += ParamData.CTAccessoryVariant.ADAPTER.encodedSizeWithTag(34, value.ct_accessory_variant)
                // No guard is needed: the repeated adapter adds nothing for an empty list, and
                // otherwise adds a key, a length varint and a body per profile. For example, two
                // profiles of 10 bytes each add 2*(2+1+10) = 26 bytes.
                size += BatteryDischargeProfile.ADAPTER.asRepeated().encodedSizeWithTag(35, value.discharge_profiles)
                return size
            }

            // Writes the present fields in ascending tag order, skipping those at their defaults,
            // and appends unknownFields last. Each condition here must match the one in
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: ParamData) {
                if (value.capabilities != null) DeviceCapabilities.ADAPTER.encodeWithTag(writer, 1, value.capabilities)
                if (value.pack_capacity_100mah != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_capacity_100mah)
                if (value.cells_in_parallel != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cells_in_parallel)
                if (value.cells_in_series != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.cells_in_series)
                if (value.temperature_max_discharge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.temperature_max_discharge_c)
                if (value.temperature_min_charge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.temperature_min_charge_c)
                if (value.temperature_cold_charge_below_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.temperature_cold_charge_below_c)
                if (value.temperature_warm_charge_above_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 9, value.temperature_warm_charge_above_c)
                if (value.temperature_max_charge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 10, value.temperature_max_charge_c)
                if (value.cell_voltage_min_discharge_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.cell_voltage_min_discharge_mv)
                if (value.cell_voltage_max_charge_cold_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.cell_voltage_max_charge_cold_mv)
                if (value.cell_voltage_max_charge_warm_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.cell_voltage_max_charge_warm_mv)
                if (value.cell_voltage_max_charge_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.cell_voltage_max_charge_mv)
                if (value.pack_current_max_discharge_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.pack_current_max_discharge_100ma)
                if (value.pack_current_max_charge_cold_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.pack_current_max_charge_cold_100ma)
                if (value.pack_current_max_charge_warm_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.pack_current_max_charge_warm_100ma)
                if (value.pack_current_max_charge_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.pack_current_max_charge_100ma)
                if (value.internal_voltage_offset_adc_mv != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 19, value.internal_voltage_offset_adc_mv)
                if (value.supplier_cells_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.supplier_cells_string)
                if (value.cell_name_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.cell_name_string)
                if (value.ble_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.ble_disabled)
                if (value.voltage_class != ParamData.VoltageClass.VOLTAGE_CLASS_NOT_SPECIFIED) ParamData.VoltageClass.ADAPTER.encodeWithTag(writer, 30, value.voltage_class)
                if (value.autoclean_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.autoclean_disabled)
                if (value.m_function != ParamData.MFunction.M_FUNCTION_NOT_SPECIFIED) ParamData.MFunction.ADAPTER.encodeWithTag(writer, 32, value.m_function)
                if (value.vacuum_cleaner_class != ParamData.VacuumCleanerClass.VACUUM_CLEANER_CLASS_NOT_SPECIFIED) ParamData.VacuumCleanerClass.ADAPTER.encodeWithTag(writer, 33, value.vacuum_cleaner_class)
                if (value.ct_accessory_variant != ParamData.CTAccessoryVariant.CT_ACCESSORY_VARIANT_NOT_SPECIFIED) ParamData.CTAccessoryVariant.ADAPTER.encodeWithTag(writer, 34, value.ct_accessory_variant)
                BatteryDischargeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 35, value.discharge_profiles)
                // Unknown bytes, including enum numbers this build does not recognise, go out
                // after all known fields. A decode and encode round trip therefore keeps them,
                // though they may end up in a different position than in the input.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so writing
            // unknownFields first and tag 1 last produces the same byte order as the forward
            // encode. Any new field must be added here at the mirrored position and with the same
            // skip test.
            override fun encode(writer: ReverseProtoWriter, value: ParamData) {
                writer.writeBytes(value.unknownFields)
                // The repeated profiles come second from the end of this sequence, just as they
                // come second to last in the forward method.
                BatteryDischargeProfile.ADAPTER.asRepeated().encodeWithTag(writer, 35, value.discharge_profiles)
                if (value.ct_accessory_variant != ParamData.CTAccessoryVariant.CT_ACCESSORY_VARIANT_NOT_SPECIFIED) ParamData.CTAccessoryVariant.ADAPTER.encodeWithTag(writer, 34, value.ct_accessory_variant)
                if (value.vacuum_cleaner_class != ParamData.VacuumCleanerClass.VACUUM_CLEANER_CLASS_NOT_SPECIFIED) ParamData.VacuumCleanerClass.ADAPTER.encodeWithTag(writer, 33, value.vacuum_cleaner_class)
                if (value.m_function != ParamData.MFunction.M_FUNCTION_NOT_SPECIFIED) ParamData.MFunction.ADAPTER.encodeWithTag(writer, 32, value.m_function)
                if (value.autoclean_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.autoclean_disabled)
                if (value.voltage_class != ParamData.VoltageClass.VOLTAGE_CLASS_NOT_SPECIFIED) ParamData.VoltageClass.ADAPTER.encodeWithTag(writer, 30, value.voltage_class)
                if (value.ble_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.ble_disabled)
                if (value.cell_name_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.cell_name_string)
                if (value.supplier_cells_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 20, value.supplier_cells_string)
                if (value.internal_voltage_offset_adc_mv != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 19, value.internal_voltage_offset_adc_mv)
                if (value.pack_current_max_charge_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.pack_current_max_charge_100ma)
                if (value.pack_current_max_charge_warm_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.pack_current_max_charge_warm_100ma)
                if (value.pack_current_max_charge_cold_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.pack_current_max_charge_cold_100ma)
                if (value.pack_current_max_discharge_100ma != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.pack_current_max_discharge_100ma)
                if (value.cell_voltage_max_charge_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.cell_voltage_max_charge_mv)
                if (value.cell_voltage_max_charge_warm_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 13, value.cell_voltage_max_charge_warm_mv)
                if (value.cell_voltage_max_charge_cold_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.cell_voltage_max_charge_cold_mv)
                if (value.cell_voltage_min_discharge_mv != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.cell_voltage_min_discharge_mv)
                if (value.temperature_max_charge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 10, value.temperature_max_charge_c)
                if (value.temperature_warm_charge_above_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 9, value.temperature_warm_charge_above_c)
                if (value.temperature_cold_charge_below_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.temperature_cold_charge_below_c)
                if (value.temperature_min_charge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.temperature_min_charge_c)
                if (value.temperature_max_discharge_c != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.temperature_max_discharge_c)
                if (value.cells_in_series != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.cells_in_series)
                if (value.cells_in_parallel != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cells_in_parallel)
                if (value.pack_capacity_100mah != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.pack_capacity_100mah)
                if (value.capabilities != null) DeviceCapabilities.ADAPTER.encodeWithTag(writer, 1, value.capabilities)
            }

            // Starts every local at its proto3 default, lets forEachTag step through each tag in
            // the input, and builds the instance once the input ends. A field that never appears
            // keeps its default, so empty input decodes to the same value as ParamData().
            // forEachTag returns the bytes of every tag handed to readUnknownField or
            // addUnknownField.
            override fun decode(reader: ProtoReader): ParamData {
                var capabilities: DeviceCapabilities? = null
                var pack_capacity_100mah: Int = 0
                var cells_in_parallel: Int = 0
                var cells_in_series: Int = 0
                var temperature_max_discharge_c: Int = 0
                var temperature_min_charge_c: Int = 0
                var temperature_cold_charge_below_c: Int = 0
                var temperature_warm_charge_above_c: Int = 0
                var temperature_max_charge_c: Int = 0
                var cell_voltage_min_discharge_mv: Int = 0
                var cell_voltage_max_charge_cold_mv: Int = 0
                var cell_voltage_max_charge_warm_mv: Int = 0
                var cell_voltage_max_charge_mv: Int = 0
                var pack_current_max_discharge_100ma: Int = 0
                var pack_current_max_charge_cold_100ma: Int = 0
                var pack_current_max_charge_warm_100ma: Int = 0
                var pack_current_max_charge_100ma: Int = 0
                var internal_voltage_offset_adc_mv: Int = 0
                var supplier_cells_string: String = ""
                var cell_name_string: String = ""
                var ble_disabled: Boolean = false
                var voltage_class: ParamData.VoltageClass = ParamData.VoltageClass.VOLTAGE_CLASS_NOT_SPECIFIED
                var autoclean_disabled: Boolean = false
                var m_function: ParamData.MFunction = ParamData.MFunction.M_FUNCTION_NOT_SPECIFIED
                var vacuum_cleaner_class: ParamData.VacuumCleanerClass = ParamData.VacuumCleanerClass.VACUUM_CLEANER_CLASS_NOT_SPECIFIED
                var ct_accessory_variant: ParamData.CTAccessoryVariant = ParamData.CTAccessoryVariant.CT_ACCESSORY_VARIANT_NOT_SPECIFIED
                // Profiles accumulate in arrival order, and each tag-35 occurrence adds one
                // element even when other tags sit between occurrences.
                val discharge_profiles = mutableListOf<BatteryDischargeProfile>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a singular tag appears more than once, the later value overwrites the
                        // earlier one. For capabilities this means the earlier nested message is
                        // dropped and replaced by the later one, not merged with it.
                        1 -> capabilities = DeviceCapabilities.ADAPTER.decode(reader)
                        3 -> pack_capacity_100mah = ProtoAdapter.UINT32.decode(reader)
                        4 -> cells_in_parallel = ProtoAdapter.UINT32.decode(reader)
                        5 -> cells_in_series = ProtoAdapter.UINT32.decode(reader)
                        // SINT32 reverses the zigzag mapping, so a raw 9 reads as -5. The read
                        // adapter must match the write adapter; reading this tag with UINT32 would
                        // give 9 instead.
                        6 -> temperature_max_discharge_c = ProtoAdapter.SINT32.decode(reader)
                        7 -> temperature_min_charge_c = ProtoAdapter.SINT32.decode(reader)
                        8 -> temperature_cold_charge_below_c = ProtoAdapter.SINT32.decode(reader)
                        9 -> temperature_warm_charge_above_c = ProtoAdapter.SINT32.decode(reader)
                        10 -> temperature_max_charge_c = ProtoAdapter.SINT32.decode(reader)
                        11 -> cell_voltage_min_discharge_mv = ProtoAdapter.UINT32.decode(reader)
                        12 -> cell_voltage_max_charge_cold_mv = ProtoAdapter.UINT32.decode(reader)
                        13 -> cell_voltage_max_charge_warm_mv = ProtoAdapter.UINT32.decode(reader)
                        14 -> cell_voltage_max_charge_mv = ProtoAdapter.UINT32.decode(reader)
                        15 -> pack_current_max_discharge_100ma = ProtoAdapter.UINT32.decode(reader)
                        16 -> pack_current_max_charge_cold_100ma = ProtoAdapter.UINT32.decode(reader)
                        17 -> pack_current_max_charge_warm_100ma = ProtoAdapter.UINT32.decode(reader)
                        18 -> pack_current_max_charge_100ma = ProtoAdapter.UINT32.decode(reader)
                        19 -> internal_voltage_offset_adc_mv = ProtoAdapter.SINT32.decode(reader)
                        // A string field arrives as a length followed by UTF-8 bytes, and only the
                        // last occurrence on tag 20 or 21 is kept.
                        20 -> supplier_cells_string = ProtoAdapter.STRING.decode(reader)
                        21 -> cell_name_string = ProtoAdapter.STRING.decode(reader)
                        29 -> ble_disabled = ProtoAdapter.BOOL.decode(reader)
                        // Enum values this build doesn't know are kept as unknown fields
                        30 -> try { voltage_class = ParamData.VoltageClass.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        31 -> autoclean_disabled = ProtoAdapter.BOOL.decode(reader)
                        // Worked example: tag 32 carrying 7 makes fromValue return null and the
                        // adapter throw. The catch records tag 32 with value 7 as a varint unknown
                        // field, and m_function stays M_FUNCTION_NOT_SPECIFIED unless a recognised
                        // tag-32 value arrives.
                        32 -> try { m_function = ParamData.MFunction.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        33 -> try { vacuum_cleaner_class = ParamData.VacuumCleanerClass.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        34 -> try { ct_accessory_variant = ParamData.CTAccessoryVariant.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Each occurrence decodes one whole nested profile. Any tag not matched
                        // above, including 2 and 22 to 28, falls through to readUnknownField,
                        // which keeps its bytes for re-encoding.
                        35 -> discharge_profiles.add(BatteryDischargeProfile.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable local list is handed to the constructor, where it passes through
                // immutableCopyOf before it becomes the message's list.
                return ParamData(
                    capabilities = capabilities,
                    pack_capacity_100mah = pack_capacity_100mah,
                    cells_in_parallel = cells_in_parallel,
                    cells_in_series = cells_in_series,
                    temperature_max_discharge_c = temperature_max_discharge_c,
                    temperature_min_charge_c = temperature_min_charge_c,
                    temperature_cold_charge_below_c = temperature_cold_charge_below_c,
                    temperature_warm_charge_above_c = temperature_warm_charge_above_c,
                    temperature_max_charge_c = temperature_max_charge_c,
                    cell_voltage_min_discharge_mv = cell_voltage_min_discharge_mv,
                    cell_voltage_max_charge_cold_mv = cell_voltage_max_charge_cold_mv,
                    cell_voltage_max_charge_warm_mv = cell_voltage_max_charge_warm_mv,
                    cell_voltage_max_charge_mv = cell_voltage_max_charge_mv,
                    pack_current_max_discharge_100ma = pack_current_max_discharge_100ma,
                    pack_current_max_charge_cold_100ma = pack_current_max_charge_cold_100ma,
                    pack_current_max_charge_warm_100ma = pack_current_max_charge_warm_100ma,
                    pack_current_max_charge_100ma = pack_current_max_charge_100ma,
                    internal_voltage_offset_adc_mv = internal_voltage_offset_adc_mv,
                    supplier_cells_string = supplier_cells_string,
                    cell_name_string = cell_name_string,
                    ble_disabled = ble_disabled,
                    voltage_class = voltage_class,
                    autoclean_disabled = autoclean_disabled,
                    m_function = m_function,
                    vacuum_cleaner_class = vacuum_cleaner_class,
                    ct_accessory_variant = ct_accessory_variant,
                    discharge_profiles = discharge_profiles,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy meant for logging in which the nested capabilities and each discharge
            // profile are redacted by their own adapters, and unknownFields are dropped. Scalar,
            // string and enum fields are kept as they are, because none of their annotations marks
            // them as redacted.
            override fun redact(value: ParamData): ParamData = value.copy(
                capabilities = value.capabilities?.let(DeviceCapabilities.ADAPTER::redact),
                discharge_profiles = value.discharge_profiles.redactElements(BatteryDischargeProfile.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
