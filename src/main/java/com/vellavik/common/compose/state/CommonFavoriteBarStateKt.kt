/*
 * Creates the favorite bar state once per call site, because remember has no keys and later slot,
 * angle or height arguments are ignored.
 */
@file:JvmName("CommonFavoriteBarStateKt")

package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot

@Composable
fun rememberFavoriteBarState(slot: CscFavoriteSlot, angle: String, height: String) = remember {
    CommonFavoriteBarState(slot, angle, height)
}
