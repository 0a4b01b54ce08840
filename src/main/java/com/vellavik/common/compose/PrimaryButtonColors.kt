package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.vellavik.common.app.theme.CommonTheme

/**
 * Defines the colors used for the background and content of a primary button.
 *
 *  The background is green when active or selected, otherwise light blue.
 *  The content is white when active, otherwise blue.
 */
internal object PrimaryButtonColors : ButtonColors {
	/**
	 * Selected counts like active here but not in contentColor, so a selected inactive button is
	 * green with blue content.
	 */
	@Composable
	override fun backgroundColor(
		active: Boolean,
		selected: Boolean,
	): State<Color> {
		val value = if (active || selected) CommonTheme.palette.vellavikGreen200 else CommonTheme.palette.vellavikBlue100
		// rememberUpdatedState keeps one State instance across recompositions and just updates its
		// value when the inputs change.
		return rememberUpdatedState(value)
	}

	/**
	 * Content is white only when active; selection alone leaves it blue.
	 */
	@Composable
	override fun contentColor(
		active: Boolean,
		selected: Boolean,
	): State<Color> = rememberUpdatedState(if (active) CommonTheme.palette.systemWhite100 else CommonTheme.palette.vellavikBlue200)
}
