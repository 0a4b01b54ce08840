/*
 * Holds an integer numerator and denominator and adds two such values by scaling both to their
 * least common denominator and then dividing out the greatest common divisor; the companion's 0/0
 * value acts as zero, so adding it returns the other operand unchanged.
 */
package com.vellavik.multiplatform.utils.math

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Summarizes the utility to handle fractions properly
 *
 */

data class Fraction(val numerator: Int, val denominator: Int) {
    operator fun plus(other: Fraction): Fraction {
        if (numerator == 0 || denominator == 0) return other
        else if (other.numerator == 0 || other.denominator == 0) return this

        // For 1/6 + 1/4 the multiple is 6*4/2 = 12, the factors become 2 and 3, and a divisor of 1
        // leaves the sum as 5/12.
        val leastCommonDenominator = denominator.leastCommonMultiple(other.denominator)
        // The factors are always positive
        val thisMultiplicator = (leastCommonDenominator / denominator).absoluteValue
        val otherMultiplicator = (leastCommonDenominator / other.denominator).absoluteValue

        // Avoid 2 negative numbers resulting in positive denominator
        val newNumerator = (numerator * thisMultiplicator) + (other.numerator * otherMultiplicator)
        // The denominator takes the numerator's sign, so 1/2 + -3/4 yields -1/-4.
        val newDenominator = (denominator * thisMultiplicator).let {
            if (it.sign != newNumerator.sign) it * -1 else it
        }

        if (newNumerator == 0 || newDenominator == 0) return zero

        // Simplify the resulting fraction;
        val greatestCommonDivisor = newNumerator.greatestCommonDivisor(newDenominator).absoluteValue

        return Fraction(numerator = newNumerator/greatestCommonDivisor, denominator = newDenominator/greatestCommonDivisor)
    }

    private fun Int.leastCommonMultiple(other: Int) = this * other / this.greatestCommonDivisor(other)

    /**
     * Euclid's algorithm; the result's sign follows the inputs, which is why callers take its
     * absolute value.
     */
    private tailrec fun Int.greatestCommonDivisor(other: Int): Int = if (other == 0) this else other.greatestCommonDivisor(this % other)

    companion object {
        val zero = Fraction(0, 0)
    }
}
