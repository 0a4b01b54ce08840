/*
 * The two sizes a notification can take: small or large.
 */
package com.vellavik.common.compose

enum class NotificationSize {
	Small,
	Large,
}
