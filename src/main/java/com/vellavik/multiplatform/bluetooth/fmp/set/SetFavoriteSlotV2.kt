/*
 * Builds a V2 request that stores one blade position, in millimetres or inches, under a given
 * favorite slot number, and sends it through an FmpMessenger. set picks the createFavoriteSlots
 * overload from the runtime subtype of bladeControl, and each overload packs exactly one Slot into
 * FavoriteSlots. The reply is read untyped, so a bare Empty or any other unexpected type is mapped
 * to a generic V2 FmpResponse rather than handed back as is.
 */
package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots.Slot
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.request
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.Inch
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.Millimeter
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

class SetFavoriteSlotV2(
    private val address: FmpAddress,
    private val slotNumber: Int,
    private val bladeControl: BladeControlFmp
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        val request = FmpRequest.of(address) {
            // The when is the block's result, so it must cover every BladeControlFmp subtype; the
            // smart cast in each branch selects the matching overload, and a new subtype needs
            // both a branch here and its own createFavoriteSlots overload.
            when (bladeControl) {
                is Millimeter -> copy(favorite_slots = createFavoriteSlots(bladeControl))
                is Inch -> copy(favorite_slots = createFavoriteSlots(bladeControl))
            }
        }

        // Asking for Any lets the reply be sorted here: an FmpResponse is returned unchanged,
        // Empty counts as success with NO_ERROR, and any other type becomes DATA_NOT_AVAILABLE.
        return when (val result = messenger.request<Any>(request)) {
            is FmpResponse -> result
            is Empty -> FmpResponse.createGeneric(FmpVersion.V2, returnCode = ReturnCode.NO_ERROR)
            else -> FmpResponse.createGeneric(
                FmpVersion.V2,
                returnCode = ReturnCode.DATA_NOT_AVAILABLE
            )
        }
    }

    /**
     * Metric form: height and angle each travel as separate before-dot and after-dot integers
     * tagged UNIT_MM, and none of the inch height fields are passed.
     */
    private fun createFavoriteSlots(fmp: Millimeter): FavoriteSlots {
        return FavoriteSlots(
            listOf(
                Slot(
                    slot_number = slotNumber,
                    blade_position = BladeControl(
                        height_unit = BladeControl.Unit.UNIT_MM,
                        height_before_dot_mm = fmp.heightBeforeDot.toSIntValue(),
                        height_after_dot_mm = fmp.heightAfterDot.toSIntValue(),
                        angle_before_dot_degree = fmp.angleBeforeDotDegree.toSIntValue(),
                        angle_after_dot_degree = fmp.angleAfterDotDegree.toSIntValue()
                    )
                )
            )
        )
    }

    /**
     * Inch form: height travels as integer, numerator and denominator tagged UNIT_INCH, while the
     * angle keeps the same before-dot and after-dot split as the metric form.
     */
    private fun createFavoriteSlots(fmp: Inch): FavoriteSlots {
        return FavoriteSlots(
            listOf(
                Slot(
                    slot_number = slotNumber,
                    blade_position = BladeControl(
                        height_unit = BladeControl.Unit.UNIT_INCH,
                        height_integer_inch = fmp.height.integer.toSIntValue(),
                        height_numerator_inch = fmp.height.numerator.toSIntValue(),
                        height_denominator_inch = fmp.height.denominator.toSIntValue(),
                        angle_before_dot_degree = fmp.angleBeforeDotDegree.toSIntValue(),
                        angle_after_dot_degree = fmp.angleAfterDotDegree.toSIntValue()
                    )
                )
            )
        )
    }
}
