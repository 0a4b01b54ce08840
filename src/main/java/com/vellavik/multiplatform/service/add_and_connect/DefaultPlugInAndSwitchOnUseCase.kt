/*
 * Tells whether a machine is plugged in and switched on by reading its Bluetooth advertisements
 * from a shared provider. One path checks the latest advertisement once. The other suspends on the
 * provider's stream until an advertisement passes the same private check. Both paths run that
 * check, so a change to the per-type rules affects each of them.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.PlanexAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.MachineKey

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class DefaultPlugInAndSwitchOnUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider
) : PlugInAndSwitchOnUseCase {

    /**
     * Suspends until the observed stream emits a non-null advertisement that counts as switched
     * on, and returns it. If the stream completes first, first() throws NoSuchElementException.
     */
    override suspend fun waitForPlugInAndSwitchOn(machineKey: MachineKey): VellavikAdvertisement {
        return advertisementProvider.observe(machineKey)
            .mapNotNull { it.value }
            .filter { isSwitchedOn(it) }
            .first()
    }

    override fun isSwitchedOn(machineKey: MachineKey): Boolean {
        // With no current advertisement the machine counts as off. A PlanexAdvertisement without a
        // machine advertisement also counts as off, while a battery saw or a power tool main
        // controller depends on its active flag.
        return advertisementProvider.get(machineKey)?.let { isSwitchedOn(it) } ?: false
    }

    // Machines without a known power/activity indicator count as switched on.
    private fun isSwitchedOn(advertisement: VellavikAdvertisement): Boolean = when (advertisement) {
        is PlanexAdvertisement -> advertisement.machineAdvertisement?.connectedToAc ?: false
        is BatteryPackAdvertisement.BatteryV2 -> when (advertisement.basicMachineAdvertisement) {
            is BasicMachineAdvertisement.BatteryPoweredSaw -> advertisement.isAttachedAndActive()
            else -> true
        }

        is GenericPowerToolAdvertisement -> when (advertisement.mainControllerAdvertisement) {
            is GenericPowerToolMainControllerAdvertisement.PowerTool -> advertisement.mainControllerActive
            else -> true
        }
        else -> true
    }
}
