/*
 * Rounds a Double to a given number of decimal places.
 */
@file:JvmName("LegacyCartItemEventKt")

package com.vellavik.multiplatform.feature.ecommerce

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * With precision 2, 2.3456 becomes 234.56, which rounds to 235, giving 2.35.
 */
internal fun Double.roundTo(precision: Int): Double {
    val multiplier = 10.0.pow(precision)
    return (this * multiplier).roundToInt() / multiplier
}
