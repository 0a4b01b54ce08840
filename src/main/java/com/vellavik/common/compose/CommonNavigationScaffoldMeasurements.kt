/*
 * Groups scaffold size values, all defaulting to zero; only actionBarWidth is fractional.
 */
package com.vellavik.common.compose

data class CommonNavigationScaffoldMeasurements(
    val maxHeight: Int = 0,
    val maxWidth: Int = 0,
    val mainContentHeight: Int = 0,
    val actionBarHeight: Int = 0,
    val actionBarWidth: Float = 0f
)
