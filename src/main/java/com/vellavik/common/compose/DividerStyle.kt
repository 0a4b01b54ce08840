/*
 * Keeps each divider variant together with its thickness, so drawing code reads the height from
 * the value instead of branching on the kind.
 */
package com.vellavik.common.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The divider kinds: thin lines inset on both sides or on the left only, and a thick full-width
 * bar. [size] is the line's height.
 */
enum class DividerStyle(val size: Dp) {
    ThinCenter(1.dp),
    ThinRight(1.dp),
    ThisRight(1.dp),
    BigFull(8.dp),
}
