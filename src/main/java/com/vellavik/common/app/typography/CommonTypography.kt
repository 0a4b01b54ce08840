/*
 * Supplies the app's Compose text styles from a two-file font family and a composition local
 * holding a CommonTypography. Each getter is composable and builds a new TextStyle on every read,
 * starting from regular. That base takes its color from LocalCommonPalette and its sizes from
 * scaledSp, so styles follow the provided palette and ignore the system font scale. Variants only
 * change size, line height or weight on a copy.
 */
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import com.vellavik.common.app.colors.LocalCommonPalette

/**
 * Three weights map onto two files: Medium reuses main_bold, so Medium text renders with the bold
 * font.
 */
val CommonFontFamily = FontFamily(
    Font(resId = R.font.main_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(resId = R.font.main_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
    Font(resId = R.font.main_bold, weight = FontWeight.Medium, style = FontStyle.Normal)
)

/**
 * The default is a fresh CommonTypography, so reads work without a provider; the class has no
 * fields, so every instance yields the same styles.
 */
val LocalCommonTypography = staticCompositionLocalOf { CommonTypography() }

// Converts to sp while cancelling out the user's font scale setting
@get:Composable
val Int.scaledSp: TextUnit
    get() = (this / LocalDensity.current.fontScale).sp

class CommonTypography {

    /**
     * Base for every style. With fontScale 1.3, 14.scaledSp is 14 / 1.3 ≈ 10.77sp, which the
     * system scales back to 14. No lineHeight is set here, so the default applies until a variant
     * overrides it.
     */
    val regular: TextStyle
        @Composable get() = TextStyle(
            color = LocalCommonPalette.current.vellavikBlue600,
            fontFamily = CommonFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.scaledSp,
            hyphens = Hyphens.Auto,
        )

    /**
     * Derives from regular, so it keeps the palette color, font family and auto hyphenation.
     */
    val bold: TextStyle
        @Composable get() = regular.copy(fontWeight = FontWeight.Bold)

    /**
     * The numeric suffix orders sizes from 12sp at 025 up to 120sp at 950. Each size is paired
     * with a fixed line height.
     */
    val regular025: TextStyle
        @Composable get() = regular.copy(fontSize = 12.scaledSp, lineHeight = 16.scaledSp)

    val regular050: TextStyle
        @Composable get() = regular.copy(fontSize = 14.scaledSp, lineHeight = 18.scaledSp)

    /**
     * The Ui and Copy variants share an 18sp size and differ only in line height, 24 here versus
     * 28 in regular100Copy.
     */
    val regular100Ui: TextStyle
        @Composable get() = regular.copy(fontSize = 18.scaledSp, lineHeight = 24.scaledSp)

    val regular100Copy: TextStyle
        @Composable get() = regular.copy(fontSize = 18.scaledSp, lineHeight = 28.scaledSp)

    val regular200: TextStyle
        @Composable get() = regular.copy(fontSize = 22.scaledSp, lineHeight = 28.scaledSp)

    /**
     * Holds the same values as regular200, as regular300Copy does for regular300, but each is set
     * on its own, so editing one leaves the other unchanged.
     */
    val regular200Copy: TextStyle
        @Composable get() = regular.copy(fontSize = 22.scaledSp, lineHeight = 28.scaledSp)

    val regular300: TextStyle
        @Composable get() = regular.copy(fontSize = 28.scaledSp, lineHeight = 32.scaledSp)

    val regular300Copy: TextStyle
        @Composable get() = regular.copy(fontSize = 28.scaledSp, lineHeight = 32.scaledSp)

    val regular400: TextStyle
        @Composable get() = regular.copy(fontSize = 32.scaledSp, lineHeight = 36.scaledSp)

    val regular500: TextStyle
        @Composable get() = regular.copy(fontSize = 40.scaledSp, lineHeight = 44.scaledSp)

    val regular600: TextStyle
        @Composable get() = regular.copy(fontSize = 48.scaledSp, lineHeight = 56.scaledSp)

    val regular700: TextStyle
        @Composable get() = regular.copy(fontSize = 56.scaledSp, lineHeight = 64.scaledSp)

    val regular750: TextStyle
        @Composable get() = regular.copy(fontSize = 72.scaledSp, lineHeight = 80.scaledSp)

    val regular800: TextStyle
        @Composable get() = regular.copy(fontSize = 80.scaledSp, lineHeight = 88.scaledSp)

    val regular900: TextStyle
        @Composable get() = regular.copy(fontSize = 96.scaledSp, lineHeight = 104.scaledSp)

    val regular950: TextStyle
        @Composable get() = regular.copy(fontSize = 120.scaledSp, lineHeight = 136.scaledSp)

    /**
     * The bold set repeats the regular sizes but has no 200Copy or 300Copy entries.
     */
    val bold025: TextStyle
        @Composable get() = bold.copy(fontSize = 12.scaledSp, lineHeight = 16.scaledSp)

    val bold050: TextStyle
        @Composable get() = bold.copy(fontSize = 14.scaledSp, lineHeight = 18.scaledSp)

    val bold100Ui: TextStyle
        @Composable get() = bold.copy(fontSize = 18.scaledSp, lineHeight = 24.scaledSp)

    val bold100Copy: TextStyle
        @Composable get() = bold.copy(fontSize = 18.scaledSp, lineHeight = 28.scaledSp)

    val bold200: TextStyle
        @Composable get() = bold.copy(fontSize = 22.scaledSp, lineHeight = 28.scaledSp)

    val bold300: TextStyle
        @Composable get() = bold.copy(fontSize = 28.scaledSp, lineHeight = 32.scaledSp)

    val bold400: TextStyle
        @Composable get() = bold.copy(fontSize = 32.scaledSp, lineHeight = 36.scaledSp)

    val bold500: TextStyle
        @Composable get() = bold.copy(fontSize = 40.scaledSp, lineHeight = 44.scaledSp)

    val bold600: TextStyle
        @Composable get() = bold.copy(fontSize = 48.scaledSp, lineHeight = 56.scaledSp)

    val bold700: TextStyle
        @Composable get() = bold.copy(fontSize = 56.scaledSp, lineHeight = 64.scaledSp)

    val bold750: TextStyle
        @Composable get() = bold.copy(fontSize = 72.scaledSp, lineHeight = 80.scaledSp)

    val bold800: TextStyle
        @Composable get() = bold.copy(fontSize = 80.scaledSp, lineHeight = 88.scaledSp)

    val bold900: TextStyle
        @Composable get() = bold.copy(fontSize = 96.scaledSp, lineHeight = 104.scaledSp)

    val bold950: TextStyle
        @Composable get() = bold.copy(fontSize = 120.scaledSp, lineHeight = 136.scaledSp)
}
