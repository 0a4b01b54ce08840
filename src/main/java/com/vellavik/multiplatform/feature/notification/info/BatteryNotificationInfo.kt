/*
 * Wraps a single battery temperature condition as a notification info value.
 */
package com.vellavik.multiplatform.feature.notification.info

import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BatteryTemperatureCondition

data class BatteryNotificationInfo(
    val temperatureCondition: BatteryTemperatureCondition
)
