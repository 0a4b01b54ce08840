/*
 * Models a machine's Bluetooth-related record as a serializable data class whose fields are all
 * nullable and default to null, so a partial record decodes without error. The same
 * companion-object key constants serve as the serial names and as the keys of the map built by
 * toMap, so the serialized form and the map form use one set of names. Each device-family block
 * and the other nested blocks are separate DAO types, converted to maps through their own toMap.
 */
package com.vellavik.firebase.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.battery.BatteryPackBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.csc.CscBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.drill.CxsBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.drill.TdcBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.drill.TpcBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.drill.TxsBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtEiBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtcBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.exo.ExoBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.telemetry.TelemetryInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.utils.mapOfNonNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BluetoothInformationDao(
	@SerialName(APPLICATION_VERSION)
	val applicationVersion: Int? = null,
	@SerialName(BOOTLOADER_VERSION)
	val bootloaderVersion: Int? = null,
	@SerialName(GAP_ADDRESS)
	val gapAddress: String? = null,
	@SerialName(FIRMWARE_PART_NUMBER)
	val firmwarePartNumber: Int? = null,
	@SerialName(TYPE)
	val typeString: String? = null,
	@SerialName(OPERATION_TIME)
	val operatingTime: Int? = null,
	@SerialName(LAST_MAINTENANCE_TIME)
	val lastMaintenanceTime: Int? = null,
	@SerialName(LAST_MAINTENANCE_DELAY_TIME)
	val lastMaintenanceDelayTime: Int? = null,
	@SerialName(UPDATE_AVAILABLE)
	val isUpdateAvailable: FirebaseBoolean? = null,
	@SerialName(LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE)
	val lastUpdatedByAdvertisementTimeWithTimeZone: String? = null,
	@SerialName(LAST_UPDATE_BY_CONNECTED_TIME)
	val lastUpdatedByConnectTime: String? = null,
	@SerialName(SOFT_DEVICE_VERSION)
	val softDeviceVersion: Int? = null,
	@SerialName(LIGHT_INFORMATION)
	val lightInformationDao: LightInformationDao? = null,
	@Deprecated("Not used anymore in Android")
	val forceFirmwareCheck: FirebaseBoolean? = null,
	@SerialName(FIRMWARE_INFORMATION)
	val firmwareInformationDao: FirmwareInformationDao? = null,
	@SerialName(BATTERY_PACK_INFORMATION)
	val batteryPackInformationDao: BatteryPackBluetoothInformationDao? = null,
	@SerialName(CT_COMPACT_INFORMATION)
	val ctCompactInformationDao: CtCompactBluetoothInformationDao? = null,
	@SerialName(PLANEX_INFORMATION)
	val planexInformationDao: PlanexBluetoothInformationDao? = null,
	@SerialName(TDC_INFORMATION)
	val tdcInformationDao: TdcBluetoothInformationDao? = null,
	@SerialName(TPC_INFORMATION)
	val tpcInformationDao: TpcBluetoothInformationDao? = null,
	@SerialName(CXS_INFORMATION)
	val cxsInformationDao: CxsBluetoothInformationDao? = null,
	@SerialName(TXS_INFORMATION)
	val txsInformationDao: TxsBluetoothInformationDao? = null,
	@SerialName(CTC_INFORMATION)
	val ctcInformationDao: CtcBluetoothInformationDao? = null,
	@SerialName(CT_EI_INFORMATION)
	val ctEiInformationDao: CtEiBluetoothInformationDao? = null,
	@SerialName(CT_COMPACT_V2_INFORMATION)
	val ctCompactV2InformationDao: CtCompactV2BluetoothInformationDao? = null,
	@SerialName(CSC_INFORMATION)
	val cscInformationDao: CscBluetoothInformationDao? = null,
	@SerialName(EXO_INFORMATION)
	val exoInformationDao: ExoBluetoothInformationDao? = null,
	@SerialName(ATTACHED_BATTERY_INFORMATION)
	val attachedBatteryInformation: AttachedBatteryInformationDao? = null,
	@SerialName(TELEMETRY_INFORMATION)
	val telemetryInformation: TelemetryInformationDao? = null,

	) {
	// Pairs every companion key with its value and hands the pairs to mapOfNonNull. Scalars and
	// the FirebaseBoolean of forceFirmwareCheck pass through as they are. Nested DAOs go through
	// their own toMap with its defaults, and give null when the block is absent. Only
	// UPDATE_AVAILABLE depends on withDefaults. When it is true, that entry is always a
	// FirebaseBoolean, true only if isUpdateAvailable?.value == true. So null, or a value that is
	// false, both become FirebaseBoolean(false). When it is false, the stored isUpdateAvailable is
	// passed unchanged, and may be null.
	fun toMap(withDefaults : Boolean = true): Map<String, Any?> = mapOfNonNull(
		GAP_ADDRESS to gapAddress,
		UPDATE_AVAILABLE to (if (withDefaults) FirebaseBoolean(isUpdateAvailable?.value == true) else isUpdateAvailable),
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
		CXS_INFORMATION to cxsInformationDao?.toMap(),
		TXS_INFORMATION to txsInformationDao?.toMap(),
		CTC_INFORMATION to ctcInformationDao?.toMap(),
		CT_EI_INFORMATION to ctEiInformationDao?.toMap(),
		CT_COMPACT_V2_INFORMATION to ctCompactV2InformationDao?.toMap(),
		CSC_INFORMATION to cscInformationDao?.toMap(),
		EXO_INFORMATION to exoInformationDao?.toMap(),
		LIGHT_INFORMATION to lightInformationDao?.toMap(),
		ATTACHED_BATTERY_INFORMATION to attachedBatteryInformation?.toMap(),
		OPERATION_TIME to operatingTime,
		LAST_MAINTENANCE_TIME to lastMaintenanceTime,
		LAST_MAINTENANCE_DELAY_TIME to lastMaintenanceDelayTime,
		FORCE_FIRMWARE_CHECK to forceFirmwareCheck,
		FIRMWARE_INFORMATION to firmwareInformationDao?.toMap(),
		TELEMETRY_INFORMATION to telemetryInformation?.toMap(),
	)

	// Holds the field keys, shared by @SerialName and toMap. Changing a value renames the key on
	// both paths at once, so records already stored under the old text no longer fill that
	// property when decoded.
	companion object {
		const val GAP_ADDRESS = "gapAddress"
		const val BATTERY_PACK_INFORMATION = "batteryPackInformation"
		const val CT_COMPACT_INFORMATION = "ctCompactInformation"
		const val PLANEX_INFORMATION = "planexInformation"
		const val TDC_INFORMATION = "tdcInformation"
		const val TPC_INFORMATION = "tpcInformation"
		const val CXS_INFORMATION = "cxsInformation"
		const val TXS_INFORMATION = "txsInformation"
		const val CTC_INFORMATION = "ctcInformation"
		const val CT_EI_INFORMATION = "ctEiInformation"
		const val CT_COMPACT_V2_INFORMATION = "ctCompactV2Information"
		const val CSC_INFORMATION = "cscInformation"

		// Keys for nested information blocks.
		const val EXO_INFORMATION = "exoInformation"
		const val ATTACHED_BATTERY_INFORMATION = "attachedBatteryInformation"
		const val TELEMETRY_INFORMATION = "telemetryInformation"
		// Keys for the basic fields; TYPE fills typeString.
		const val TYPE = "type"
		const val OPERATION_TIME = "operationTime"
		const val LAST_MAINTENANCE_TIME = "lastMaintenanceTime"
		const val LAST_MAINTENANCE_DELAY_TIME = "lastMaintenanceDelayTime"
		// Key whose toMap value is forced to a FirebaseBoolean when withDefaults is true.
		const val UPDATE_AVAILABLE = "updateAvailable"
		// The value is kept identical to the property name, as with most keys here.
		const val LAST_UPDATE_BY_ADVERTISEMENT_TIME_WITH_TIME_ZONE =
			"lastUpdatedByAdvertisementTimeWithTimeZone"
		const val LAST_UPDATE_BY_CONNECTED_TIME = "lastUpdatedByConnectTime"
		// Firmware and Bluetooth-stack version keys, all mapped to Int? properties.
		const val FIRMWARE_PART_NUMBER = "firmwarePartNumber"
		const val APPLICATION_VERSION = "applicationVersion"
		const val BOOTLOADER_VERSION = "bootloaderVersion"
		const val SOFT_DEVICE_VERSION = "softDeviceVersion"
		const val LIGHT_INFORMATION = "lightInformation"
		// No property annotation refers to this key; toMap uses it. It equals the property name,
		// which is the key serialization uses for forceFirmwareCheck.
		const val FORCE_FIRMWARE_CHECK = "forceFirmwareCheck"
		// Key for the nested FirmwareInformationDao, which is converted to a map through its own
		// toMap.
		const val FIRMWARE_INFORMATION = "firmwareInformation"
	}
}
