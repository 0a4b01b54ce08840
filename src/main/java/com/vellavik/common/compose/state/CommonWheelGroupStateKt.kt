/*
 * Creates and remembers a CommonWheelGroupState for a composition. Its default wheels are built
 * from the value bounds and a starting decimalValue. The allowed bounds default to the full
 * bounds. The default wheels start with the pre-decimal wheel focused.
 */
@file:JvmName("CommonWheelGroupStateKt")

package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vellavik.multiplatform.feature.tool.settings.csc.CscSysUnitValueCalculator

/**
 * The pre-decimal wheel gets the first component of calculateDecimalValue and the post-decimal
 * wheel gets the second. The post-decimal lists are computed for decimalValue itself.
 */
@Composable
fun rememberWheelGroupState(
    minValue: Double,
    maxValue: Double,
    minAllowedValue: Double = minValue,
    maxAllowedValue: Double = maxValue,
    decimalValue: Double = 0.0,
    preDecimalWheelState: CommonWheelState = rememberWheelState(
        fullValueList = CscSysUnitValueCalculator.calculatePreDecimalValueList(minValue, maxValue),
        allowedValueList = CscSysUnitValueCalculator.calculatePreDecimalValueList(
            minAllowedValue, maxAllowedValue
        ),
        value = CscSysUnitValueCalculator.calculateDecimalValue(decimalValue).first,
        focus = true
    ),
    postDecimalWheelState: CommonWheelState = rememberWheelState(
        fullValueList = CscSysUnitValueCalculator.calculatePostDecimalValueList(
            minValue, maxValue, decimalValue
        ),
        allowedValueList = CscSysUnitValueCalculator.calculatePostDecimalValueList(
            minAllowedValue, maxAllowedValue, decimalValue
        ),
        value = CscSysUnitValueCalculator.calculateDecimalValue(decimalValue).second,
        focus = false
    )
): CommonWheelGroupState = remember {
    // Because remember has no keys, the group is built on first composition and kept. Later
    // changes to the bounds or wheels do not rebuild it.
    CommonWheelGroupState(
        minValue, maxValue, minAllowedValue, maxAllowedValue, preDecimalWheelState,
        postDecimalWheelState
    )
}
