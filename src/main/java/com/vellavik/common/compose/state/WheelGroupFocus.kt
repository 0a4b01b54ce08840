/*
 * Marks which wheel group, before or after the decimal point, has focus.
 */
package com.vellavik.common.compose.state

enum class WheelGroupFocus {
    PreDecimal,
    PostDecimal
}
