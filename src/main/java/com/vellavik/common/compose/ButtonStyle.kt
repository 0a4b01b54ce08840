/*
 * Lists the button variants: Primary, Secondary, and the Red, Blue and White color styles.
 */
package com.vellavik.common.compose

enum class ButtonStyle {
    Primary,
    Secondary,
    Red,
    Blue,
    White,
}
