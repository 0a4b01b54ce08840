package com.vellavik.common.compose

/**
 * No-op progress callback so the slider preview can render without state.
 */
private object CommonVerticalSliderInteractiveStep5Preview1 : (Int) -> Unit {
    // Progress changes are ignored in the preview.
    override fun invoke(progress: Int) {}
}
