/*
 * Aliases Compose's Stable annotation so code can apply it as ComposeStable.
 */
@file:JvmName("ComposeStableKt")

package com.vellavik.multiplatform

import androidx.compose.runtime.Stable

typealias ComposeStable = Stable
