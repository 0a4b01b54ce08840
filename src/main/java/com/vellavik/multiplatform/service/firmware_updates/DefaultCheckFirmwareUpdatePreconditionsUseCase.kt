/*
 * Decides whether a firmware update may go ahead for one machine by running a set of precondition
 * checks that depend on the machine's Bluetooth type and on the stage of the update flow that
 * asks. Each check throws a FirmwareUpdateException.Precondition subtype and stops the run, so the
 * first failing check decides which error the caller sees. The checks read advertisements,
 * connection approval, busy state, battery validation and lighting access through injected
 * collaborators. Attached-battery results are stored in the shared AttachedBatteryValidationState,
 * which is reset at the start of every run.
 */
package com.vellavik.multiplatform.service.firmware_updates

import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.AdvertisementConnectability
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.add_and_connect.AttachedBatteryValidationState
import com.vellavik.multiplatform.service.add_and_connect.AttachedBatteryValidationUseCase
import com.vellavik.multiplatform.service.add_and_connect.BusyStateUseCase
import com.vellavik.multiplatform.service.add_and_connect.DetachBatteryUseCase
import com.vellavik.multiplatform.service.add_and_connect.PermanentLightingUseCase
import com.vellavik.multiplatform.service.add_and_connect.SharedAttachedBatteryValidationUseCase
import com.vellavik.multiplatform.service.add_and_connect.SharedBusyStateUseCase
import com.vellavik.multiplatform.service.add_and_connect.SharedDetachBatteryUseCase
import com.vellavik.multiplatform.service.add_and_connect.SharedPermanentLightingUseCase
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.utils.NativeResult
import kotlinx.coroutines.runBlocking

/**
 * Only hasApprovedConnection and toolChannelInitializer must be supplied; the other collaborators
 * default to shared implementations, and the default busy-state check is built from the same
 * toolChannelInitializer.
 */
