/*
 * Static composition local for spacings; with no provider, readers get a new CommonSpacings().
 */
package com.vellavik.common.app.spacings

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCommonSpacings = staticCompositionLocalOf { CommonSpacings() }
