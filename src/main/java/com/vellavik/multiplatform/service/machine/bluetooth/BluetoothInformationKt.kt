/*
 * Translates a Bluetooth device record between its stored form, BluetoothInformationDao from the
 * firebase package, and the domain BluetoothInformation used by the service layer. The two
 * top-level functions mirror each other and are named like the types they return, so callers read
 * them as constructors. Plain values such as versions, addresses and times are copied unchanged,
 * and boolean flags pass through the FirebaseBoolean wrapper. The device type travels as a string,
 * and each optional per-device section is converted by its own matching function only when
 * present. Neither function holds state, so they can be called in any order.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.battery.BatteryPackBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.CxsBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.drill.CxsBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.drill.TdcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.drill.TpcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TxsBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.drill.TxsBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformation
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtEiBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtEiBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.exo.ExoBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.exo.ExoBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.telemetry.TelemetryInformation
import com.vellavik.firebase.machine.bluetooth.telemetry.TelemetryInformationDao

import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.CxsBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TxsBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtEiBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.telemetry.TelemetryInformationDao

/**
 * Builds the domain object from a stored record. The type string is parsed with
 * BluetoothType.fromString, while isUpdateAvailable and forceFirmwareCheck are unwrapped through
 * .value, so a missing wrapper yields null rather than false. Every nested section goes through
 * ?.let, so a section absent from the record leaves the domain field null and its converter is
 * never called. For example, a record holding only tdcInformationDao yields an object whose only
 * non-null nested section is tdcInformation.
 */
fun BluetoothInformation(dao: BluetoothInformationDao): BluetoothInformation = BluetoothInformation(
    bluetoothType = BluetoothType.fromString(dao.typeString),
    applicationVersion = dao.applicationVersion,
    bootloaderVersion = dao.bootloaderVersion,
    gapAddress = dao.gapAddress,
    firmwarePartNumber = dao.firmwarePartNumber,
    operatingTime = dao.operatingTime,
    lastMaintenanceTime = dao.lastMaintenanceTime,
    lastMaintenanceDelayTime = dao.lastMaintenanceDelayTime,
    isUpdateAvailable = dao.isUpdateAvailable?.value,
    lastUpdatedByAdvertisementTimeWithTimeZone = dao.lastUpdatedByAdvertisementTimeWithTimeZone,
    lastUpdatedByConnectTime = dao.lastUpdatedByConnectTime,
    softDeviceVersion = dao.softDeviceVersion,
    lightInformation = dao.lightInformationDao?.let { LightInformation(it) },
    forceFirmwareCheck = dao.forceFirmwareCheck?.value,
    firmwareInformation = dao.firmwareInformationDao?.let {
        // The firmware section is skipped entirely when firmwareInformationDao is null, so
        // FirmwareInformation only ever receives a non-null argument.
        FirmwareInformation(
            it
        )
    },
    batteryPackInformation = dao.batteryPackInformationDao?.let {
        // This battery pack section is separate from attachedBatteryInformation further down; the
        // two read different DAO fields and use different converters, so changing one leaves the
        // other untouched.
        BatteryPackBluetoothInformation(
            it
        )
    },
    ctCompactInformation = dao.ctCompactInformationDao?.let {
        // The original CT Compact section and the V2 variant below are independent fields with
        // their own converters, and this mapping lets either, both or neither be set.
        CtCompactBluetoothInformation(
            it
        )
    },
    planexInformation = dao.planexInformationDao?.let {
        PlanexBluetoothInformation(
            it
        )
    },
    tdcInformation = dao.tdcInformationDao?.let { TdcBluetoothInformation(it) },
    tpcInformation = dao.tpcInformationDao?.let { TpcBluetoothInformation(it) },
    cxsInformation = dao.cxsInformationDao?.let { CxsBluetoothInformation(it) },
    txsInformation = dao.txsInformationDao?.let { TxsBluetoothInformation(it) },
    ctcInformation = dao.ctcInformationDao?.let { CtcBluetoothInformation(it) },
    ctEiInformation = dao.ctEiInformationDao?.let { CtEiBluetoothInformation(it) },
    ctCompactV2Information = dao.ctCompactV2InformationDao?.let {
        CtCompactV2BluetoothInformation(
            it
        )
    },
    cscInformation = dao.cscInformationDao?.let { CscBluetoothInformation(it) },
    exoInformation = dao.exoInformationDao?.let { ExoBluetoothInformation(it) },
    attachedBatteryInformation = dao.attachedBatteryInformation?.let {
        // On the stored side this field is named attachedBatteryInformation, without the Dao
        // suffix the other sections use, and the same holds for telemetryInformation; the reverse
        // function writes back to those same names.
        AttachedBatteryInformation(
            it
        )
    },
    telemetryInformation = dao.telemetryInformation?.let { TelemetryInformation(it) },
)

