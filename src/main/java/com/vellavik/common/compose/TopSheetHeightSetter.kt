/*
 * A callback that stores each reported height as the measurements' topSheetHeight.
 */
package com.vellavik.common.compose

class TopSheetHeightSetter(
    private val scaffoldMeasurements: CommonScaffoldMeasurements,
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        scaffoldMeasurements.topSheetHeight = height
    }
}
