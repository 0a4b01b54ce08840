/*
 * Static composition local for the shape set; with no provider, readers get a new CommonShapes().
 */
package com.vellavik.common.app.shapes

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCommonShapes = staticCompositionLocalOf { CommonShapes() }
