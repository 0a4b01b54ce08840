package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.utils.NativeResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Validates that all preconditions are met before starting or continuing a firmware update.
 */
interface CheckFirmwareUpdatePreconditionsUseCase {
    /**
     * Checks all preconditions.
     *
     * @param machineKey key of the machine to check
     * @param origin stage of the update flow the check is made from
     * @param deviceState optional device state to use instead of the stored one
     * @throws FirmwareUpdateException if a precondition is violated
     */
    @Throws(FirmwareUpdateException::class, CancellationException::class)
    suspend fun checkPreconditions(
        machineKey: MachineKey,
        origin: FirmwarePreconditionOrigin,
        deviceState: DeviceState? = null
    )

    /**
     * Blocking variant of [checkPreconditions] that reports the outcome as a [NativeResult].
     */
    @Throws(InterruptedException::class)
    fun checkPreconditionsBlocking(
        machineKey: MachineKey,
        origin: FirmwarePreconditionOrigin
    ): NativeResult<Unit>
}
