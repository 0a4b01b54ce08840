/*
 * Holds tween timings for bottom-sheet motion: a 300 ms eased show, the same show after a delay,
 * and a quicker 200 ms ease-in hide.
 */
package com.vellavik.common.compose.state

import androidx.compose.animation.core.FloatTweenSpec

import com.vellavik.common.app.animations.CommonEaseInEasing
import com.vellavik.common.app.animations.CommonEaseInOutEasing

/**
 * Contains default animation configurations for showing and hiding bottom sheets.
 */
internal object BottomSheetDefaults {
    val animateShowSpec = FloatTweenSpec(300, easing = CommonEaseInOutEasing)
    /**
     * The second argument is a 500 ms delay, so this show ends 800 ms after it starts.
     */
    val animateDelayedShowSpec = FloatTweenSpec(300, 500, CommonEaseInOutEasing)
    val animateHideSpec = FloatTweenSpec(200, easing = CommonEaseInEasing)
}
