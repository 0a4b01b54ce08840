/*
 * Represents a whole part plus a Fraction, and adds, compares, ranges and prints such values.
 * Addition turns both operands into improper fractions, sums them with Fraction.plus and splits
 * the result back into a whole part and a remainder. compareTo orders by whole part first, and
 * rangeTo relies on it to stop its stepping loop. A zero denominator is read as no fractional
 * part.
 */
package com.vellavik.multiplatform.utils.math

import kotlin.math.abs
import kotlin.math.sign

data class MixedNumber(val integer: Int, val fraction: Fraction) {
    val numerator = fraction.numerator
    val denominator = fraction.denominator

    /**
     * Joins sign, whole part and fraction with a hyphen, e.g. MixedNumber(-2, 1, 3) gives
     * "-2-1/3"; a minus on any of the three parts marks the whole value negative.
     */
    val text: String get() {
        val fractionText = if (numerator == 0 && denominator == 0) null
            else "${abs(numerator)}/${abs(denominator)}"
        val prefix = if (integer < 0 || numerator < 0 || denominator < 0) "-" else ""

        return if (integer != 0 && fractionText != null) "$prefix${abs(integer)}-$fractionText"
        else if (integer != 0) "$prefix${abs(integer)}"
        else if (fractionText != null) "$prefix$fractionText"
        else "0"
    }

    operator fun plus(other: MixedNumber): MixedNumber {
        val improper = calculateImproperFraction(first = this, second = other)

        if (improper.numerator == 0 || improper.denominator == 0) return MixedNumber(improper.numerator, Fraction.zero)

        // For 1-1/2 + 1-3/4 the improper sum is 13/4, giving remainder 1/4 and whole part 3.
        val numerator = if (improper.numerator % improper.denominator == 0) Fraction.zero
                        else Fraction(improper.numerator % improper.denominator, improper.denominator)
        val integer = (improper.numerator / abs(improper.denominator))

        return MixedNumber(integer, numerator)
    }

    private fun calculateImproperFraction(first: MixedNumber, second: MixedNumber): Fraction {
        // Numerator of 0 can cause issue while 0 Denominator should be 1 for simplicity
        val firstDenominator = if (first.denominator == 0) 1 else first.denominator

        // Define positive/negative assuming that negative applies to the integer part if any
        val firstPolarity = first.integer.sign.takeIf { it != 0 } // Fist try the integer part
            ?: first.numerator.sign.takeIf { it != 0 } // Use the nominator alternatively
            ?: 1

        // The chosen sign goes only on the numerator; e.g. integer 1 with 1/2 becomes 3/2.
        val firstFraction = (abs(first.integer * firstDenominator) + abs(first.numerator)).let { Fraction(it * firstPolarity, firstDenominator) }

        val secondDenominator = if (second.denominator == 0) 1 else second.denominator

        val secondPolarity = second.integer.sign.takeIf { it != 0 }
            ?: second.numerator.sign.takeIf { it != 0 }
            ?: 1

        val secondFraction = (abs(second.integer * secondDenominator) + abs(second.numerator)).let { Fraction(it * secondPolarity, secondDenominator) }

        return firstFraction + secondFraction
    }

    operator fun compareTo(other: MixedNumber): Int {
        when {
            this.integer > other.integer -> return 1

            this.integer < other.integer -> return -1

            else -> {
                // Reached only for equal whole parts; the fractional parts are compared as
                // doubles.
                val thisPercent = this.numerator.toDouble() / abs(if (this.denominator == 0) 1 else this.denominator)
                val otherPercent = other.numerator.toDouble() / abs(if (other.denominator == 0) 1 else other.denominator)

                return thisPercent.compareTo(otherPercent)
            }
        }
    }

    fun rangeTo(max: MixedNumber, step: MixedNumber): List<MixedNumber> {
        val result = mutableListOf(this)

        // The last element is the first one not below max, so it may pass max; 0 to 1 with step
        // 1/2 gives 0, 1/2, 1.
        while(result.last() < max) result.add(result.last() + step)

        return result
    }

    override fun toString(): String = text
}
