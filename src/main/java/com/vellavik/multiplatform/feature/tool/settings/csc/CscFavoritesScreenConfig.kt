/*
 * Serializable arguments for the CSC favorites screen: a machine key, a slot number and that
 * slot's favorite.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import java.io.Serializable

data class CscFavoritesScreenConfig(
    val machineKey: MachineKey,
    val slotNumber: Int,
    val favorite: CscFavoriteSlot,
) : Serializable
