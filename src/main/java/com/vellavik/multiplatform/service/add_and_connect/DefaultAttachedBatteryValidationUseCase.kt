/*
 * Validates a battery by turning a BatteryV2 advertisement into a machine through
 * ProvideMachineUseCase, then judging that machine on its firmware state and the provider's
 * current advertisement. Any non-battery input, missing machine or failure yields the empty state.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase

public class DefaultAttachedBatteryValidationUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
) : AttachedBatteryValidationUseCase {
    override suspend fun isBatteryValid(advertisement: VellavikAdvertisement?): AttachedBatteryValidationState {
        // A null advertisement or any type other than BatteryV2 stops here with the empty state.
        val machineKey =
            (
                advertisement as? BatteryPackAdvertisement.BatteryV2
            )?.machineKey
                ?: return AttachedBatteryValidationState.empty()
        // Any Throwable from the lookup or the validation becomes the empty state instead of
        // propagating.
        return try {
            val machine = provideMachineUseCase.getMachine(machineKey.id)
            isBatteryValid(machine)
        } catch (_: Throwable) {
            AttachedBatteryValidationState.empty()
        }
    }

    override fun isBatteryValid(battery: Machine?): AttachedBatteryValidationState {
        if (battery == null) {
            return AttachedBatteryValidationState.empty()
        }
        // Validity needs no pending firmware update; missing bluetooth information counts as none
        // pending.
        val isFirmwareUpdateAvailable =
            battery.bluetoothInformation
                ?.isFirmwareUpdateAvailable() ?: false

        // Judged on the provider's current advertisement for the machine's own key, not the one
        // passed to the suspend overload. A BatteryPoweredSaw also needs isAttachedAndActive; the
        // other three types pass whenever no update is pending.
        val advertisement =
            advertisementProvider.get(battery.machineKey)
                as? BatteryPackAdvertisement.BatteryV2?
        return AttachedBatteryValidationState(
            isFirmwareUpdateAvailable.not() &&
                when (advertisement?.basicMachineAdvertisement) {
                    is BasicMachineAdvertisement.GenericBatteryToolV1 -> true
                    is BasicMachineAdvertisement.BatteryTransmittedData -> true
                    is BasicMachineAdvertisement.PowerTool -> true
                    is BasicMachineAdvertisement.BatteryPoweredSaw -> advertisement?.isAttachedAndActive() ?: false
                    // With no advertisement for the key the result is invalid and unbonded, yet
                    // still carries the machine.
                    null -> false
                },
            isBonded = advertisement?.bonded ?: false,
            machine = battery,
        )
    }
}
