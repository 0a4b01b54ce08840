package com.vellavik.common.compose

/**
 * No-op progress callback; internal so other preview files can reuse it.
 */
internal object CommonVerticalSliderInteractiveStep5Preview2 : (Int) -> Unit {
    // Progress changes are ignored in the preview.
    override fun invoke(progress: Int) {}
}
