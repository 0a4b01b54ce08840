/*
 * Serializable arguments for the CSC favorite update screen, in an edit form and a new form that
 * share the machine key, slot number and favorite.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import java.io.Serializable

interface CscFavoriteUpdateScreenConfig : Serializable {
    val machineKey: MachineKey
    val slotNumber: Int
    val favorite: CscFavoriteSlot

    /**
     * Edits the given favorite, which is passed through unchanged.
     */
    data class Edit(
        override val machineKey: MachineKey,
        override val slotNumber: Int,
        override val favorite: CscFavoriteSlot
    ) : CscFavoriteUpdateScreenConfig

    /**
     * initialFavorite only decides the unit: its values are dropped and favorite starts at zero in
     * that unit. For example, an Inch initial favorite gives Inch("0", 0.0).
     */
    data class New(
        override val machineKey: MachineKey,
        override val slotNumber: Int,
        val initialFavorite: CscFavoriteSlot
    ) : CscFavoriteUpdateScreenConfig {
        override val favorite: CscFavoriteSlot = when (initialFavorite) {
            is CscFavoriteSlot.Millimeter -> CscFavoriteSlot.Millimeter(0.0, 0.0)
            is CscFavoriteSlot.Inch -> CscFavoriteSlot.Inch("0", 0.0)
        }
    }
}
