/*
 * Remembers a CommonBottomSheetState that survives recreation, and maps each
 * SharedBottomSheetValue to how the sheet's swipe indicator looks and behaves. Two of the mappings
 * return a function of a Boolean, and only ToolNotificationParameter reads that flag. The other
 * two values give a fixed result.
 */
package com.vellavik.common.compose.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.vellavik.common.R
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

@Composable
fun rememberCommonBottomSheetState(
    initialValue: SharedBottomSheetValue,
    deferAnimation: Boolean,
    dismissEnabled: Boolean = true,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (SharedBottomSheetValue) -> Boolean = { true }
): CommonBottomSheetState {
    // Keyed on animationSpec, so a new spec discards the remembered state and builds a fresh one.
    // initialValue, dismissEnabled and deferAnimation are read only when the state is first
    // created, so later changes to them are ignored. The saver is built with the current
    // animationSpec and confirmStateChange.
    return rememberSaveable(
        animationSpec,
        saver = CommonBottomSheetState.Saver(
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    ) {
        CommonBottomSheetState(
            initialValue = initialValue,
            dismissEnabled = dismissEnabled,
            deferAnimation = deferAnimation,
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        )
    }
}

/**
 * The Boolean matters only for ToolNotificationParameter, where true gives Shown and false gives
 * Hidden. SwipeHint is always Shown, and Hidden and Shown are always Hidden.
 */
val SharedBottomSheetValue.showSwipeIndicator: (Boolean) -> CommonSwipeIndicatorVisibility
    get() = when (this) {
        SharedBottomSheetValue.Hidden -> { _ -> CommonSwipeIndicatorVisibility.Hidden }
        SharedBottomSheetValue.SwipeHint -> { _ -> CommonSwipeIndicatorVisibility.Shown }
        SharedBottomSheetValue.ToolNotificationParameter -> {
            {
                if (it) {
                    CommonSwipeIndicatorVisibility.Shown
                } else {
                    CommonSwipeIndicatorVisibility.Hidden
                }
            }
        }
        SharedBottomSheetValue.Shown -> { _ -> CommonSwipeIndicatorVisibility.Hidden }
    }

/**
 * Enabled only for ToolNotificationParameter and Shown, so in SwipeHint the indicator is visible
 * but not enabled.
 */
val SharedBottomSheetValue.enableSwipeIndicator: Boolean
    get() = when (this) {
        SharedBottomSheetValue.Hidden, SharedBottomSheetValue.SwipeHint -> false
        SharedBottomSheetValue.ToolNotificationParameter, SharedBottomSheetValue.Shown -> true
    }

/**
 * Gives the swipe-up text for Shown, or for ToolNotificationParameter when the flag is true, and
 * the controls text otherwise. For example, ToolNotificationParameter with false yields a hidden
 * indicator and the controls string.
 */
val SharedBottomSheetValue.swipeIndicatorStringRes: (Boolean) -> Int
    get() = when (this) {
        SharedBottomSheetValue.Hidden -> { _ -> R.string.swipe_indicator_power_tool_controls }
        SharedBottomSheetValue.SwipeHint -> { _ -> R.string.swipe_indicator_power_tool_controls }
        SharedBottomSheetValue.ToolNotificationParameter -> {
            {
                if (it) {
                    R.string.swipe_indicator_swipe_up
                } else {
                    R.string.swipe_indicator_power_tool_controls
                }
            }
        }
        SharedBottomSheetValue.Shown -> { _ -> R.string.swipe_indicator_swipe_up }
    }
