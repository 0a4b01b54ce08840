/*
 * Models blade height and angle readings exchanged as a protobuf BladeControl message, in either
 * millimeter or inch form. The top-level factory functions choose the subtype from the message's
 * height unit or from a stored favorite slot. The companion factories split decimal values into
 * whole and fractional integer fields. Angle decoding lives in the base class and is shared by
 * both subtypes. The fractional height encoding depends on supportsInch, so a Millimeter must be
 * built and read with the same flag.
 */
package com.vellavik.multiplatform.bluetooth.fmp.blade_control

import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.utils.math.MixedNumber
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.truncate

sealed class BladeControlFmp {
    abstract val angleBeforeDotDegree: Int
    abstract val angleAfterDotDegree: Int
    abstract val heightUnit: BladeControl.Unit

    data class Millimeter(
        override val heightUnit: BladeControl.Unit = BladeControl.Unit.UNIT_MM,
        val heightBeforeDot: Int,
        val heightAfterDot: Int,
        override val angleBeforeDotDegree: Int,
        override val angleAfterDotDegree: Int,
        val supportsInch: Boolean,
    ) : BladeControlFmp() {
        val height: Double
            get() {
                // The sign is negative if either part is negative, and the magnitudes are added
                // before the sign is applied. This lets values between -1 and 0 keep their sign:
                // before 0 and after -5000 without inch support give -(0 + 0.5) = -0.5.
                val prefix = if (heightBeforeDot >= 0 && heightAfterDot >= 0) 1 else -1
                // Firmware with inch support sends the decimal part in tenths instead of ten-thousandths
                val afterDotDenominator = if (supportsInch) BLADE_CONTROL_HEIGHT_MULTIPLIER_NEW_FIRMWARE else BLADE_CONTROL_HEIGHT_MULTIPLIER
                return prefix * (abs(heightBeforeDot) + abs(heightAfterDot) / afterDotDenominator)
            }

        companion object {
            /**
             * An all-zero reading whose unit is UNIT_NOT_SET rather than UNIT_MM.
             */
            val empty: Millimeter
                get() = Millimeter(heightUnit = BladeControl.Unit.UNIT_NOT_SET, 0, 0, 0, 0, false)
        }
    }

    data class Inch(
        val height: MixedNumber,
        override val angleBeforeDotDegree: Int,
        override val angleAfterDotDegree: Int,
    ) : BladeControlFmp() {
        override val heightUnit: BladeControl.Unit = BladeControl.Unit.UNIT_INCH

        companion object {
            val empty: Inch
                get() = Inch(0, 0, 0, 0, 0)
            /**
             * One sixty-fourth of an inch, in the same integer, numerator and denominator order
             * used by the five-int Inch factory.
             */
            val increment = MixedNumber(0, 1, 64)
        }
    }

    sealed interface PositionType {
        data object Current : PositionType

        class SpecificAngle(val value: Double, val type: SpecificPositionType, val heightUnit: BladeControl.Unit) : PositionType

        class SpecificHeightMillimeter(val value: Double, val type: SpecificPositionType) : PositionType
        class SpecificHeightInch(val value: String, val type: SpecificPositionType) : PositionType
        class GeneralMin(val heightUnit: BladeControl.Unit) : PositionType
        class GeneralMax(val heightUnit: BladeControl.Unit) : PositionType

        enum class SpecificPositionType {
            Min,
            Max
        }
    }

    val angle: Double
        get() {
            // Uses the same sign rule as Millimeter.height, with tenths of a degree. For example,
            // 12 and 5 give 12.5, and -3 and 5 give -3.5.
            val prefix = if (angleBeforeDotDegree >= 0 && angleAfterDotDegree >= 0) 1 else -1
            return prefix * (abs(angleBeforeDotDegree) + abs(angleAfterDotDegree) / BLADE_CONTROL_ANGLE_MULTIPLIER)
        }

