package com.vellavik.multiplatform.bluetooth.fmp.set

import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.Empty
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots.Slot
import com.vellavik.fmpprotobuf.scheme.ReturnCode
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.Inch
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.Millimeter
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion

/**
 * Writes one favorite slot on the addressed device, built from a blade control that is either
 * Millimeter or Inch.
 */
internal class SetFavoriteSlotV2(
    private val address: FmpAddress,
    private val slotNumber: Int,
    private val bladeControl: BladeControlFmp
) : FmpSetter<FmpResponse, FmpMessenger> {

    override suspend fun set(messenger: FmpMessenger): FmpResponse {
        val request = FmpRequest.of(address) {
            // The `when` covers exactly the Millimeter and Inch subtypes; each branch calls the
            // overload matching that unit.
            when (bladeControl) {
                is Millimeter -> copy(favoriteSlots = createFavoriteSlots(bladeControl))
                is Inch -> copy(favoriteSlots = createFavoriteSlots(bladeControl))
            }
        }

        // An Empty reply is read as success and wrapped as NO_ERROR. Any reply that is neither
        // FmpResponse nor Empty becomes DATA_NOT_AVAILABLE, so callers always get an FmpResponse.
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
     * Millimeter slots send height and angle as before-dot and after-dot parts. The inch-only
     * scalar and fraction fields stay unset.
     */
    private fun createFavoriteSlots(fmp: Millimeter): FavoriteSlots {
        return FavoriteSlots(
            listOf(
                Slot(
                    slotNumber = slotNumber,
                    bladeControl = BladeControl(
                        unit = BladeControl.Unit.UNIT_MM,
                        valueBeforeDot = fmp.heightBeforeDot.toSIntValue(),
                        valueAfterDot = fmp.heightAfterDot.toSIntValue(),
                        angleBeforeDot = fmp.angleBeforeDotDegree.toSIntValue(),
                        angleAfterDot = fmp.angleAfterDotDegree.toSIntValue()
                    )
                )
            )
        )
    }

    /**
     * Inch slots send height as a whole number plus a numerator over a denominator. Angle still
     * uses before-dot and after-dot parts.
     */
    private fun createFavoriteSlots(fmp: Inch): FavoriteSlots {
        return FavoriteSlots(
            listOf(
                Slot(
                    slotNumber = slotNumber,
                    bladeControl = BladeControl(
                        unit = BladeControl.Unit.UNIT_INCH,
                        valueScalarInteger = fmp.height.integer.toSIntValue(),
                        valueNominator = fmp.height.numerator.toSIntValue(),
                        valueDenominator = fmp.height.denominator.toSIntValue(),
                        angleBeforeDot = fmp.angleBeforeDotDegree.toSIntValue(),
                        angleAfterDot = fmp.angleAfterDotDegree.toSIntValue()
                    )
                )
            )
        )
    }
}
