/*
 * Converts a device's Bluetooth information between the shared model BluetoothInformation and its
 * database form BluetoothInformationDao, including each nested device-specific section. The read
 * side copies scalar fields directly, rebuilds the Bluetooth type and two flags, and hands each
 * nested record to its own converter. The write side does the reverse and turns each present
 * nested model into its database form. A field added to either type needs a line in both
 * functions, or it is silently dropped on one side of the round trip.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.apps.consumables.mymachines.toBoolean
import com.vellavik.multiplatform.service.machine.bluetooth.AttachedBatteryInformation
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation
import com.vellavik.multiplatform.service.machine.bluetooth.LightInformation
import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformation
import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformationDao

/**
 * Returns null for a null record. The Bluetooth type is rebuilt through the record's getType(),
 * because the write side stores only its typeString. isUpdateAvailable and forceFirmwareCheck go
 * through toBoolean() and stay null when absent.
 */
fun BluetoothInformation(
        bluetoothInformationDao: BluetoothInformationDao?
): BluetoothInformation? {
        // Nested records are passed to their converters even when null, so those converters must
        // accept null; the battery pack converter returns null for null. Planex is the exception:
        // it is wrapped in let, so its converter is only called with a present record.
        return if (bluetoothInformationDao != null) BluetoothInformation(
            bluetoothType = bluetoothInformationDao.getType(),
            applicationVersion = bluetoothInformationDao.applicationVersion,
            bootloaderVersion = bluetoothInformationDao.bootloaderVersion,
            gapAddress = bluetoothInformationDao.gapAddress,
            firmwarePartNumber = bluetoothInformationDao.firmwarePartNumber,
            operatingTime = bluetoothInformationDao.operatingTime,
            lastMaintenanceTime = bluetoothInformationDao.lastMaintenanceTime,
            lastMaintenanceDelayTime = bluetoothInformationDao.lastMaintenanceDelayTime,
            isUpdateAvailable = bluetoothInformationDao.isUpdateAvailable?.toBoolean(),
            lastUpdatedByAdvertisementTimeWithTimeZone = bluetoothInformationDao.lastUpdatedByAdvertisementTimeWithTimeZone,
            lastUpdatedByConnectTime = bluetoothInformationDao.lastUpdatedByConnectTime,
            softDeviceVersion = bluetoothInformationDao.softDeviceVersion,
            lightInformation = LightInformation(bluetoothInformationDao.lightInformationDao),
            forceFirmwareCheck = bluetoothInformationDao.forceFirmwareCheck?.toBoolean(),
            firmwareInformation = FirmwareInformation(bluetoothInformationDao.firmwareInformationDao),
            batteryPackInformation = BatteryPackBluetoothInformation(bluetoothInformationDao.batteryPackInformationDao),
            ctCompactInformation = CtCompactBluetoothInformation(bluetoothInformationDao.ctCompactInformationDao),
            planexInformation = bluetoothInformationDao.planexInformationDao?.let { PlanexBluetoothInformation(it) },
            tdcInformation = TdcBluetoothInformation(bluetoothInformationDao.tdcInformationDao),
            tpcInformation = TpcBluetoothInformation(bluetoothInformationDao.tpcInformationDao),
            ctcInformation = CtcBluetoothInformation(bluetoothInformationDao.ctcInformationDao),
            cscInformation = CscBluetoothInformation(bluetoothInformationDao.cscInformationDao),
            attachedBatteryInformation = AttachedBatteryInformation(bluetoothInformationDao.attachedBatteryInformation)
        ) else null
    }

/**
 * The type is stored as its typeString. The two flags are passed through unchanged, without the
 * conversion the read side applies.
 */
fun BluetoothInformationDao(
    bluetoothInformation: BluetoothInformation
): BluetoothInformationDao = BluetoothInformationDao(
    applicationVersion = bluetoothInformation.applicationVersion,
    bootloaderVersion = bluetoothInformation.bootloaderVersion,
    gapAddress = bluetoothInformation.gapAddress,
    firmwarePartNumber = bluetoothInformation.firmwarePartNumber,
    typeString = bluetoothInformation.bluetoothType.typeString,
    operatingTime = bluetoothInformation.operatingTime,
    lastMaintenanceTime = bluetoothInformation.lastMaintenanceTime,
    lastMaintenanceDelayTime = bluetoothInformation.lastMaintenanceDelayTime,
    isUpdateAvailable = bluetoothInformation.isUpdateAvailable,
    lastUpdatedByAdvertisementTimeWithTimeZone = bluetoothInformation.lastUpdatedByAdvertisementTimeWithTimeZone,
    lastUpdatedByConnectTime = bluetoothInformation.lastUpdatedByConnectTime,
    softDeviceVersion = bluetoothInformation.softDeviceVersion,
    lightInformationDao = bluetoothInformation.lightInformation?.let {
        // Each nested section below follows this pattern: let skips the conversion for an absent
        // section, so the record field stays null and each converter only receives a non-null
        // model.
        LightInformationDao(it)
    },
    forceFirmwareCheck = bluetoothInformation.forceFirmwareCheck,
    firmwareInformationDao = bluetoothInformation.firmwareInformation?.let {
        FirmwareInformationDao(it)
    },
    batteryPackInformationDao = bluetoothInformation.batteryPackInformation?.let {
        // Uses the converter from the battery pack file, which requires a non-null model, hence
        // the guard.
        BatteryPackBluetoothInformationDao(it)
    },
    ctCompactInformationDao = bluetoothInformation.ctCompactInformation?.let {
        CtCompactBluetoothInformationDao(it)
    },
    planexInformationDao = bluetoothInformation.planexInformation?.let {
        // Planex is guarded against null in both directions, unlike the other sections, whose read
        // side passes null to the converter.
        PlanexBluetoothInformationDao(it)
    },
    tdcInformationDao = bluetoothInformation.tdcInformation?.let {
        TdcBluetoothInformationDao(it)
    },
    tpcInformationDao = bluetoothInformation.tpcInformation?.let {
        TpcBluetoothInformationDao(it)
    },
    ctcInformationDao = bluetoothInformation.ctcInformation?.let {
        CtcBluetoothInformationDao(it)
    },
    cscInformationDao = bluetoothInformation.cscInformation?.let {
        CscBluetoothInformationDao(it)
    },
    attachedBatteryInformation = bluetoothInformation.attachedBatteryInformation?.let {
        // The record field is named attachedBatteryInformation, without a Dao suffix, yet it holds
        // the converted AttachedBatteryInformationDao.
        AttachedBatteryInformationDao(it)
    }
)
