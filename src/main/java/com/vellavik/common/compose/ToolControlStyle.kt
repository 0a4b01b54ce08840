/*
 * Colour roles for tool controls, turned into palette colours by ToolControlColor.contentColor.
 */
package com.vellavik.common.compose

enum class ToolControlStyle {
    Primary,
    Secondary,
    Inactive,
}
