/*
 * Width presets for tool control buttons, turned into dp values by ToolControlSize.buttonWidth.
 */
package com.vellavik.common.compose

enum class ToolControlButtonSize {
    Small,
    Medium,
    Large,
    Unspecified,
}
