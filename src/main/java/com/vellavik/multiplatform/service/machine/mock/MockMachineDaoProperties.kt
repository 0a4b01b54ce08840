/*
 * Provides fixed sample fault, Bluetooth and attached-battery DAO values for a mock machine. Each
 * property has a custom getter, so every read constructs a fresh instance instead of sharing one
 * object.
 */
package com.vellavik.multiplatform.service.machine.mock

import com.vellavik.firebase.machine.bluetooth.AttachedBatteryInformationDao
import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.ControllerSoftwareConfigurationDao
import com.vellavik.firebase.machine.bluetooth.FaultInformationDao
import com.vellavik.firebase.machine.bluetooth.FirmwareInformationDao
import com.vellavik.firebase.utils.FirebaseBoolean

/**
 * Internal visibility limits these fixtures to code in the same module.
 */
internal object MockMachineDaoProperties {

    /**
     * Low voltage and high temperature are false while low temperature stays null, so the entry
     * mixes set and unset flags.
     */
    val FAULT_TEMPERATURE: FaultInformationDao
        get() {
            return FaultInformationDao(
                isLowVoltage = FirebaseBoolean(false),
                isHighTemperature = FirebaseBoolean(false),
                isLowTemperature = null,
            )
        }

    /**
     * The unnamed 158 and the later bare nulls bind by position to the constructor parameters that
     * follow their neighbours, so reordering that constructor silently changes which fields they
     * fill.
     */
    val BLUETOOTH_INFORMATION: BluetoothInformationDao
        get() {
            return BluetoothInformationDao(
                absolutStarts = 19,
                configuredFaultsCount = 9,
                connectionState = null,
                controllerOperationTimeSec = 720501,
                deviceName = "batteryPack",
                faultTemperature = 2,
                modeNumber = null,
                powerState = null,
                quickcheckAvailable = FirebaseBoolean(false),
                timestamp = "2020-06-10T10:29:01+0300",
                buildDate = null,
                158,
                null,
                null,
                firmwareInformations = FirmwareInformationDao(
                    isCustomModeAvailable = FirebaseBoolean(true),
                    bleFirmwareBuild = 15,
                    bleFirmwareMajor = 11,
                    controllerSoftwareConfiguration = ControllerSoftwareConfigurationDao(
                        mode = 69,
                        status = 22,
                    ),
                    internalIdControllerSoftwareConfiguration = ControllerSoftwareConfigurationDao(
                        mode = 420,
                        status = 33,
                    ),
                ),
                null,
                null,
                null,
            )
        }

    /**
     * Sample battery identity with serial, article and part numbers plus a description and image
     * URL, all fixed strings returned unchanged on every read.
     */
    val ATTACHED_BATTERY_INFORMATION: AttachedBatteryInformationDao
        get() {
            return AttachedBatteryInformationDao(
                batterySerialNumber = "123a67cd97c4a18081e3",
                batteryArticleNumber = "10044087",
                batteryPartNumber = "40025506",
                batteryDescription = "BP 18 Li 4,0 HPC-ASI",
                batteryImageUrl = "https://api.qa.tools.example:443/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS9kMDI3ODMxMC1jMDFkLTExZTktODBmZS0wMDUwNTZiMzE3NzQ="
            )
        }
}
