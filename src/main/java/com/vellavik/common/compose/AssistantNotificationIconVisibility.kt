/*
 * Icon visibility phases with their animation targets; Initial and Hidden both have alpha 0, and
 * all keep scale 1.
 */
package com.vellavik.common.compose

enum class AssistantNotificationIconVisibility(
    val targetAlpha: Float,
    val targetScale: Float = 1f,
) {
    Initial(
        targetAlpha = 0f,
    ),
    Shown(
        targetAlpha = 1f,
    ),
    Hidden(
        targetAlpha = 0f,
    ),
}
