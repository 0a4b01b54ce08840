/*
 * Maps page title styles to theme text styles for the title, subtitle and notification text.
 */
package com.vellavik.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.vellavik.common.app.theme.CommonTheme

internal object PageTitleTypography {
	/**
	 * Tool and PowerToolScrolled both use bold100Copy, WithNotification and WithLargeIcon use
	 * bold400, and all the others use bold300.
	 */
	@Composable
	fun titleTextStyle(pageTitleStyle: PageTitleStyle): TextStyle =
		when (pageTitleStyle) {
			is PageTitleStyle.Simple -> CommonTheme.typography.bold300
			is PageTitleStyle.WithNotification -> CommonTheme.typography.bold400
			is PageTitleStyle.WithSubline -> CommonTheme.typography.bold300
			is PageTitleStyle.PowerToolScrolled -> CommonTheme.typography.bold100Copy
			is PageTitleStyle.Tool -> CommonTheme.typography.bold100Copy
			is PageTitleStyle.WithLargeIcon -> CommonTheme.typography.bold400
			is PageTitleStyle.WithLargeImage -> CommonTheme.typography.bold300
		}

	/**
	 * Stays the same for every title style.
	 */
	@Composable
	fun subtitleTextStyle(): TextStyle = CommonTheme.typography.regular100Copy

	/**
	 * Also fixed, and not tied to the notification's size.
	 */
	@Composable
	fun notificationTextStyle(): TextStyle = CommonTheme.typography.bold050
}
