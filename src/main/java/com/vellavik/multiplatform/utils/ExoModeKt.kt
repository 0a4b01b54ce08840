@file:JvmName("ExoModeKt")

package com.vellavik.multiplatform.utils

import com.vellavik.fmpprotobuf.scheme.ExoPreset
import com.vellavik.fmpprotobuf.scheme.ExoPresetLevel

/**
 * Creates the mode of the exoskeleton based on the given preset list.
 */
fun ExoMode(presetList: List<ExoPreset>): ExoMode? {
    // modes are configured in the custom preset program.
    val customPreset = presetList.find { it.preset_level == ExoPresetLevel.EXO_PRESET_LEVEL_CUSTOM }
        ?: return null
    // The order of checks decides ties: a disabled left arm wins over every other setting, and
    // only the right arm rest angle decides between the rest modes.
    return if (customPreset.left_arm_disable?.value_ == true) {
        // right arm supported, left arm disabled
        ExoMode.RightArmSupport
    } else if (customPreset.right_arm_disable?.value_ == true) {
        // left arm supported, right arm disabled
        ExoMode.LeftArmSupport
    } else if (customPreset.right_arm_angle_rest?.value_ == 0) {
        // the rest position is set full flexible
        ExoMode.FlexRest
    } else if (customPreset.right_arm_angle_rest?.value_ == 100) {
        // the rest position is set full fixed
        ExoMode.FixRest
    } else null
}
