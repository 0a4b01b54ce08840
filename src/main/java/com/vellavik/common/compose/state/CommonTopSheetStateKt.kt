package com.vellavik.common.compose.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Create and [remember] a [CommonTopSheetState] instance.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param confirmStateChange Optional callback invoked to confirm or veto a pending state change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberCommonTopSheetState(
    initialValue: CommonTopSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (CommonTopSheetValue) -> Boolean = { true }
): CommonTopSheetState {
    // Passing animationSpec as an input creates a fresh state when the spec changes, which drops
    // any in-progress position.
    return rememberSaveable(
        animationSpec,
        saver = CommonTopSheetState.Saver(
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    ) {
        // initialValue is read only on first creation; after a restore the saved currentValue is
        // used instead.
        CommonTopSheetState(
            initialValue = initialValue,
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    }
}
