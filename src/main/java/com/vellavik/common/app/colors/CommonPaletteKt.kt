/*
 * Provides the palette to composables through a static composition local whose default is a new
 * CommonPalette.
 */
@file:JvmName("CommonPaletteKt")

package com.vellavik.common.app.colors

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCommonPalette = staticCompositionLocalOf<CommonPalette> { CommonPalette() }
