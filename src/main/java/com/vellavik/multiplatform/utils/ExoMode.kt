package com.vellavik.multiplatform.utils

/**
 * Enum class representing exoskeleton modes.
 * This class defines different operational modes for an exoskeleton device.
 *
 * Modes:
 * - LeftArmSupport: Mode to support the left arm.
 * - RightArmSupport: Mode to support the right arm.
 * - FlexRest: Mode indicating the exoskeleton is in a flexible resting state.
 * - FixRest: Mode indicating the exoskeleton is in a fixed resting state.
 */
enum class ExoMode {
    /**
     * The order of these constants matters to any code using ordinal values.
     */
    LeftArmSupport,
    RightArmSupport,
    FlexRest,
    FixRest
}