internal class DefaultCheckFirmwareUpdatePreconditionsUseCase(
    private val hasApprovedConnection: (MachineKey) -> Boolean,
    private val toolChannelInitializer: ToolChannelInitializer,
    private val detachBatteryUseCase: DetachBatteryUseCase =
        SharedDetachBatteryUseCase(),
    private val provideMachineUseCase: ProvideMachineUseCase =
        SharedProvideMachineUseCase(),
    private val advertisementProvider: AdvertisementProvider =
        SharedAdvertisementProvider,
    private val batteryValidationUseCase: AttachedBatteryValidationUseCase =
        SharedAttachedBatteryValidationUseCase(),
    private val busyStateUseCase: BusyStateUseCase =
        SharedBusyStateUseCase(toolChannelInitializer),
    private val permanentLightingUseCase: PermanentLightingUseCase =
        SharedPermanentLightingUseCase(),
) : CheckFirmwareUpdatePreconditionsUseCase {

    /**
     * Returns normally when every check for the machine's type passes, and throws the first
     * failing precondition otherwise; deviceState is used only by the types whose checks accept
     * it.
     */
    override suspend fun checkPreconditions(
        machineKey: MachineKey,
        origin: FirmwarePreconditionOrigin,
        deviceState: DeviceState?,
    ) {
        // The attached battery recorded for this key is read before the shared state is cleared,
        // so that entry survives while entries for other keys are dropped.
        val currentAttachedDeviceOnStart = AttachedBatteryValidationState.getAttachedBattery(machineKey)
        AttachedBatteryValidationState.clearAttachedBatteries()
        // Current Attached device should not be cleared when is the same as the on started to be updated
        currentAttachedDeviceOnStart?.let { machine ->
            AttachedBatteryValidationState.addAttachedBattery(machineKey, machine)
        }

        // Types without a dedicated rule, including NotSupported and an unknown (null) type, still
        // have to pass the approved-connection check.
        when (machineKey.bluetoothType) {
            BluetoothType.TDC,
            BluetoothType.TPC,
            BluetoothType.CXS,
            BluetoothType.TXS,
            -> checkDrillPreconditions(machineKey, origin)

            BluetoothType.BatteryPack -> checkBatteryPreconditions(machineKey, origin)
            BluetoothType.CTCSys -> checkCtcPreconditions(machineKey)
            BluetoothType.CTEI -> checkCtEiPreconditions(machineKey, deviceState)
            BluetoothType.CTModule -> checkApprovedConnectivityPrecondition(machineKey)
            BluetoothType.CTC -> checkCtcPreconditions(machineKey)
            BluetoothType.CTCompact -> checkApprovedConnectivityPrecondition(machineKey)
            BluetoothType.CTRemote -> checkApprovedConnectivityPrecondition(machineKey)
            BluetoothType.CTCompactV2 -> checkCtCompactV2Preconditions(machineKey, origin, deviceState)
            BluetoothType.CSCSys -> checkCscSysPreconditions(machineKey)
            BluetoothType.ETSC -> checkSanderPreconditions(machineKey, origin, deviceState)
            BluetoothType.DTSC -> checkSanderPreconditions(machineKey, origin, deviceState)
            BluetoothType.DLSAirModule -> checkDlsModulePreconditions(machineKey)
            BluetoothType.DLSSocketModule -> checkDlsModulePreconditions(machineKey)
            BluetoothType.Planex -> checkPlanexPreconditions(machineKey)
            BluetoothType.EXO -> checkExoPreconditions(machineKey, origin)
            BluetoothType.NotSupported -> checkApprovedConnectivityPrecondition(machineKey)
            null -> checkApprovedConnectivityPrecondition(machineKey)
        }
    }

    /**
     * With an origin other than Connect or FirmwareProgressStarted, only the attached-battery
     * check runs; Connect adds connection approval, and FirmwareProgressStarted adds approval and
     * motor-off.
     */
    private suspend fun checkSanderPreconditions(
        machineKey: MachineKey,
        preconditionOrigin: FirmwarePreconditionOrigin,
        deviceState: DeviceState?,
    ) {
        checkAttachedBatteryPrecondition(machineKey)
        if (preconditionOrigin == FirmwarePreconditionOrigin.Connect) {
            checkApprovedConnectivityPrecondition(machineKey)
        }

        if (preconditionOrigin == FirmwarePreconditionOrigin.FirmwareProgressStarted) {
            checkApprovedConnectivityPrecondition(machineKey)
            checkMotorOffPrecondition(machineKey, deviceState)
        }
    }

    /**
     * Wraps the suspending check for callers that cannot suspend, calling it without a device
     * state, so the busy-state check gets null for every type.
     */
    override fun checkPreconditionsBlocking(
        machineKey: MachineKey,
        origin: FirmwarePreconditionOrigin,
    ): NativeResult<Unit> {
        // runBlocking holds the calling thread until all checks finish, and runCatching turns a
        // thrown precondition into a failed Result rather than letting it escape.
        val result = runBlocking {
            kotlin.runCatching { checkPreconditions(machineKey, origin) }
        }
        // On success the value is Unit and the error is null; on failure the value is null and the
        // error carries the thrown precondition.
        return NativeResult(result.getOrNull(), result.exceptionOrNull())
    }

    /**
     * Connection approval is always required; the detached-battery check is skipped on Connect and
     * in practice only applies at FirmwareProgressStarted.
     */
    private fun checkBatteryPreconditions(machineKey: MachineKey, preconditionOrigin: FirmwarePreconditionOrigin) {
        checkApprovedConnectivityPrecondition(machineKey)
        if (preconditionOrigin != FirmwarePreconditionOrigin.Connect) {
            checkDetachedBatteryPrecondition(machineKey, preconditionOrigin)
        }
    }

    /**
     * Every origin requires a valid attached battery and an active tool, checked in that order;
     * initialization adds the lighting check, and progress start adds approval and motor-off.
     */
    private suspend fun checkDrillPreconditions(
        machineKey: MachineKey,
        preconditionOrigin: FirmwarePreconditionOrigin,
    ) {
        checkAttachedBatteryPrecondition(machineKey)
        checkActiveToolPrecondition(machineKey)
        if (preconditionOrigin == FirmwarePreconditionOrigin.FirmwareInitialization) {
            checkPermanentLightingPrecondition(machineKey)
        } else if (preconditionOrigin == FirmwarePreconditionOrigin.FirmwareProgressStarted) {
            checkApprovedConnectivityPrecondition(machineKey)
            checkMotorOffPrecondition(machineKey)
        }
    }

    /**
     * The motor-off check runs before the battery and approval checks, so a running motor is
     * reported even when the other checks would also fail.
     */
    private suspend fun checkCscSysPreconditions(machineKey: MachineKey) {
        checkMotorOffPrecondition(machineKey)
        checkAttachedBatteryPrecondition(machineKey)
        checkApprovedConnectivityPrecondition(machineKey)
    }

    /**
     * Same order as the CSC system check: motor, battery, then connection approval.
     */
    private suspend fun checkCtcPreconditions(machineKey: MachineKey) {
        checkMotorOffPrecondition(machineKey)
        checkAttachedBatteryPrecondition(machineKey)
        checkApprovedConnectivityPrecondition(machineKey)
    }

    /**
     * Uses the supplied device state to judge idleness, then requires an approved connection.
     */
    private fun checkCtEiPreconditions(machineKey: MachineKey, deviceState: DeviceState?) {
        checkMotorOffPrecondition(machineKey, deviceState)
        checkApprovedConnectivityPrecondition(machineKey)
    }

    private fun checkDlsModulePreconditions(machineKey: MachineKey) {
        checkApprovedConnectivityPrecondition(machineKey)
    }

    /**
     * Checks are skipped only when the origin is Connect and the flag computed below is true;
     * every other combination runs motor-off and then approval.
     */
    private fun checkCtCompactV2Preconditions(
        machineKey: MachineKey,
        origin: FirmwarePreconditionOrigin,
        deviceState: DeviceState?,
    ) {
        val advertisement = advertisementProvider.get(machineKey)

        // For example, Connect with an OpenlyConnectable or missing advertisement gives false
        // here, so both checks still run, while Connect with Connectable or NotConnectable skips
        // them.
        val isConnectable = when (advertisement?.connectability) {
            AdvertisementConnectability.Connectable -> true
            AdvertisementConnectability.NotConnectable -> true
            AdvertisementConnectability.OpenlyConnectable -> false
            null -> false
        }

        if (origin != FirmwarePreconditionOrigin.Connect || !isConnectable) {
            checkMotorOffPrecondition(machineKey, deviceState)
            checkApprovedConnectivityPrecondition(machineKey)
        }
    }

    private fun checkPlanexPreconditions(machineKey: MachineKey) {
        checkMotorOffPrecondition(machineKey)
        checkApprovedConnectivityPrecondition(machineKey)
    }

    /**
     * Connection approval is needed for any origin; motor-off is added only once firmware progress
     * has started.
     */
    private fun checkExoPreconditions(machineKey: MachineKey, origin: FirmwarePreconditionOrigin) {
        checkApprovedConnectivityPrecondition(machineKey)
        if (origin == FirmwarePreconditionOrigin.FirmwareProgressStarted) {
            checkMotorOffPrecondition(machineKey)
        }
    }

    /**
     * Delegates the decision to the injected predicate, so what counts as approved is set by
     * whoever builds this use case.
     */
    private fun checkApprovedConnectivityPrecondition(machineKey: MachineKey) {
        if (!hasApprovedConnection(machineKey)) {
            throw FirmwareUpdateException.Precondition.ApprovedConnectivity
        }
    }

    /**
     * Does nothing for any origin other than FirmwareProgressStarted.
     */
    private fun checkDetachedBatteryPrecondition(machineKey: MachineKey, origin: FirmwarePreconditionOrigin) {
        if (origin == FirmwarePreconditionOrigin.FirmwareProgressStarted) {
            if (!detachBatteryUseCase.isDetached(machineKey)) {
                throw FirmwareUpdateException.Precondition.DetachedBattery
            }
        }
    }

    /**
     * True only when the advertisement for the key is a BatteryV2 and reports itself attached and
     * active; any other advertisement type or no advertisement gives false.
     */
    private fun isActive(key: MachineKey): Boolean {
        return (advertisementProvider.get(key) as? BatteryPackAdvertisement.BatteryV2)?.isAttachedAndActive() == true
    }

    private fun checkActiveToolPrecondition(machineKey: MachineKey) {
        if (!isActive(machineKey)) {
            throw FirmwareUpdateException.Precondition.InactiveTool
        }
    }

    /**
     * Three cases by advertisement: an attached BatteryV2 is validated, a generic power tool whose
     * main controller is a CT device is accepted without validation, and anything else fails.
     */
    private suspend fun checkAttachedBatteryPrecondition(machineKey: MachineKey) {
        val advertisement = advertisementProvider.get(machineKey)
        val attached = advertisement as? BatteryPackAdvertisement.BatteryV2
        val genericDrillAdvertisement = advertisement as? GenericPowerToolAdvertisement
        val genericDrillMainControllerAdvertisement =
            genericDrillAdvertisement?.mainControllerAdvertisement as? GenericPowerToolMainControllerAdvertisement.CtDevice

        // The battery's machine is looked up by the battery's own key id and, if found, stored
        // under the tool's key before validation, so it is recorded even when validation then
        // throws.
        if (attached != null && attached.isAttached()) {
            val machine = provideMachineUseCase.getMachine(attached.machineKey.id)
            machine?.let { AttachedBatteryValidationState.addAttachedBattery(machineKey, it) }
            if (!batteryValidationUseCase.isBatteryValid(machine).isValid) {
                throw FirmwareUpdateException.Precondition.AttachedBattery
            }
        } else if (genericDrillMainControllerAdvertisement != null) {
            // A CT device main controller is resolved through the power tool's own machine key
            val machine = provideMachineUseCase.getMachine(genericDrillAdvertisement!!.machineKey.id)
            // A machine that cannot be found is not recorded, and the check still passes.
            machine?.let { AttachedBatteryValidationState.addAttachedBattery(machineKey, it) }
        } else {
            // Covers no advertisement, a BatteryV2 that is not attached, and power tools whose
            // main controller is not a CT device.
            throw FirmwareUpdateException.Precondition.AttachedBattery
        }
    }

    /**
     * deviceState defaults to null, so callers without a state leave the idle decision to the
     * busy-state use case alone.
     */
    private fun checkMotorOffPrecondition(machineKey: MachineKey, deviceState: DeviceState? = null) {
        if (!busyStateUseCase.isIdle(machineKey, deviceState)) {
            throw FirmwareUpdateException.Precondition.MotorOn
        }
    }

    /**
     * Reached only from the drill check when the origin is FirmwareInitialization.
     */
    private fun checkPermanentLightingPrecondition(machineKey: MachineKey) {
        if (!permanentLightingUseCase.isPermanentLightingAccessible(machineKey)) {
            throw FirmwareUpdateException.Precondition.TurnOnLighting
        }
    }
}
