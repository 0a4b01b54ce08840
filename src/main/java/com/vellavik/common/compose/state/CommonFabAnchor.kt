/*
 * Lists the two positions a floating action button state can record.
 */
package com.vellavik.common.compose.state

enum class CommonFabAnchor {
    BottomEndAnchor,
    MiddleAnchor
}
