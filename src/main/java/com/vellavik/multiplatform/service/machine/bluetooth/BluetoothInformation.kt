/*
 * Holds a Bluetooth-connected machine's reported data as one immutable record, with general
 * firmware and timing fields plus optional per-machine-family sections. Callers create a new value
 * with copy instead of changing fields. Two derived members combine raw fields: fmpVersion picks a
 * firmware protocol generation from which fields are present, and isFirmwareUpdateAvailable merges
 * the two places an update flag can appear.
 */
package com.vellavik.multiplatform.service.machine.bluetooth

import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.bluetooth.battery.BatteryPackBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.csc.CscBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.CxsBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TdcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TpcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.drill.TxsBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtEiBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.dust_extractor.CtcBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.exo.ExoBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.planex.PlanexBluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.telemetry.TelemetryInformation

/**
 * bluetoothType is the only required argument; every other field defaults to null, so a caller
 * sets only what it has and null stands for a value that was not given.
 */
data class BluetoothInformation(
    val bluetoothType: BluetoothType,
    val applicationVersion: Int? = null,
    val bootloaderVersion: Int? = null,
    val gapAddress: String? = null,
    val firmwarePartNumber: Int? = null,
    val operatingTime: Int? = null,
    val lastMaintenanceTime: Int? = null,
    val lastMaintenanceDelayTime: Int? = null,
    val isUpdateAvailable: Boolean? = null,
    val lastUpdatedByAdvertisementTimeWithTimeZone: String? = null,
    val lastUpdatedByConnectTime: String? = null,
    val softDeviceVersion: Int? = null,
    val lightInformation: LightInformation? = null,
    val forceFirmwareCheck: Boolean? = null,
    /**
     * Present on FMP V2 machines
     */
    val firmwareInformation: FirmwareInformation? = null,
    /**
     * Battery pack information
     */
    val batteryPackInformation: BatteryPackBluetoothInformation? = null,
    /**
     * Dust extractor information
     */
    val ctCompactInformation: CtCompactBluetoothInformation? = null,
    /**
     * Planex machine information
     */
    val planexInformation: PlanexBluetoothInformation? = null,
    /**
     * Machine information — drill
     */
    val tdcInformation: TdcBluetoothInformation? = null,
    /**
     * Machine information — drill
     */
    val tpcInformation: TpcBluetoothInformation? = null,
    /**
     * Machine information — drill
     */
    val cxsInformation: CxsBluetoothInformation? = null,
    /**
     * Machine information — drill
     */
    val txsInformation: TxsBluetoothInformation? = null,
    /**
     * Information that are specific to an CTC extractor
     */
    val ctcInformation: CtcBluetoothInformation? = null,
    /**
     * Information that are specific to an CT-EI extractor
     */
    val ctEiInformation: CtEiBluetoothInformation? = null,
    /**
     * Information that are specific to an CT-CompactV2 extractor
     */
    val ctCompactV2Information: CtCompactV2BluetoothInformation? = null,
    /**
     * Information that are specific to a CSC machine
     */
    val cscInformation: CscBluetoothInformation? = null,
    /**
     * Information that are specific to an Exo machine
     */
    val exoInformation: ExoBluetoothInformation? = null,
    val attachedBatteryInformation: AttachedBatteryInformation? = null,
    val telemetryInformation: TelemetryInformation? = null
) {
    companion object {
        /**
         * Builds the value from a freshly constructed BluetoothInformationDao, so its fields are
         * whatever that conversion yields for a default Dao.
         */
        fun getEmpty(): BluetoothInformation {
            return BluetoothInformation(BluetoothInformationDao())
        }
    }

    // Declared in the body, not the constructor, so it is recomputed on each read and is left out
    // of equals, hashCode, toString and copy.
    val fmpVersion: FmpVersion
        get() = when {
            // Checked first, so a value with firmwareInformation set and also applicationVersion
            // and firmwarePartNumber set still reports V2.
            firmwareInformation != null -> {
                FmpVersion.V2
            }

            // Both fields are needed: applicationVersion = 5 with firmwarePartNumber null falls
            // through to Unknown.
            applicationVersion != null && firmwarePartNumber != null -> {
                FmpVersion.V1
            }

            else -> FmpVersion.Unknown
        }

    fun isFirmwareUpdateAvailable(): Boolean {
        // Comparing with == true treats null as false, so either source alone can report an
        // update. For example, isUpdateAvailable = false with firmwareInformation.updateAvailable
        // = true gives true, and both null gives false.
        return isUpdateAvailable == true || firmwareInformation?.updateAvailable == true
    }

}
