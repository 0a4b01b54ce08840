/*
 * Describes a notification's content and look. The two variants share the same fields and differ
 * only in their defaults.
 */
package com.vellavik.common.compose

import com.vellavik.multiplatform.utils.WorldStyle

sealed interface NotificationStyle {
	val title: String
	val subtitle: String?
	val notificationIcon: NotificationIcon
	val size: NotificationSize
	val worldStyle: WorldStyle

	/**
	 * Defaults to a small size, no subtitle and the white world style.
	 */
	class Simple(
		override val title: String,
		override val notificationIcon: NotificationIcon,
		override val subtitle: String? = null,
		override val size: NotificationSize = NotificationSize.Small,
		override val worldStyle: WorldStyle = WorldStyle.White
	) : NotificationStyle

	/**
	 * The subtitle has no default, though it may be null, and the size defaults to large.
	 */
	class FatalError(
		override val title: String,
		override val notificationIcon: NotificationIcon,
		override val subtitle: String?,
		override val size: NotificationSize = NotificationSize.Large,
		override val worldStyle: WorldStyle = WorldStyle.White
	) : NotificationStyle
}
