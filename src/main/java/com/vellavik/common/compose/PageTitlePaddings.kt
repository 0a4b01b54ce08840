/*
 * Chooses the outer padding of a page title from its style. It uses theme spacings in start, top,
 * end, bottom order.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme

object PageTitlePaddings {
	/**
	 * Simple and WithNotification get the same padding. WithSubline keeps the end padding at
	 * space200 only when an action click handler is set, and uses space250 otherwise.
	 * WithLargeIcon reduces the bottom padding from space300 to space200 when it has a subtitle.
	 * WithLargeImage passes named arguments, so its top padding keeps the PaddingValues default of
	 * zero. The when has no else branch, so every PageTitleStyle subtype must be handled here.
	 */
	@Composable
	fun rootPaddings(pageTitleStyle: PageTitleStyle): PaddingValues =
		when (pageTitleStyle) {
			is PageTitleStyle.Simple ->
				PaddingValues(
					CommonTheme.spacings.space250,
					CommonTheme.spacings.space200,
					CommonTheme.spacings.space200,
					CommonTheme.spacings.space200,
				)

			is PageTitleStyle.WithNotification ->
				PaddingValues(
					CommonTheme.spacings.space250,
					CommonTheme.spacings.space200,
					CommonTheme.spacings.space200,
					CommonTheme.spacings.space200,
				)

			is PageTitleStyle.WithSubline ->
				PaddingValues(
					CommonTheme.spacings.space250,
					CommonTheme.spacings.space200,
					if (pageTitleStyle.onActionClick == null) CommonTheme.spacings.space250 else CommonTheme.spacings.space200,
					CommonTheme.spacings.space200,
				)

			is PageTitleStyle.PowerToolScrolled ->
				PaddingValues(
					CommonTheme.spacings.space250,
					CommonTheme.spacings.space050,
					CommonTheme.spacings.space250,
					CommonTheme.spacings.space050,
				)

			is PageTitleStyle.Tool ->
				PaddingValues(
					CommonTheme.spacings.space100,
					CommonTheme.spacings.space050,
					CommonTheme.spacings.space100,
					CommonTheme.spacings.space050,
				)

			is PageTitleStyle.WithLargeIcon ->
				PaddingValues(
					CommonTheme.spacings.space300,
					CommonTheme.spacings.space300,
					CommonTheme.spacings.space300,
					if (pageTitleStyle.subtitle == null) CommonTheme.spacings.space300 else CommonTheme.spacings.space200,
				)

			is PageTitleStyle.WithLargeImage ->
				PaddingValues(
					start = CommonTheme.spacings.space250,
					end = CommonTheme.spacings.space250,
					bottom = CommonTheme.spacings.space200,
				)
		}
}
