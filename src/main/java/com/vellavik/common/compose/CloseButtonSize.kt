/*
 * Lists the two close button sizes; CloseButtonDimensions maps each one to a Dp.
 */
package com.vellavik.common.compose

enum class CloseButtonSize {
    Small,
    Large
}
