/*
 * Turns a LevelByte into a BatterySlotCondition. A non-null numeric level always wins as Detailed;
 * otherwise the status code picks a simple level or a slot state, and an unlisted code gives null.
 */
package com.vellavik.multiplatform.bluetooth.advertisements.parsing

fun BatterySlotCondition(
    batterySlotLevelByte: LevelByte,
): BatterySlotCondition? = batterySlotLevelByte.level?.let { BatterySlotCondition.Level.Detailed(it) }
    ?: when (batterySlotLevelByte.statusLevel) {
        BATTERY_LEVEL_SUFFICIENT -> BatterySlotCondition.Level.Simple(SimpleBatteryLevel.Sufficient)
        BATTERY_LEVEL_LOW -> BatterySlotCondition.Level.Simple(SimpleBatteryLevel.Low)
        BATTERY_LEVEL_EMPTY -> BatterySlotCondition.Level.Simple(SimpleBatteryLevel.Empty)
        NO_BATTERY_SLOT -> BatterySlotCondition.NoSlot
        BATTERY_NOT_ATTACHED -> BatterySlotCondition.NotAttached
        BATTERY_INCOMPATIBLE -> BatterySlotCondition.BatteryIncompatible
        BATTERY_TOO_HOT -> BatterySlotCondition.TooHot
        BATTERY_TOO_COLD -> BatterySlotCondition.TooCold
        else -> null
    }

/**
 * Status codes span 0x65 to 0x6C, so 0x64 or 0x6D, for example, match none and yield null.
 */
private const val BATTERY_LEVEL_SUFFICIENT = 0x67
private const val BATTERY_LEVEL_LOW = 0x68
private const val BATTERY_LEVEL_EMPTY = 0x69
private const val NO_BATTERY_SLOT = 0x65
private const val BATTERY_NOT_ATTACHED = 0x66
private const val BATTERY_INCOMPATIBLE = 0x6A
private const val BATTERY_TOO_HOT = 0x6B
private const val BATTERY_TOO_COLD = 0x6C

/**
 * A null value counts as not low, while any value up to 15, negatives included, counts as low.
 */
val Int?.batteryLow: Boolean get() = this != null && this <= 15
