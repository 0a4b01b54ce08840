/*
 * Supplies one fixed icon size of 50 dp for composables.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object IconSize {

    @Composable
    fun size() = 50.dp
}
