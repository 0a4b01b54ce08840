/*
 * Keeps action-bar navigation and pagination as Compose snapshot state so readers recompose when
 * they change; only the suspend change methods write them, and each navigation change keeps the
 * previous value.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

import kotlinx.coroutines.coroutineScope

class CommonActionBarState(
    navigation: ActionBarNavigation,
    pagination: ActionBarPagination,
) {
    /**
     * Equals currentNavigation at first, then trails it by one change.
     */
    var lastNavigation by mutableStateOf(navigation)
        private set

    var currentNavigation by mutableStateOf(navigation)
        private set

    var currentPagination by mutableStateOf(pagination)
        private set

    /**
     * False only when both navigation and pagination are None.
     */
    val isShown get() = currentNavigation !is ActionBarNavigation.None || currentPagination !is ActionBarPagination.None

    suspend fun changeNavigation(navigation: ActionBarNavigation) {
        coroutineScope {
            // Read before the overwrite; changing to the same navigation leaves both fields equal.
            lastNavigation = currentNavigation
            currentNavigation = navigation
        }
    }

    suspend fun changePagination(pagination: ActionBarPagination) {
        coroutineScope {
            currentPagination = pagination
        }
    }
}
