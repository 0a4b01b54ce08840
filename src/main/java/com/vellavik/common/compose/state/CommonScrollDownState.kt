/*
 * Wraps one animateScroll state, created by mutableEffectOf, per instance.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.MutableState
import com.vellavik.common.compose.effect.mutableEffectOf

class CommonScrollDownState {

    var animateScroll: MutableState<Unit> = mutableEffectOf()

}
