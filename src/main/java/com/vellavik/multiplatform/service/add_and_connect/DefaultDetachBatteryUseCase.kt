/*
 * Decides whether a machine's battery counts as detached, based on its advertisements, and can
 * suspend until that is true. waitForDetach observes the advertisements for one machine key, drops
 * null values, and returns the first advertisement the private isDetached check accepts. The
 * public isDetached reads the current advertisement once and only inspects BatteryPack keys. Both
 * paths share the private when, where only a V2 battery's own attachment state can yield false.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.CtCompactAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DefaultAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.PlanexAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class DefaultDetachBatteryUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
) : DetachBatteryUseCase {

    override suspend fun waitForDetach(
        machineKey: MachineKey,
    ): VellavikAdvertisement =
        advertisementProvider
            .observe(machineKey = machineKey)
            .mapNotNull { it.value }
            .filter {
                // Passing false means a BatteryV1 advertisement never passes this filter, so
                // first() keeps suspending until an advertisement of another kind arrives.
                isDetached(
                    advertisement = it,
                    batteryV1Detached = false,
                )
            }
            .first()

    override fun isDetached(machineKey: MachineKey, appendSkipForFmpV1: Boolean): Boolean {
        // The result is nullable; a null result is handled by the elvis below.
        val advertisement = advertisementProvider.get(machineKey)

        // Example: a BatteryPack key whose advertisement is BatteryV1 returns true when
        // appendSkipForFmpV1 is true and false otherwise.
        if (machineKey.bluetoothType == BluetoothType.BatteryPack) {
            // A V1 battery cannot report its attachment, so it only counts as detached when skipping is requested
            val batteryV1Detached = if (appendSkipForFmpV1) {
                advertisement is BatteryPackAdvertisement.BatteryV1
            } else {
                false
            }
            // If no advertisement is currently known, the elvis makes the battery count as
            // detached.
            return advertisement?.let {
                isDetached(
                    advertisement = advertisement,
                    batteryV1Detached = batteryV1Detached,
                )
            } ?: true
        } else {
            // Every non-battery machine type counts as detached, whatever advertisement was read
            // above.
            return true
        }
    }

    /**
     * The when lists the known advertisement types; any other advertisement type counts as
     * detached too.
     */
    private fun isDetached(
        advertisement: VellavikAdvertisement,
        batteryV1Detached: Boolean,
    ) = when (advertisement) {
        is BatteryPackAdvertisement.BatteryV2 -> !advertisement.isAttached()
        is BatteryPackAdvertisement.BatteryV1 -> batteryV1Detached
        is DfuAdvertisement.DfuV1,
        is DfuAdvertisement.DfuV2,
        is PlanexAdvertisement,
        is CtCompactAdvertisement,
        is GenericPowerToolAdvertisement,
        is DefaultAdvertisement,
            -> true
        else -> true
    }
}
