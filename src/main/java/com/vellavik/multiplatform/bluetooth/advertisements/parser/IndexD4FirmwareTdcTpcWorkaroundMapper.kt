package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementStorage
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementStorage
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.Sanitization.sanitizeMaterialNumber
import com.vellavik.multiplatform.utils.Sanitization.sanitizeSerialNumber

import io.ktor.util.collections.ConcurrentMap

/**
 * Workaround for TDC & TPC (Index D4 battery) reporting a wrong material-number and serial-number.
 * given:
 *  - trace data of the main machine controller was posted for a stored advertisement marked as wrong setup
 *  - this battery is currently not attached to its charger
 * then:
 *  - replace the material-number and serial-number of the battery with the ones from the trace data
 */
class IndexD4FirmwareTdcTpcWorkaroundMapper : AdvertisementMapper<BatteryPackAdvertisement.BatteryV2> {

    companion object {

        /**
         * Records the trace-data key only for the main machine controller, and only when the
         * stored advertisement is flagged as a wrong setup; any other input leaves the map
         * unchanged.
         */
        fun postTraceData(
            address: FmpAddress,
            identifier: String,
            traceData: TraceData?,
            storage: AdvertisementStorage = SharedAdvertisementStorage,
        ) {
            if (address == FmpAddress.MainMachineController)
                storage.get(identifier)?.let { advertisement ->
                    if (traceData != null && (advertisement.basicMachineAdvertisement?.isWrongSetup == true)) {
                        // A later post for the same identifier replaces the earlier key; entries
                        // are never removed.
                        overriddenAdvertisementMap[identifier] =
                            MachineKey(
                                materialNumber = sanitizeMaterialNumber(traceData.part_number_product.toString()),
                                serialNumber = sanitizeSerialNumber(traceData.serial_number.toString()),
                                bluetoothType = null
                            )
                    }
                }
        }

        /**
         * Keyed by the identifier passed to postTraceData, which map later looks up by the
         * advertisement address, so both must use the same value.
         */
        private val overriddenAdvertisementMap = ConcurrentMap<String, MachineKey>()
    }

    /**
     * Batteries that are attached to their charger are returned untouched, even when a stored
     * override exists.
     */
    override suspend fun map(value: BatteryPackAdvertisement.BatteryV2): BatteryPackAdvertisement.BatteryV2 =
        if (value.basicMachineAdvertisement?.isWrongSetup == true && !value.isAttachedToCharger()) adjustWrongSetup(
            value
        ) else value

    /**
     * Changes the advertisement in place; when no override is stored, the advertisement comes back
     * unchanged.
     */
    private fun adjustWrongSetup(value: BatteryPackAdvertisement.BatteryV2): BatteryPackAdvertisement.BatteryV2 = value.apply {
        overriddenAdvertisementMap[address]?.let { key ->
            basicMachineAdvertisement?.let { machine ->
                machine.machineKey = machine.machineKey.copy(
                    materialNumber = key.materialNumber,
                    serialNumber = key.serialNumber
                )
            }
        }
    }
}
