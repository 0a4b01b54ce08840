/*
 * Holds up to four optional inch favorite slots and lists the present ones in slot order.
 */
package com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites

data class CscFavoritesInch(
    val slot1: CscFavoriteSlot.Inch?,
    val slot2: CscFavoriteSlot.Inch?,
    val slot3: CscFavoriteSlot.Inch?,
    val slot4: CscFavoriteSlot.Inch?,
) {
    fun asList() = listOfNotNull(
        slot1,
        slot2,
        slot3,
        slot4,
    )
}
