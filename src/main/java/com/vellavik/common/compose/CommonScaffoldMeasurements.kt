package com.vellavik.common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlin.math.roundToInt

/**
 * Contains useful measurements of component sizes. These measurements are used in the calculation of layout.
 */
class CommonScaffoldMeasurements(
    maxHeight: Float,
    maxWidth: Float,
    fabSize: Float,
    fabPaddingSize: Float,
    navigationBarBottomInset: Float,
    imeBottomInset: Float,
) {
    /**
     * Backed by Compose state, so layouts and derived getters reading these values recompose or
     * remeasure when they change.
     */
    var maxHeight: Float by mutableStateOf(maxHeight)
    var maxWidth: Float by mutableStateOf(maxWidth)

    /**
     * Zero until the matching component is measured; getters using these give provisional values
     * before then.
     */
    var topBarHeight: Int by mutableStateOf(0)
    var fabWidth: Int by mutableStateOf(0)
    var fabHeight: Int by mutableStateOf(0)
    var fabSize: Float by mutableStateOf(fabSize)
    var fabPaddingSize: Float by mutableStateOf(fabPaddingSize)
    var mainContentHeight: Int by mutableStateOf(0)
    /**
     * Sheet heights start at the full available height until real sizes are set.
     */
    var topSheetHeight: Float by mutableStateOf(maxHeight)
    var bottomSheetHeight: Float by mutableStateOf(maxHeight)
    var secondaryBottomSheetHeight: Float by mutableStateOf(maxHeight)
    var navigationBarBottomInset: Float by mutableStateOf(navigationBarBottomInset)
    // IME means Input Method Editor. E.g. keyboard
    var imeBottomInset: Float by mutableStateOf(imeBottomInset)

    /**
     * The `x` offset of fab when centered on screen.
     */
    val fabMiddleScreenX: Float get() = maxWidth / 2 - fabWidth / 2

    /**
     * The `x` offset of fab when placed at the end (right side in LTR) of bottom bar.
     */
    val fabBottomEndX: Float get() = (fabWidth - fabSize) / 2 - fabPaddingSize

    /**
     * Offset calculated by multiplying the height of fab and a fixed ratio.
     * If the size of the fab changes, it will also change.
     */
    val fabOffsetForLabelHeight: Int get() = (fabHeight * 0.75).roundToInt()

    /**
     * The `y` value which clamps the fab at the bottom of the screen.
     * This a above the line where we can put the content.
     */
    val fabClampedToBottom: Float
        get() = maxHeight.toFloat() - fabHeight.toFloat() - navigationBarBottomInset

    /**
     * The `y` value which clamps the fab with label at the bottom of the screen.
     * This a above the line where we can put the content.
     */
    val fabWithLabelClampedToBottom: Float
        get() = maxHeight.toFloat() - fabOffsetForLabelHeight.toFloat() -
                (if (imeBottomInset > navigationBarBottomInset) 0f else navigationBarBottomInset)
}
