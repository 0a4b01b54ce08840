/*
 * Turns an ExoMode into one exo_config request for the main machine controller, sends it and
 * returns the messenger's response. Each mode has its own builder that sets the arm-disable and
 * rest flags. The builders share the fixed presetLevel and address fields, and the two rest modes
 * also set both rest angles.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.ExoPreset
import com.vellavik.fmpprotobuf.scheme.ExoPresetLevel
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.utils.ExoMode

// 设置外骨骼模式
class SetExoModeV2(
    private val exoMode: ExoMode
) : FmpSetter<FmpResponse, FmpMessenger> {

    /**
     * This is the custom level for every mode, so callers cannot pick a preset.
     */
    private val presetLevel: ExoPresetLevel = ExoPresetLevel.EXO_PRESET_LEVEL_CUSTOM
    /**
     * There is no address parameter, so these requests always go to the main machine controller.
     */
    private val address = FmpAddress.MainMachineController

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        // The when has no else branch, so it covers every ExoMode value, and a new value would not
        // compile until it is handled here.
        return when (exoMode) {
            ExoMode.LeftArmSupport -> messenger.call(LeftArmSupportRequest())
            ExoMode.RightArmSupport -> messenger.call(RightArmSupportRequest())
            ExoMode.FlexRest -> messenger.call(FlexRestRequest())
            ExoMode.FixRest -> messenger.call(FixRestRequest())
        }
    }

    /**
     * Disables the right arm, keeps the left one enabled and turns rest mode off.
     */
    private fun LeftArmSupportRequest(): FmpRequest {
        return FmpRequest.of(address) {
            copy(
                exo_config = ExoPreset(
                    preset_level = presetLevel,
                    right_arm_disable = true.toBoolValue(),
                    left_arm_disable = false.toBoolValue(),
                    rest_mode_active = false.toBoolValue(),
                )
            )
        }
    }

    /**
     * This mirrors the left case: the left arm is disabled and the right stays enabled.
     */
    private fun RightArmSupportRequest(): FmpRequest {
        return FmpRequest.of(address) {
            copy(
                exo_config = ExoPreset(
                    preset_level = presetLevel,
                    right_arm_disable = false.toBoolValue(),
                    left_arm_disable = true.toBoolValue(),
                    rest_mode_active = false.toBoolValue(),
                )
            )
        }
    }

    /**
     * Both arms stay enabled with rest mode on and both rest angles at 0; only the angles differ
     * from FixRestRequest.
     */
    private fun FlexRestRequest(): FmpRequest {
        return FmpRequest.of(address) {
            copy(
                exo_config = ExoPreset(
                    preset_level = presetLevel,
                    right_arm_disable = false.toBoolValue(),
                    left_arm_disable = false.toBoolValue(),
                    rest_mode_active = true.toBoolValue(),
                    left_arm_angle_rest = 0.toUIntValue(),
                    right_arm_angle_rest = 0.toUIntValue(),
                )
            )
        }
    }

    /**
     * Sets the same flags as FlexRestRequest, but both rest angles are 100.
     */
    private fun FixRestRequest(): FmpRequest {
        return FmpRequest.of(address) {
            copy(
                exo_config = ExoPreset(
                    preset_level = presetLevel,
                    right_arm_disable = false.toBoolValue(),
                    left_arm_disable = false.toBoolValue(),
                    rest_mode_active = true.toBoolValue(),
                    left_arm_angle_rest = 100.toUIntValue(),
                    right_arm_angle_rest = 100.toUIntValue(),
                )
            )
        }
    }
}
