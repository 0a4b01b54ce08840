package com.vellavik.common.compose.state

/**
 * Different visibility states for the swipe indicator.
 */
enum class CommonSwipeIndicatorVisibility(val backgroundAlpha: Float, val iconAlpha: Float) {
    /**
     * Hidden zeroes both alphas, so the indicator is invisible but still laid out.
     */
    Shown(1f, 1f), Hidden(0f, 0f)
}
