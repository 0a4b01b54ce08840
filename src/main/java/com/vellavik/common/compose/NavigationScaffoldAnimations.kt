/*
 * Compose helpers for the navigation scaffold's motion: a Boolean transition follows whether the
 * action bar is shown, an X offset animates on that transition, and a bottom inset is read from
 * the window insets. Callers build the transition with actionBarTransition first and pass it to
 * actionBarOffsetX; bottomInset works on its own.
 */
package com.vellavik.common.compose

import android.os.Build

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

import com.vellavik.common.app.animations.CommonEaseInOutEasing
import com.vellavik.common.compose.state.CommonActionBarState

internal object NavigationScaffoldAnimations {

    /**
     * updateTransition based on [CommonActionBarState.isShown] flag.
     */
    @Composable
    fun actionBarTransition(actionBarState: CommonActionBarState): Transition<Boolean> {
        val actionBarStateFlag = actionBarState.isShown
        // The transition state is remembered once with the first flag, so later recompositions
        // reuse it and only move its target.
        val transitionState = remember { MutableTransitionState(actionBarStateFlag) }
        // Resetting the target on each recomposition lets updateTransition animate from the
        // current value to the new flag; without it the bar would stay in its first state.
        transitionState.targetState = actionBarStateFlag
        return updateTransition(transitionState, "ActionBar transition")
    }

    /**
     * Animates X offset of the action bar based on the transition's shown state.
     */
    @Composable
    fun actionBarOffsetX(transition: Transition<Boolean>, offset: Float): State<Float> {
        // Shown maps to 0 and hidden to the given offset over a 300 ms tween, e.g. offset 200f
        // slides the bar from 0 to 200 as it hides.
        return transition.animateFloat(
            transitionSpec = {
                tween(300, easing = CommonEaseInOutEasing)
            },
            label = "ActionBar Offset X"
        ) { isShown ->
            if (isShown) 0f else offset
        }
    }

    /**
     * Returns the bottom inset in pixels: the IME inset, optionally united with the
     * navigation bars inset.
     */
    @Composable
    fun bottomInset(includeNavigationBars: Boolean, ): Int {
        // The union takes the larger bottom of the two insets, e.g. IME 0 and navigation bars 48
        // gives 48, and with the keyboard open the IME height wins.
        val bottomInsets = if (includeNavigationBars) {
            WindowInsets.ime.union(WindowInsets.navigationBars)
        } else {
            WindowInsets.ime
        }
        // getBottom needs the current density to give the inset in pixels.
        var imeBottom = bottomInsets.getBottom(LocalDensity.current)
        // Below API 30 the inset changes are animated here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // On API 30 and above the raw value is returned straight away.
            val animatedImeBottomDp by animateIntAsState(imeBottom,
                label = "Bottom Inset")
            imeBottom = animatedImeBottomDp
        }
        return imeBottom
    }
}
