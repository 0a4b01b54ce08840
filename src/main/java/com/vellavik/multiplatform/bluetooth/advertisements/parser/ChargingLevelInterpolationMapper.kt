/*
 * Smooths the charging levels reported in advertisements by replacing each reading with the
 * rounded-up mean of the recent readings for the same key. map dispatches on the advertisement
 * type. Battery packs are keyed by their address. Generic power tools go through
 * controller-specific helpers that key each battery slot as the address plus :01 or :02. All paths
 * share calculateInterpolatedLevel and its concurrent map, so history lives as long as the mapper
 * instance and builds up across calls.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parser

import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.CtCompactAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DefaultAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.PlanexAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatterySlotCondition
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte

import io.ktor.util.collections.ConcurrentMap

import kotlin.math.ceil

/**
 * Must be reused across calls for smoothing to take effect: a fresh instance has empty history and
 * returns each first non-null reading unchanged.
 */
class ChargingLevelInterpolationMapper : AdvertisementMapper<VellavikAdvertisement> {

    /**
     * Maps each key to at most INTERPOLATION_SAMPLE_SIZE past readings, oldest first; an entry is
     * added for every new key, and nothing in this class removes one.
     */
    private val advertisementChargingLevelMap = ConcurrentMap<String, MutableList<Int>>()

    /**
     * Only the BatteryV1 and BatteryV2 levels and the power tool slots change; every other field
     * is carried over by copy, and all other types, matched or not, are returned as is.
     */
    override suspend fun map(advertisement: VellavikAdvertisement): VellavikAdvertisement {
        return when (advertisement) {
            is BatteryPackAdvertisement.BatteryV1 -> advertisement.copy(
                level = calculateInterpolatedLevel(advertisement.address, advertisement.level),
            )

            is BatteryPackAdvertisement.BatteryV2 -> advertisement.copy(
                level = calculateInterpolatedLevel(advertisement.address, advertisement.level),
            )

            is GenericPowerToolAdvertisement -> applyChargingLevelInterpolation(advertisement)
            is PlanexAdvertisement,
            is CtCompactAdvertisement,
            is DefaultAdvertisement,
            is DfuAdvertisement.DfuV1,
            is DfuAdvertisement.DfuV2,
            -> advertisement
            else -> advertisement
        }
    }

    // Averages the most recent charging level samples recorded for the given key.
    private fun calculateInterpolatedLevel(
        address: String,
        level: Int?,
    ): Int {
        // getOrElse does not insert, so a new key gets a detached list that becomes visible to
        // later calls only through the write below.
        val chargingLevelList = advertisementChargingLevelMap.getOrElse(address) { mutableListOf() }
        // A missing level is recorded as 0 and so pulls the average down like a real reading of 0.
        chargingLevelList.add(level ?: 0)
        // Adding one reading and dropping at most one keeps the window at 50; the 51st reading
        // evicts the first.
        if (chargingLevelList.size > INTERPOLATION_SAMPLE_SIZE) {
            chargingLevelList.removeAt(0)
        }
        // Stores a newly created list; for an existing key it writes the same list back.
        advertisementChargingLevelMap[address] = chargingLevelList
        // With readings 100 then 99, the sum 199 over 2 gives 99.5, which ceil rounds up to 100.
        return ceil(chargingLevelList.sum().toFloat() / chargingLevelList.size.toFloat()).toInt()
    }

    /**
     * Rebuilds the power tool advertisement with a smoothed controller, while the outer fields,
     * including its own chargingLevel, stay as received.
     */
    private fun applyChargingLevelInterpolation(
        advertisement: GenericPowerToolAdvertisement,
    ) = advertisement.copy(
        mainControllerAdvertisement = when (val mainControllerAdvertisement = advertisement.mainControllerAdvertisement) {
            is GenericPowerToolMainControllerAdvertisement.CtDevice -> applyCtDeviceChargingLevelInterpolation(mainControllerAdvertisement, advertisement)
            is GenericPowerToolMainControllerAdvertisement.PowerTool -> applyGenericPowerToolChargingLevelInterpolation(mainControllerAdvertisement, advertisement)
            // Without a controller there is nothing to smooth, and the copy keeps null.
            null -> advertisement.mainControllerAdvertisement
        },
    )

    /**
     * Each slot is smoothed only when its condition is Level.Detailed, using that condition's
     * level as the new sample. Otherwise the slot keeps its value and no sample is recorded. Slot
     * 1 is handled first, and slot 2 is then read from the resulting copy.
     */
    private fun applyCtDeviceChargingLevelInterpolation(
        mainControllerAdvertisement: GenericPowerToolMainControllerAdvertisement.CtDevice,
        advertisement: GenericPowerToolAdvertisement,
    ) = when (val batterySlot1Condition = mainControllerAdvertisement.batterySlot1Condition) {
        is BatterySlotCondition.Level.Detailed -> mainControllerAdvertisement.copy(
            batterySlot1 = LevelByte(
                calculateInterpolatedLevel(
                    "${advertisement.address}:01",
                    batterySlot1Condition.level,
                ).toByte(),
            ),
        )

        else -> mainControllerAdvertisement
    }.let { device ->
        when (val batterySlot2Condition = device.batterySlot2Condition) {
            is BatterySlotCondition.Level.Detailed -> device.copy(
                batterySlot2 = LevelByte(
                    calculateInterpolatedLevel(
                        "${advertisement.address}:02",
                        batterySlot2Condition.level,
                    ).toByte(),
                ),
            )

            else -> device
        }
    }

    /**
     * Same two-slot procedure for PowerTool. Both controller types use address:01 and address:02
     * as keys, so they share slot history for the same address.
     */
    private fun applyGenericPowerToolChargingLevelInterpolation(
        mainControllerAdvertisement: GenericPowerToolMainControllerAdvertisement.PowerTool,
        advertisement: GenericPowerToolAdvertisement,
    ) = when (val batterySlot1Condition = mainControllerAdvertisement.batterySlot1Condition) {
        is BatterySlotCondition.Level.Detailed -> mainControllerAdvertisement.copy(
            batterySlot1 = LevelByte(
                calculateInterpolatedLevel(
                    "${advertisement.address}:01",
                    batterySlot1Condition.level,
                ).toByte(),
            ),
        )

        else -> mainControllerAdvertisement
    }.let { tool ->
        when (val batterySlot2Condition = tool.batterySlot2Condition) {
            is BatterySlotCondition.Level.Detailed -> tool.copy(
                batterySlot2 = LevelByte(
                    calculateInterpolatedLevel(
                        "${advertisement.address}:02",
                        batterySlot2Condition.level,
                    ).toByte(),
                ),
            )

            else -> tool
        }
    }

    companion object {
        /**
         * Window length per key; after a sudden change, the mean fully reflects the new value only
         * after 50 further readings.
         */
        private const val INTERPOLATION_SAMPLE_SIZE = 50
    }
}
