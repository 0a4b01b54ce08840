package com.vellavik.common.app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.vellavik.common.R

/**
 * Medium weight maps to the bold file, so Medium text renders bold; only Normal and Bold have
 * their own fonts.
 */
val CommonFontFamily = FontFamily(
    Font(resId = R.font.main_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(resId = R.font.main_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
    Font(resId = R.font.main_bold, weight = FontWeight.Medium, style = FontStyle.Normal)
)

/**
 * Static local: changing the provided typography recomposes the whole subtree below, so provide it
 * once near the root.
 */
val LocalCommonTypography = staticCompositionLocalOf { CommonTypography() }

// Converts to sp while cancelling out the user's font scale setting
@get:Composable
val Int.scaledSp: TextUnit
    get() = (this / LocalDensity.current.fontScale).sp
