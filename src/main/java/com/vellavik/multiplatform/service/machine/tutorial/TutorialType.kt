/*
 * Enumerates the tutorial kinds, each paired with a lowercase snake_case tutorialName string.
 */
package com.vellavik.multiplatform.service.machine.tutorial

import kotlinx.serialization.Serializable

/**
 * With no SerialName on the constants, kotlinx serialization writes and reads the constant name,
 * so JSON must hold WaterLevel, not water_level.
 */
@Serializable
enum class TutorialType(val tutorialName: String) {
    /**
     * Fallback chosen when a stored type is null or matches no constant name.
     */
    Unknown("unknown"),
    Handling("handling_tips"),
    Charging("charging"),
    WaterLevel("water_level"),
    Fuse("fuse"),
    Temperature("temperature"),
    Assemble("assemble"),
    AttachHoseClip("attach_hose_clip"),
    LedDisplay("led_display"),
    LightControl("light_setting"),
    SuctionSetting("suction_settings"),
    SuitableVacuum("suitable_vacuum"),
    Maintenance("maintenance"),
    MotorOverload("error_motor_overload"),
    AcVoltage("error_ac_voltage"),
    Fan("error_fan"),
    Electronics("error_electronics"),
    RestartProtection("restart_protection"),
    LeftMode("left_mode"),
    Kickback("kickback_stop"),
    Attachments("attachments"),
    /**
     * Constant and tutorialName can differ widely; stored and serialized forms use
     * WorkAppConnection, not pairing.
     */
    WorkAppConnection("pairing"),
    RemoteControlConnection("remote_control_connection"),
    MSignal("m_signal"),
    MSignalAcoustic("warn_signal_acoustic"),
    FilterChange("filter_change"),
    ChangingBlade("changing_blade"),
    Cleaning("cleaning"),
    Calibration("calibration"),
    Positioning("positioning"),
    Transportation("transportation"),
    Fitting("fitting"),
    ControlUnit("control_unit"),
    UnpackingPacking("unpacking_packing"),
    RestMode("rest_mode"),
    ArmSupport("arm_support"),
    Materials("materials");
}
