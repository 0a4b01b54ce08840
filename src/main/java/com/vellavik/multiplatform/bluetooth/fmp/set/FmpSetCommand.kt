/*
 * Models each settable device feature as a command object holding two setters, one per protocol
 * version, that both yield the same result type T. A command keeps no state beyond these two
 * setters, so the holder of a command picks the version and calls its suspend set with a
 * messenger. Because the interface is sealed, a when over its subclasses is exhaustive. Only
 * FmpIdentify, FmpIotEnabled and FmpRebootToBootloader have a working V1 setter; every other
 * command puts SetNoOp there.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.fmpprotobuf.scheme.FwUpdatePrepare
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.utils.ExoMode
import com.vellavik.multiplatform.utils.NativeResult

/**
 * T is what set returns: NativeResult<Boolean> for FmpIotEnabled, Empty for the three
 * firmware-update commands and FmpResponse for the rest.
 */
sealed interface FmpSetCommand<T> {
    /**
     * Both setters accept the base FmpMessenger; each subclass narrows the declared type to its
     * concrete setter class.
     */
    val setterV1: FmpSetter<T, FmpMessenger>
    val setterV2: FmpSetter<T, FmpMessenger>

    class FmpExoMode(exoMode: ExoMode) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetExoModeV2 = SetExoModeV2(exoMode)

        // SetNoOp receives the runtime class of the command under construction, here FmpExoMode;
        // every command without a V1 setter repeats this pattern.
        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * The caller-chosen address reaches only the V2 setter; V1 gets just enable and the duration,
     * which is 30 seconds when omitted.
     */
    class FmpIdentify(
        address: FmpAddress,
        enable: Boolean,
        durationInSeconds: Int = 30,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetIdentifyV2 =
            SetIdentifyV2(address, enable, durationInSeconds)

        override val setterV1: SetIdentifyV1 =
            SetIdentifyV1(enable, durationInSeconds)
    }

    /**
     * lastKnownIotMode may be null and goes unchanged to both setters.
     */
    class FmpIotEnabled(
        lastKnownIotMode: Boolean?,
    ) : FmpSetCommand<NativeResult<Boolean>> {
        override val setterV2: SetIotEnabledV2 =
            SetIotEnabledV2(lastKnownIotMode)

        override val setterV1: SetIotEnabledV1 =
            SetIotEnabledV1(lastKnownIotMode)
    }

    /**
     * Both versions are real here: V2 is fixed to FmpAddress.BluetoothController, while V1 takes
     * no arguments.
     */
    class FmpRebootToBootloader : FmpSetCommand<FmpResponse> {
        override val setterV2: SetRebootToBootloaderV2 =
            SetRebootToBootloaderV2(FmpAddress.BluetoothController)

        override val setterV1: SetRebootToBootloaderV1 =
            SetRebootToBootloaderV1()
    }

    class FmpBleConnectionControls : FmpSetCommand<FmpResponse> {
        override val setterV2: SetBleConnectionControlsV2 =
            SetBleConnectionControlsV2()

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * Constructor parameters are not properties, so they live on only inside setterV2; no V1 path
     * exists.
     */
    class FmpFirmwareUpdatePrepare(
        address: FmpAddress,
        partNumber: Int,
        applicationVersion: Int,
        firmwareImageList: List<FwUpdatePrepare.Image>,
    ) : FmpSetCommand<Empty> {
        override val setterV2: SetFirmwareUpdatePrepareV2 =
            SetFirmwareUpdatePrepareV2(
                address,
                partNumber,
                applicationVersion,
                firmwareImageList,
            )

        override val setterV1: SetNoOp<Empty, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * The timeout and the caller-chosen address go only to the V2 setter.
     */
    class FmpFirmwareUpdateApply(
        address: FmpAddress,
        receiveRequestTimeoutS: Long
    ) : FmpSetCommand<Empty> {
        override val setterV2: SetFirmwareUpdateApplyV2 =
            SetFirmwareUpdateApplyV2(address, receiveRequestTimeoutS)

        override val setterV1: SetNoOp<Empty, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpFirmwareUpdateCancel(
        address: FmpAddress
    ) : FmpSetCommand<Empty> {
        override val setterV2: SetFirmwareUpdateCancelV2 =
            SetFirmwareUpdateCancelV2(address)

        override val setterV1: SetNoOp<Empty, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpTimestamp() : FmpSetCommand<FmpResponse> {
        override val setterV2: SetTimestampV2 =
            SetTimestampV2()

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * From here to the end, each command fixes its target instead of taking one:
     * FmpAddress.MainMachineController, except FmpSocketModeAuto and FmpWakeUp, which use
     * FmpAddress.BluetoothController.
     */
    class FmpLeftHandedMode(activate: Boolean) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetLeftHandedModeV2 =
            SetLeftHandedModeV2(FmpAddress.MainMachineController, activate)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpSocketModeAuto(
        socketModeAuto: Boolean,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetSocketModeAutoV2 =
            SetSocketModeAutoV2(FmpAddress.BluetoothController, socketModeAuto)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * The V2 setter sends this flag inside a light-control message; see SetActivateWorkLightV2.
     */
    class FmpActivateWorkLight(
        activate: Boolean,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetActivateWorkLightV2 =
            SetActivateWorkLightV2(FmpAddress.MainMachineController, activate)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * seconds passes through with no range check at this level, so a negative value reaches the
     * setter unchanged.
     */
    class FmpPermanentLighting(
        seconds: Int,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetPermanentLightingV2 =
            SetPermanentLightingV2(FmpAddress.MainMachineController, seconds)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * The V2 setter writes this value into the auto-clean interval field of a device-config
     * message.
     */
    class FmpAutoCleanInterval(
        seconds: Int,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetAutoCleanIntervalV2 =
            SetAutoCleanIntervalV2(FmpAddress.MainMachineController, seconds)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpAutoOff(
        seconds: Int,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetAutoOffV2 =
            SetAutoOffV2(FmpAddress.MainMachineController, seconds)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpLightPersistence(
        seconds: Int,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetLightPersistenceV2 =
            SetLightPersistenceV2(FmpAddress.MainMachineController, seconds)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * Carries dim level and on/off together, whereas FmpWorkLightDim and FmpActivateWorkLight each
     * carry one of the two.
     */
    class FmpWorkLightDimAndActivate(
        dimValue: Int,
        activate: Boolean,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetWorkLightDimAndActivate =
            SetWorkLightDimAndActivate(FmpAddress.MainMachineController, dimValue, activate)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpWorkLightAutoStart(
        activate: Boolean,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetWorkLightAutoStartV2 =
            SetWorkLightAutoStartV2(FmpAddress.MainMachineController, activate)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpWakeUp : FmpSetCommand<FmpResponse> {
        override val setterV2: SetWakeUpV2 =
            SetWakeUpV2(FmpAddress.BluetoothController)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    class FmpWorkLightDim(
        dimValue: Int,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetWorkLightDimV2 =
            SetWorkLightDimV2(FmpAddress.MainMachineController, dimValue)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }

    /**
     * The slot number is not range-checked here before it goes to the V2 setter with the blade
     * control.
     */
    class FmpFavoriteSlot(
        slotNumber: Int,
        bladeControl: BladeControlFmp,
    ) : FmpSetCommand<FmpResponse> {
        override val setterV2: SetFavoriteSlotV2 =
            SetFavoriteSlotV2(FmpAddress.MainMachineController, slotNumber, bladeControl)

        override val setterV1: SetNoOp<FmpResponse, FmpMessenger> = SetNoOp(this::class)
    }
}
