/*
 * Builds a V2 blade-control read request addressed to the main machine controller and returns the
 * BladeControl reply. The position type given at construction is matched to one of six private
 * overloads. Each overload fills the target position type and, where the case needs them, the unit
 * and the split numeric fields. Value fields that do not fit the case are left out of the
 * constructor call.
 */
package com.vellavik.multiplatform.bluetooth.fmp.read

import com.vellavik.fmpprotobuf.V2
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.request
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

class ReadBladeControlV2(
    private val requestedPositionType: PositionType
): FmpReader<BladeControl, FmpMessenger> {
    override suspend fun read(messenger: FmpMessenger): BladeControl {
        return messenger.request(
            FmpRequest.of(
                FmpAddress.MainMachineController,
                {
                    // The lambda's receiver is copied with only blade_control replaced, so every
                    // other field of that message keeps the receiver's value.
                    copy(
                        blade_control = createReadRequest(requestedPositionType)
                    )
                }
            )
        )
    }

    private fun createReadRequest(requestedPositionType: PositionType): BladeControl {
        // The when has no else branch, so a new PositionType subtype fails to compile until it is
        // given a branch, and each branch's smart cast picks the matching createRequest overload.
        return when (requestedPositionType) {
            is PositionType.Current -> createRequest(requestedPositionType)
            is PositionType.GeneralMax -> createRequest(requestedPositionType)
            is PositionType.GeneralMin -> createRequest(requestedPositionType)
            is PositionType.SpecificAngle -> createRequest(requestedPositionType)
            is PositionType.SpecificHeightInch -> createRequest(requestedPositionType)
            is PositionType.SpecificHeightMillimeter -> createRequest(requestedPositionType)
        }
    }

    /**
     * The momentary position needs no unit or value, so only the target type is sent.
     */
    private fun createRequest(
        positionType: PositionType.Current
    ) = BladeControl(
        target_position_type = BladeControl.PositionType.POSITION_TYPE_MOMENTARY
    )

    /**
     * General min and max send only the target type and the caller's height unit, with no numbers.
     */
    private fun createRequest(
        positionType: PositionType.GeneralMin
    ) = BladeControl(
        target_position_type = BladeControl.PositionType.POSITION_TYPE_GENERAL_MIN,
        target_height_unit = positionType.heightUnit
    )

    private fun createRequest(
        positionType: PositionType.GeneralMax
    ) = BladeControl(
        target_position_type = BladeControl.PositionType.POSITION_TYPE_GENERAL_MAX,
        target_height_unit = positionType.heightUnit
    )

    private fun createRequest(
        positionType: PositionType.SpecificAngle
    ): BladeControl {
        // the angle is parsed with the unit the height is given in
        val parsedValue: BladeControlFmp = when (positionType.heightUnit) {
            // An unset unit is parsed as millimetres, yet target_height_unit below still sends the
            // unset value; the height slot gets zero, so only the angle parts are read back.
            BladeControl.Unit.UNIT_NOT_SET,
            BladeControl.Unit.UNIT_MM -> BladeControlFmp.Millimeter(0.0, positionType.value, false)
            BladeControl.Unit.UNIT_INCH -> BladeControlFmp.Inch("0", positionType.value)
        }
        return BladeControl(
            target_position_type = if(positionType.type == PositionType.SpecificPositionType.Min) {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MIN
            } else {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MAX
            },
            target_height_unit = positionType.heightUnit,
            angle_before_decimal = parsedValue.angleBeforeDotDegree.toSIntValue(),
            angle_after_decimal = parsedValue.angleAfterDotDegree.toSIntValue()
        )
    }

    private fun createRequest(
        positionType: PositionType.SpecificHeightMillimeter
    ): BladeControl {
        // Here the value fills the height slot and the angle slot gets 0.0, and the unit sent is
        // always UNIT_MM.
        val parsedValue = BladeControlFmp.Millimeter(positionType.value, 0.0, false)
        return BladeControl(
            target_position_type = if(positionType.type == PositionType.SpecificPositionType.Min) {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MIN
            } else {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MAX
            },
            target_height_unit = BladeControl.Unit.UNIT_MM,
            height_before_decimal = parsedValue.heightBeforeDot.toSIntValue(),
            height_after_decimal = parsedValue.heightAfterDot.toSIntValue()
        )
    }

    private fun createRequest(
        positionType: PositionType.SpecificHeightInch
    ): BladeControl {
        // The inch height is sent as a whole part plus a fraction, numerator over denominator, as
        // split by Inch; the unit sent is always UNIT_INCH.
        val parsedValue = BladeControlFmp.Inch(positionType.value, 0.0)
        return BladeControl(
            target_position_type = if(positionType.type == PositionType.SpecificPositionType.Min) {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MIN
            } else {
                BladeControl.PositionType.POSITION_TYPE_SPECIFIC_MAX
            },
            target_height_unit = BladeControl.Unit.UNIT_INCH,
            height_integer = parsedValue.height.integer.toSIntValue(),
            height_after_numerator = parsedValue.height.numerator.toSIntValue(),
            height_after_denominator = parsedValue.height.denominator.toSIntValue()
        )
    }
}