    companion object {
        /**
         * Missing optional fields become 0. The message's unit is passed through unchanged, so
         * UNIT_NOT_SET stays UNIT_NOT_SET.
         */
        fun Millimeter(bladeControl: BladeControl, supportsInch: Boolean): Millimeter {
            return Millimeter(
                bladeControl.height_unit,
                bladeControl.height_before_dot_mm?.value_ ?: 0,
                bladeControl.height_after_dot_mm?.value_ ?: 0,
                bladeControl.angle_before_dot_degree?.value_ ?: 0,
                bladeControl.angle_after_dot_degree?.value_ ?: 0,
                supportsInch = supportsInch
            )
        }

        fun Millimeter(height: Double, angle: Double, supportsInch: Boolean): Millimeter {
            val heightBeforeDot = truncate(height).toInt()
            val heightAfterDotDenominator = if (supportsInch) BLADE_CONTROL_HEIGHT_MULTIPLIER_NEW_FIRMWARE else BLADE_CONTROL_HEIGHT_MULTIPLIER
            // The fraction is rounded to four places, scaled and then truncated by toInt. With
            // inch support, 12.75 gives 12 and 7 (0.75 * 10 = 7.5), which reads back as 12.7.
            // Without inch support it gives 12 and 7500. Negative heights give a negative sign on
            // both parts, which matches the sign rule in height.
            val heightAfterDot = (round(height - heightBeforeDot, HEIGHT_AFTER_DOT_PRECISION) * heightAfterDotDenominator).toInt()
            val radiusBeforeDot = truncate(angle).toInt()
            // The angle fraction is rounded to two places and then truncated to tenths. For
            // example, 30.25 gives 30 and 2 (2.5 truncated), so it reads back as 30.2.
            val radiusAfterDot = (round(angle - radiusBeforeDot, ANGLE_AFTER_DOT_PRECISION) * BLADE_CONTROL_ANGLE_MULTIPLIER).toInt()
            return Millimeter(
                heightBeforeDot = heightBeforeDot,
                heightAfterDot = heightAfterDot,
                angleBeforeDotDegree = radiusBeforeDot,
                angleAfterDotDegree = radiusAfterDot,
                supportsInch = supportsInch
            )
        }

        fun Inch(bladeControl: BladeControl): Inch {
            return Inch(
                bladeControl.height_integer_inch?.value_ ?: 0,
                bladeControl.height_numerator_inch?.value_ ?: 0,
                bladeControl.height_denominator_inch?.value_ ?: 0,
                bladeControl.angle_before_dot_degree?.value_ ?: 0,
                bladeControl.angle_after_dot_degree?.value_ ?: 0
            )
        }

        fun Inch(
            heightInteger: Int, heightNumerator: Int, heightDenominator: Int, angleBeforeDotDegree: Int,
            angleAfterDotDegree: Int
        ) = Inch(
            height = MixedNumber(heightInteger, heightNumerator, heightDenominator),
            angleBeforeDotDegree = angleBeforeDotDegree,
            angleAfterDotDegree = angleAfterDotDegree
        )

        /**
         * Splits the angle in the same way as the Millimeter factory. The height text is passed
         * directly to MixedNumber.
         */
        fun Inch(heightText: String, angle: Double): Inch {
            val radiusBeforeDot = truncate(angle).toInt()
            val radiusAfterDot = (round(angle - radiusBeforeDot, ANGLE_AFTER_DOT_PRECISION) * BLADE_CONTROL_ANGLE_MULTIPLIER).toInt()
            return Inch(
                height = MixedNumber(heightText),
                angleBeforeDotDegree = radiusBeforeDot,
                angleAfterDotDegree = radiusAfterDot
            )
        }

        /**
         * These are the divisors for the fractional height and angle fields. The two height values
         * are chosen by supportsInch when encoding and decoding.
         */
        internal const val BLADE_CONTROL_HEIGHT_MULTIPLIER = 10_000.0
        internal const val BLADE_CONTROL_HEIGHT_MULTIPLIER_NEW_FIRMWARE = 10.0
        internal const val BLADE_CONTROL_ANGLE_MULTIPLIER = 10.0
    }
}

private const val ANGLE_AFTER_DOT_PRECISION = 2

private const val HEIGHT_AFTER_DOT_PRECISION = 4

fun BladeControlFmp(bladeControl: BladeControl, supportsInch: Boolean): BladeControlFmp {
    // A message whose unit is not set is decoded as millimeters.
    return when (bladeControl.height_unit) {
        BladeControl.Unit.UNIT_MM,
        BladeControl.Unit.UNIT_NOT_SET,
        -> BladeControlFmp.Millimeter(bladeControl, supportsInch = supportsInch)

        BladeControl.Unit.UNIT_INCH -> BladeControlFmp.Inch(bladeControl)
    }
}

/**
 * Each favorite kind maps to the matching subtype. Inch favorites carry their height as text.
 */
fun BladeControlFmp(favorite: CscFavoriteSlot, supportsInch: Boolean): BladeControlFmp = when (favorite) {
    is CscFavoriteSlot.Millimeter -> BladeControlFmp.Millimeter(favorite.height, favorite.angle, supportsInch = supportsInch)
    is CscFavoriteSlot.Inch -> BladeControlFmp.Inch(favorite.height, favorite.angle)
}

// Rounds to the given number of decimal places
private fun round(value: Double, precision: Int): Double {
    val scale = 10.0.pow(precision)
    // roundToInt rounds ties toward positive infinity, so 2.5 becomes 3 and -2.5 becomes -2 before
    // the result is scaled back down.
    return (value * scale).roundToInt() / scale
}
