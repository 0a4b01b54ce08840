/*
 * Builds the digit lists for a value picker that shows a whole-number part and one decimal digit,
 * bounded by a minimum and a maximum.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import kotlin.math.truncate

object CscSysUnitValueCalculator {
    /**
     * Splits the value's text form at the dot, giving whole and decimal parts: 12.5 gives ("12",
     * "5") and 3.0 gives ("3", "0").
     */
    fun calculateDecimalValue(
        value: Double
    ): Pair<String, String> {
        val list = value
            .toString()
            .split(".")
        return list[0] to list[1]
    }

    /**
     * Each bound is truncated toward zero, so min -2.7 and max 3.4 give "-2" through "3".
     */
    fun calculatePreDecimalValueList(minValue: Double, maxValue: Double): List<String> {
        return (truncate(minValue).toInt()..truncate(maxValue).toInt()).map { it.toString() }
    }

    fun calculatePostDecimalValueList(
        minValue: Double,
        maxValue: Double,
        currentValue: Double
    ): List<String> {
        // Whole-number part of the current value as text, sign included, so -1.8 gives "-1".
        val firstReference = currentValue
            .toString()
            .split(".")[0]
        val minDecimalInt = calculateDecimalValue(minValue).second.toInt()
        val maxDecimalInt = calculateDecimalValue(maxValue).second.toInt()
        // The min checks come first, so when min and max share the whole-number part the min
        // branch is chosen. With min 1.3 and max 4.6, current 1.8 gives 3..9, current 4.2 gives
        // 0..6 and current 2.5 gives 0..9. Negative bounds flip the side: max -1.6 with current
        // -1.8 gives 6..9.
        val range = when {
            //same integer part as min; min >= 0.0
            truncate(minValue) == firstReference.toDouble() && minValue >= 0.0 -> minDecimalInt..9
            //same integer part as min; min < 0.0
            truncate(minValue) == firstReference.toDouble() && minValue < 0.0 -> 0..minDecimalInt
            //same integer part as max; max < 0.0
            truncate(maxValue) == firstReference.toDouble() && maxValue < 0.0 -> maxDecimalInt..9
            //same integer part as max; max >= 0.0
            truncate(maxValue) == firstReference.toDouble() && maxValue >= 0.0 -> 0..maxDecimalInt
            //current value outside of min/max
            currentValue > maxValue -> return emptyList()
            // Reached only when the whole-number part matches neither bound.
            currentValue < minValue -> return emptyList()
            else -> 0..9
        }
        return range.map { it.toString() }
    }
}