/**
 * Builds the stored record from the domain object, covering the same set of fields as the function
 * above in the opposite direction. The type is written back through its typeString property. Each
 * Boolean is rewrapped in FirebaseBoolean only when non-null, so a null flag stays null instead of
 * becoming FirebaseBoolean(false). Nested sections follow the same null rule, so a domain object
 * with every section null gives a record with every section field null.
 */
fun BluetoothInformationDao(bluetoothInformation: BluetoothInformation): BluetoothInformationDao =
    BluetoothInformationDao(
        applicationVersion = bluetoothInformation.applicationVersion,
        bootloaderVersion = bluetoothInformation.bootloaderVersion,
        gapAddress = bluetoothInformation.gapAddress,
        firmwarePartNumber = bluetoothInformation.firmwarePartNumber,
        typeString = bluetoothInformation.bluetoothType.typeString,
        operatingTime = bluetoothInformation.operatingTime,
        lastMaintenanceTime = bluetoothInformation.lastMaintenanceTime,
        lastMaintenanceDelayTime = bluetoothInformation.lastMaintenanceDelayTime,
        isUpdateAvailable = bluetoothInformation.isUpdateAvailable?.let { FirebaseBoolean(it) },
        lastUpdatedByAdvertisementTimeWithTimeZone = bluetoothInformation.lastUpdatedByAdvertisementTimeWithTimeZone,
        lastUpdatedByConnectTime = bluetoothInformation.lastUpdatedByConnectTime,
        softDeviceVersion = bluetoothInformation.softDeviceVersion,
        lightInformationDao = bluetoothInformation.lightInformation?.let {
            // LightInformationDao, FirmwareInformationDao and AttachedBatteryInformationDao carry
            // no import, so they resolve from this same package.
            LightInformationDao(
                it
            )
        },
        forceFirmwareCheck = bluetoothInformation.forceFirmwareCheck?.let { FirebaseBoolean(it) },
        firmwareInformationDao = bluetoothInformation.firmwareInformation?.let {
            FirmwareInformationDao(
                it
            )
        },
        batteryPackInformationDao = bluetoothInformation.batteryPackInformation?.let {
            BatteryPackBluetoothInformationDao(
                it
            )
        },
        ctCompactInformationDao = bluetoothInformation.ctCompactInformation?.let {
            CtCompactBluetoothInformationDao(
                it
            )
        },
        planexInformationDao = bluetoothInformation.planexInformation?.let {
            PlanexBluetoothInformationDao(
                it
            )
        },
        tdcInformationDao = bluetoothInformation.tdcInformation?.let {
            // Each device section maps to its own field on both sides, so a new section needs a
            // line in both functions; a line added in only one direction drops that data when
            // converting the other way.
            TdcBluetoothInformationDao(
                it
            )
        },
        tpcInformationDao = bluetoothInformation.tpcInformation?.let {
            TpcBluetoothInformationDao(
                it
            )
        },
        cxsInformationDao = bluetoothInformation.cxsInformation?.let {
            CxsBluetoothInformationDao(
                it
            )
        },
        txsInformationDao = bluetoothInformation.txsInformation?.let {
            TxsBluetoothInformationDao(
                it
            )
        },
        ctcInformationDao = bluetoothInformation.ctcInformation?.let {
            CtcBluetoothInformationDao(
                it
            )
        },
        ctEiInformationDao = bluetoothInformation.ctEiInformation?.let {
            CtEiBluetoothInformationDao(
                it
            )
        },
        ctCompactV2InformationDao = bluetoothInformation.ctCompactV2Information?.let {
            CtCompactV2BluetoothInformationDao(
                it
            )
        },
        cscInformationDao = bluetoothInformation.cscInformation?.let {
            CscBluetoothInformationDao(
                it
            )
        },
        exoInformationDao = bluetoothInformation.exoInformation?.let {
            ExoBluetoothInformationDao(
                it
            )
        },
        attachedBatteryInformation = bluetoothInformation.attachedBatteryInformation?.let {
            AttachedBatteryInformationDao(
                it
            )
        },
        telemetryInformation = bluetoothInformation.telemetryInformation?.let {
            TelemetryInformationDao(
                it
            )
        },
    )
