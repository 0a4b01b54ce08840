/*
 * Builds MixedNumber values from three integers or from text in the form that MixedNumber.text
 * produces.
 */
package com.vellavik.multiplatform.utils.math

fun MixedNumber(integer: Int, numerator: Int, denominator: Int): MixedNumber = MixedNumber(integer, Fraction(numerator, denominator))
fun MixedNumber(text: String): MixedNumber {
    val polarity = if (text[0] == '-') -1 else 1

    // Only digit runs are kept and a leading minus negates each of them, so "-2-1/3" yields -2,
    // -1, -3.
    val parts = text.split("\\D".toRegex()).filter { it.isNotEmpty() }.map { it.toInt() * polarity }

    val (integer, numerator, denominator) = when(parts.size) {
        1 -> Triple(parts[0], 0, 0)
        2 -> Triple(0, parts[0], parts[1])
        3 -> Triple(parts[0], parts[1], parts[2])
        else -> error("Invalid MixedNumber text: $text")
    }

    return MixedNumber(integer, numerator, denominator)
}
