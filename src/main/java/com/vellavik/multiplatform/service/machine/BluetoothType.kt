/*
 * Lists the Bluetooth device types, each with an optional type string used for lookup by text.
 * Boolean properties group the types. Both kotlinx.serialization and java.io.Serializable can
 * serialize the enum.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader.TelemetryReader

import kotlinx.serialization.Serializable

@Serializable
enum class BluetoothType(
    val typeString: String?
) : java.io.Serializable {
    NotSupported(null),
    BatteryPack("batteryPack"),
    CTRemote("ctRemote"),
    CTModule("ctModule"),
    CTCompact("ctCompact"),
    Planex("planex"),
    TDC("tdc"),
    TPC("tpc"),
    CXS("cxs"),
    TXS("txs"),
    CTC("ctc"),
    CTCSys("ctcSys"),
    CTEI("ctEi"),
    DLSSocketModule("dlsSocketModule"),
    DLSAirModule("dlsAirModule"),
    CSCSys("cscSys"),
    EXO("exo"),
    ETSC("etsc"),
    DTSC("dtsc"),
    CTCompactV2("ctCompactV2");

    companion object {
        /**
         * Returns the first entry whose typeString matches, ignoring case, or NotSupported if none
         * does. NotSupported's typeString is null, and a null-to-null comparison counts as equal,
         * so a null input also gives NotSupported. For example, "EXO" gives EXO.
         */
        fun fromString(typeString: String?) =
            entries.firstOrNull { it.typeString.equals(typeString, ignoreCase = true) } ?: NotSupported
    }

    val isCxsTxs: Boolean
        get() = this == CXS || this == TXS

    val isDrill: Boolean
        get() = this == CXS || this == TXS || this == TDC || this == TPC

    /**
     * This adds CSCSys, ETSC and DTSC to the four isDrill types.
     */
    val isBasicMachine: Boolean
        get() = this == CXS || this == TXS || this == TDC || this == TPC || this == CSCSys || this == ETSC || this == DTSC

    val isCtc: Boolean
        get() = this == CTC || this == CTCSys

    /**
     * Returns `true` when any [TelemetryReader] factory can handle this Bluetooth type.
     */
    val supportsTelemetry: Boolean
        get() = TelemetryReader.factoryList().any { it.canHandle(this) }
}
