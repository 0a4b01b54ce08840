/*
 * Holds Compose-observable angle, height and page values for a favorite bar, seeded from the
 * constructor, with the slot kept as a plain, non-observable value. Outside code can change the
 * observable values only through the suspend setters, and each setter assigns inside
 * coroutineScope.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import kotlinx.coroutines.coroutineScope

class CommonFavoriteBarState(
    val initialSlotValue: CscFavoriteSlot,
    initialAngle: String,
    initialHeight: String
) {
    var currentAngle by mutableStateOf(initialAngle)
        private set

    var currentHeight by mutableStateOf(initialHeight)
        private set

    /**
     * The page always starts at 0 and ignores the slot.
     */
    var currentPage by mutableStateOf(0)
        private set

    suspend fun setAngle(value: String) {
        coroutineScope {
            currentAngle = value
        }
    }

    suspend fun setHeight(value: String) {
        coroutineScope {
            currentHeight = value
        }
    }

    suspend fun setPage(value: Int) {
        coroutineScope {
            currentPage = value
        }
    }
}
