/*
 * Models a favorite blade position as either a millimeter slot with a numeric height or an inch
 * slot with a text height, each with a numeric angle. Companion factories convert slots to and
 * from stored DAOs, settings responses and FMP favorite slots, and the DAO conversions stamp the
 * current time.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites

import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotInchDao
import com.vellavik.firebase.settings.csc.favorites.CscFavoriteSlotMillimeterDao
import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.fmpprotobuf.scheme.FavoriteSlots
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.service.settings.csc.CscFavoriteResponse
import com.vellavik.multiplatform.utils.TimeProvider
import java.io.Serializable

sealed interface CscFavoriteSlot : Serializable {
    /**
     * Derived from height and angle, so two slots with the same position share an id; see
     * formatId.
     */
    val id: String
    val heightUnit: BladeControl.Unit
    val angle: Double

    data class Millimeter(val height: Double, override val angle: Double) : CscFavoriteSlot {

        override val id: String
            get() = formatId(height, angle)

        override val heightUnit: BladeControl.Unit
            get() = BladeControl.Unit.UNIT_MM
    }

    data class Inch(val height: String, override val angle: Double) : CscFavoriteSlot {

        override val id: String
            get() = formatId(height, angle)

        override val heightUnit: BladeControl.Unit
            get() = BladeControl.Unit.UNIT_INCH
    }

    companion object {
        internal fun Millimeter(dao: CscFavoriteSlotMillimeterDao) = Millimeter(
            height = dao.height,
            angle = dao.angle,
        )

        internal fun Millimeter(response: CscFavoriteResponse) = Millimeter(
            height = response.height.toDouble(),
            angle = response.angle.toDouble(),
        )

        /**
         * Returns null when the slot has no blade position or BladeControlFmp decodes it as
         * anything other than a millimeter position.
         */
        fun Millimeter(slot: FavoriteSlots.Slot, supportsInch: Boolean): Millimeter? = when (
            val fmp = BladeControlFmp(
                bladeControl = slot.blade_position ?: return null,
                supportsInch = supportsInch,
            )
        ) {
            is BladeControlFmp.Millimeter -> Millimeter(fmp.height, fmp.angle)
            else -> null
        }

        /**
         * Stamps creationTimeMs with the current time, so converting the same slot twice can give
         * DAOs that differ in that field.
         */
        internal fun MillimeterDao(slot: Millimeter) = CscFavoriteSlotMillimeterDao(
            height = slot.height,
            angle = slot.angle,
            creationTimeMs = TimeProvider.currentMs,
        )

        internal fun Inch(dao: CscFavoriteSlotInchDao) = Inch(
            height = dao.height,
            angle = dao.angle,
        )

        internal fun Inch(response: CscFavoriteResponse) = Inch(
            height = response.height,
            angle = response.angle.toDouble(),
        )

        /**
         * Decodes with inch support on and returns null unless the result is an inch position,
         * keeping the inch height as its text form.
         */
        fun Inch(slot: FavoriteSlots.Slot): Inch? = when (
            val fmp = BladeControlFmp(
                bladeControl = slot.blade_position!!,
                supportsInch = true,
            )
        ) {
            is BladeControlFmp.Inch -> Inch(fmp.height.text, fmp.angle)
            else -> null
        }

        internal fun InchDao(slot: Inch) = CscFavoriteSlotInchDao(
            height = slot.height,
            angle = slot.angle,
            creationTimeMs = TimeProvider.currentMs,
        )

        /**
         * Swaps every dot for an underscore, e.g. height 12.5 and angle 3.0 give "H:12_5,A:3_0".
         */
        private fun formatId(height: Any, angle: Double) =
            "H:$height,A:$angle".replace(".", "_")
    }
}
