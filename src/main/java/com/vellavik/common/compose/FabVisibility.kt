/*
 * Pairs each FAB visibility state with a target alpha and scale; only Shown is opaque and full
 * size.
 */
package com.vellavik.common.compose

enum class FabVisibility(val targetAlpha: Float, val targetScale: Float) {
    Initial(0f, 0.001f),
    Shown(1f, 1f),
    Hidden(0f, 0.001f),
    Gone(0f, 0.001f),
}
