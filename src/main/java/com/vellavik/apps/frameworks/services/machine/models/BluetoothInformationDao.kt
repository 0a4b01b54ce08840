/*
 * Maps one machine's Bluetooth record to and from Firebase Realtime Database, with a nested DAO
 * for each device family. Every property carries @PropertyName on both the constructor parameter
 * and the getter, so reads and writes use the key strings in the companion object. Data flows in
 * through Firebase's reflection-based deserialization into the constructor properties. It flows
 * out through toMap, whose withDefaults flag controls whether UPDATE_AVAILABLE is turned into a
 * strict Boolean. getType is the only place the stored type string is turned into a BluetoothType.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.utils.mapOfNonNull
import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class BluetoothInformationDao constructor(
    @PropertyName(APPLICATION_VERSION) @get:PropertyName(APPLICATION_VERSION)
    val applicationVersion: Int? = null,
    @PropertyName(BOOTLOADER_VERSION) @get:PropertyName(BOOTLOADER_VERSION)
    val bootloaderVersion: Int? = null,
    @PropertyName(GAP_ADDRESS) @get:PropertyName(GAP_ADDRESS)
    val gapAddress: String? = null,
    @PropertyName(FIRMWARE_PART_NUMBER) @get:PropertyName(FIRMWARE_PART_NUMBER)
    val firmwarePartNumber: Int? = null,
    @PropertyName(TYPE) @get:PropertyName(TYPE)
    val typeString: String? = null,

    @PropertyName(OPERATION_TIME) @get:PropertyName(OPERATION_TIME)
    val operatingTime: Int? = null,
    @PropertyName(LAST_MAINTENANCE_TIME) @get:PropertyName(LAST_MAINTENANCE_TIME)
    val lastMaintenanceTime: Int? = null,
    @PropertyName(LAST_MAINTENANCE_DELAY_TIME) @get:PropertyName(LAST_MAINTENANCE_DELAY_TIME)
    val lastMaintenanceDelayTime: Int? = null,

    @PropertyName(UPDATE_AVAILABLE) @get:PropertyName(UPDATE_AVAILABLE)
    val isUpdateAvailable: Any? = null,
    @PropertyName(LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE) @get:PropertyName(LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE)
    val lastUpdatedByAdvertisementTimeWithTimeZone: String? = null,
    @PropertyName(LAST_UPDATE_BY_CONNECTED_TIME) @get:PropertyName(LAST_UPDATE_BY_CONNECTED_TIME)
    val lastUpdatedByConnectTime: String? = null,
    @PropertyName(SOFT_DEVICE_VERSION) @get:PropertyName(SOFT_DEVICE_VERSION)
    val softDeviceVersion: Int? = null,
    @PropertyName(LIGHT_INFORMATION) @get:PropertyName(LIGHT_INFORMATION)
    val lightInformationDao: LightInformationDao? = null,

    @PropertyName(FORCE_FIRMWARE_CHECK) @get:PropertyName(FORCE_FIRMWARE_CHECK)
    val forceFirmwareCheck: Any? = null,
    @PropertyName(FIRMWARE_INFORMATION) @get:PropertyName(FIRMWARE_INFORMATION)
    val firmwareInformationDao: FirmwareInformationDao? = null,

    @PropertyName(BATTERY_PACK_INFORMATION) @get:PropertyName(BATTERY_PACK_INFORMATION)
    val batteryPackInformationDao: BatteryPackBluetoothInformationDao? = null,
    @PropertyName(CT_COMPACT_INFORMATION) @get:PropertyName(CT_COMPACT_INFORMATION)
    val ctCompactInformationDao: CtCompactBluetoothInformationDao? = null,
    @PropertyName(PLANEX_INFORMATION) @get:PropertyName(PLANEX_INFORMATION)
    val planexInformationDao: PlanexBluetoothInformationDao? = null,
    @PropertyName(TDC_INFORMATION) @get:PropertyName(TDC_INFORMATION)
    val tdcInformationDao: TdcBluetoothInformationDao? = null,
    @PropertyName(TPC_INFORMATION) @get:PropertyName(TPC_INFORMATION)
    val tpcInformationDao: TpcBluetoothInformationDao? = null,
    @PropertyName(CTC_INFORMATION) @get:PropertyName(CTC_INFORMATION)
    val ctcInformationDao: CtcBluetoothInformationDao? = null,
    @PropertyName(CSC_INFORMATION) @get:PropertyName(CSC_INFORMATION)
    val cscInformationDao: CscBluetoothInformationDao? = null,

    @PropertyName(ATTACHED_BATTERY_INFORMATION) @get:PropertyName(ATTACHED_BATTERY_INFORMATION)
    val attachedBatteryInformation: AttachedBatteryInformationDao? = null
) {

    // Without @Exclude, Firebase would treat getType as a getter for a bean property named "type".
    // That key is already used by typeString, so the two would clash.
    @Exclude
    fun getType(): BluetoothType {
        // The conversion happens on each call and nothing is cached, so changing typeString in a
        // copy changes the result.
        return BluetoothType.fromString(typeString)
    }

    // When withDefaults is true, UPDATE_AVAILABLE is always written as a Boolean, and a null
    // stored value becomes false. When it is false, the raw value is passed through unchanged. The
    // flag is forwarded only to attachedBatteryInformation.toMap; every other nested DAO uses its
    // own toMap defaults.
    @Exclude
    fun toMap(withDefaults: Boolean = true): Map<String, Any> {
        // Values here may be null, while the result type allows only non-null values. For example,
        // isUpdateAvailable stored as the string "true" with withDefaults=true gives false,
        // because the string is not equal to the Boolean true. The same value with
        // withDefaults=false is passed as the string "true".
        return mapOfNonNull(
            GAP_ADDRESS to gapAddress,
            UPDATE_AVAILABLE to if (withDefaults) isUpdateAvailable == true else isUpdateAvailable,
            FIRMWARE_PART_NUMBER to firmwarePartNumber,
            APPLICATION_VERSION to applicationVersion,
            BOOTLOADER_VERSION to bootloaderVersion,
            SOFT_DEVICE_VERSION to softDeviceVersion,


            LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE to lastUpdatedByAdvertisementTimeWithTimeZone,
            LAST_UPDATE_BY_CONNECTED_TIME to lastUpdatedByConnectTime,
            TYPE to typeString,

            BATTERY_PACK_INFORMATION to batteryPackInformationDao?.toMap(),
            CT_COMPACT_INFORMATION to ctCompactInformationDao?.toMap(),
            PLANEX_INFORMATION to planexInformationDao?.toMap(),
            TDC_INFORMATION to tdcInformationDao?.toMap(),
            TPC_INFORMATION to tpcInformationDao?.toMap(),
            CTC_INFORMATION to ctcInformationDao?.toMap(),
            CSC_INFORMATION to cscInformationDao?.toMap(),
            LIGHT_INFORMATION to lightInformationDao?.toMap(),

            ATTACHED_BATTERY_INFORMATION to attachedBatteryInformation?.toMap(withDefaults),

            OPERATION_TIME to operatingTime,
            LAST_MAINTENANCE_TIME to lastMaintenanceTime,
            LAST_MAINTENANCE_DELAY_TIME to lastMaintenanceDelayTime,
            FORCE_FIRMWARE_CHECK to forceFirmwareCheck,
            FIRMWARE_INFORMATION to firmwareInformationDao?.toMap()

        )
    }

    // These constants serve as both the property annotations and the toMap keys, so renaming one
    // value changes the read key and the write key together.
    companion object {
        const val GAP_ADDRESS = "gapAddress"
        const val UPDATE_AVAILABLE = "updateAvailable"
        const val FIRMWARE_PART_NUMBER = "firmwarePartNumber"
        const val APPLICATION_VERSION = "applicationVersion"
        const val BOOTLOADER_VERSION = "bootloaderVersion"
        const val SOFT_DEVICE_VERSION = "softDeviceVersion"
        /**
         * This key must match the property name lastUpdatedByAdvertisementTimeWithTimeZone,
         * because the constructor parameter is annotated with this constant.
         */
        const val LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE =
            "lastUpdatedByAdvertisementTimeWithTimeZone"
        const val LAST_UPDATE_BY_CONNECTED_TIME = "lastUpdatedByConnectTime"
        const val TYPE = "type"

        const val BATTERY_PACK_INFORMATION = "batteryPackInformation"
        const val CT_COMPACT_INFORMATION = "ctCompactInformation"
        const val PLANEX_INFORMATION = "planexInformation"
        const val TDC_INFORMATION = "tdcInformation"
        const val TPC_INFORMATION = "tpcInformation"
        const val CTC_INFORMATION = "ctcInformation"
        const val CSC_INFORMATION = "cscInformation"
        const val LIGHT_INFORMATION = "lightInformation"

        const val ATTACHED_BATTERY_INFORMATION = "attachedBatteryInformation"

        /**
         * The stored key is "operationTime", but the Kotlin property is operatingTime; the
         * annotations bridge the difference in both directions.
         */
        const val OPERATION_TIME = "operationTime"
        const val LAST_MAINTENANCE_TIME = "lastMaintenanceTime"
        const val LAST_MAINTENANCE_DELAY_TIME = "lastMaintenanceDelayTime"

        /**
         * forceFirmwareCheck is typed Any? and written as is by toMap, with no Boolean coercion
         * even when withDefaults is true.
         */
        const val FORCE_FIRMWARE_CHECK = "forceFirmwareCheck"
        const val FIRMWARE_INFORMATION = "firmwareInformation"


    }


}
