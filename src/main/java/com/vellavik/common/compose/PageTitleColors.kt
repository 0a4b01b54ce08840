/*
 * Picks the colors for page title and notification text from the theme palette.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.multiplatform.utils.WorldStyle

internal object PageTitleColors {
	@Composable
	fun titleColor(worldStyle: WorldStyle): Color =
		when (worldStyle) {
			// A White world style gets blue titles, and the Blue style gets white titles.
			WorldStyle.White -> CommonTheme.palette.vellavikBlue600
			WorldStyle.Blue -> CommonTheme.palette.systemWhite100
		}

	/**
	 * Stays the same whatever the world style is.
	 */
	@Composable
	fun notificationColor(): Color = CommonTheme.palette.vellavikGreen200
}
