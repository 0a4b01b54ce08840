/*
 * Combines a whole-number wheel and a fractional wheel into one Double by joining the string forms
 * of their current values with a dot. When the pre-decimal wheel changes, the post-decimal wheel's
 * allowed and full lists are rebuilt for the new whole part before the combined value is
 * recomputed. A post-decimal change only recomputes. The changeFocus method keeps currentFocus and
 * each wheel's own focus flag in step.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.vellavik.multiplatform.feature.tool.settings.csc.CscSysUnitValueCalculator

class CommonWheelGroupState(
    val minValue: Double,
    val maxValue: Double,
    val minAllowedValue: Double,
    val maxAllowedValue: Double,
    val preDecimalWheelState: CommonWheelState,
    val postDecimalWheelState: CommonWheelState
) {
    /**
     * Set once at construction from the wheels' values, for example "12" and "5" give 12.5. After
     * that it changes only through the two change handlers.
     */
    var currentValue by mutableStateOf(
        ("${preDecimalWheelState.currentValue}." +
                postDecimalWheelState.currentValue).toDouble()
    )
        private set

    var currentFocus by mutableStateOf(WheelGroupFocus.PreDecimal)
        private set

    /**
     * Each wheel is focused only when the given focus names it.
     */
    suspend fun changeFocus(focus: WheelGroupFocus) {
        currentFocus = focus
        preDecimalWheelState.setFocus(focus == WheelGroupFocus.PreDecimal)
        postDecimalWheelState.setFocus(focus == WheelGroupFocus.PostDecimal)
    }

    suspend fun onPreDecimalValueChange(value: String, valueStabilizing: Boolean) {
        // The lists are rebuilt only once the value has stopped stabilizing, so intermediate
        // scroll values do not rebuild them.
        if (!valueStabilizing) {
            // The post-decimal lists depend on the selected pre-decimal value
            val oneDecimalValueStr = "$value.0"
            // The allowed list uses the allowed bounds, while the full list below uses the full
            // min/max bounds.
            postDecimalWheelState.setAllowedValueList(
                CscSysUnitValueCalculator.calculatePostDecimalValueList(
                    minAllowedValue, maxAllowedValue, oneDecimalValueStr.toDouble()
                )
            )
            postDecimalWheelState.setFullValueList(
                CscSysUnitValueCalculator.calculatePostDecimalValueList(
                    minValue, maxValue, oneDecimalValueStr.toDouble()
                )
            )
        }
        // This is read back from the wheel states rather than built from the value argument.
        currentValue =
            ("${preDecimalWheelState.currentValue}." +
                    postDecimalWheelState.currentValue).toDouble()
    }

    /**
     * The value is rebuilt from both wheels' current values in the same way as for a pre-decimal
     * change.
     */
    suspend fun onPostDecimalValueChange(value: String, valueStabilizing: Boolean) {
        currentValue =
            ("${preDecimalWheelState.currentValue}." +
                    postDecimalWheelState.currentValue).toDouble()
    }
}
