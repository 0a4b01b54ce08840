/*
 * Pairs each FAB icon state with a rotation; only ScrollDown is turned, by 90.
 */
package com.vellavik.common.compose

enum class FabDrawableState(val rotation: Float) {
    Default(rotation = 0f),
    Next(rotation = 0f),
    ScrollDown(rotation = 90f),
}
