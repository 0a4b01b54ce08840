/*
 * Holds up to four optional millimeter favorite slots, and asList drops empty ones while keeping
 * slot order.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites

data class CscFavoritesMillimeter(
    val slot1: CscFavoriteSlot.Millimeter?,
    val slot2: CscFavoriteSlot.Millimeter?,
    val slot3: CscFavoriteSlot.Millimeter?,
    val slot4: CscFavoriteSlot.Millimeter?,
) {
    fun asList() = listOfNotNull(
        slot1,
        slot2,
        slot3,
        slot4,
    )
}
