/*
 * Pairs a tab title with the composable content shown for it.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable

open class TabItem(
    val title: String,
    val content: @Composable () -> Unit
)
