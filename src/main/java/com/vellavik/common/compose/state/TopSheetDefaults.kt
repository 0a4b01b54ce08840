/*
 * Tween specs for animating a top sheet: showing takes 300 ms with ease-in-out, hiding takes 200
 * ms with ease-in.
 */
package com.vellavik.common.compose.state

import androidx.compose.animation.core.FloatTweenSpec
import com.vellavik.common.app.animations.CommonEaseInEasing
import com.vellavik.common.app.animations.CommonEaseInOutEasing

object TopSheetDefaults {

    val animateShowSpec = FloatTweenSpec(duration = 300, easing = CommonEaseInOutEasing)
    val animateHideSpec = FloatTweenSpec(duration = 200, easing = CommonEaseInEasing)

}
