/*
 * Detects whether a machine's latest advertisement is an attached BatteryV2 pack and, in
 * waitForBattery, takes that advertisement or suspends for the first matching one from the
 * observed stream. The chosen advertisement goes to the validation use case, so callers get a
 * validation state rather than the advertisement.
 */
package com.vellavik.multiplatform.service.add_and_connect

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.service.machine.MachineKey

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

public class DefaultAttachBatteryUseCase(
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
    private val attachedBatteryValidationUseCase: AttachedBatteryValidationUseCase =
        SharedAttachedBatteryValidationUseCase(),
) : AttachBatteryUseCase {
    /**
     * Any other advertisement type, or no advertisement at all, counts as not attached.
     */
    override fun isAttached(machineKey: MachineKey): Boolean =
        (
            advertisementProvider.get(machineKey) as? BatteryPackAdvertisement.BatteryV2?
        )?.isAttached() ?: false

    override suspend fun waitForBattery(machineKey: MachineKey): AttachedBatteryValidationState =
        attachedBatteryValidationUseCase.isBatteryValid(
            if (isAttached(machineKey)) {
                // This reads the provider a second time; if the cast yields null, the validation
                // use case returns its empty state.
                advertisementProvider.get(machineKey) as? BatteryPackAdvertisement.BatteryV2?
            } else {
                // Wait for the first battery advertisement that reports the pack as attached
                advertisementProvider
                    .observe(
                        machineKey,
                    ).mapNotNull { result ->
                        (result.value as? BatteryPackAdvertisement.BatteryV2?)
                            ?.takeIf {
                                // first() suspends until a match arrives and throws
                                // NoSuchElementException if the stream ends without one.
                                it.isAttachedAndActive() || it.isAttached()
                            }
                    }.first()
            },
        )
}
