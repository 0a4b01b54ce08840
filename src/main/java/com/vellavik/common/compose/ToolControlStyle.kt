package com.vellavik.common.compose

/**
 * Selects content color in ToolControlColor.contentColor.
 */
internal enum class ToolControlStyle {
    Primary,
    Secondary,
    Inactive,
}
