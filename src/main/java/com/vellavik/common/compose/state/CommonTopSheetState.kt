package com.vellavik.common.compose.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.vellavik.common.compose.extension.getCommonNestedConnection

/**
 * State of a top sheet.
 *
 * @param initialValue The initial value of the state.
 * @param animationSpec The default animation that will be used to animate to a new state.
 * @param confirmStateChange Optional callback invoked to confirm or veto a pending state change.
 */
@OptIn(ExperimentalMaterialApi::class)
class CommonTopSheetState(
    initialValue: CommonTopSheetValue,
    override val animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    override val confirmStateChange: (CommonTopSheetValue) -> Boolean = { true }
) : CommonSwipeableState<CommonTopSheetValue>(
    initialValue,
    false
) {

    // Built once per state instance, so every consumer shares the same connection tied to this
    // state.
    val nestedScrollConnection: NestedScrollConnection = this.getCommonNestedConnection()

    /**
     * Whether the top sheet is shown.
     */
    val isShown: Boolean
        get() = currentValue == CommonTopSheetValue.Shown

    /**
     * Whether the top sheet is hidden.
     */
    val isHidden: Boolean
        get() = currentValue == CommonTopSheetValue.Hidden

    /**
     * Show the top sheet with animation and suspend until it settles with the sheet shown.
     *
     * @throws [CancellationException] if the animation is interrupted
     */
    suspend fun show() {
        animateTo(CommonTopSheetValue.Shown, TopSheetDefaults.animateShowSpec)
    }

    /**
     * Hide the top sheet with animation and suspend until it settles with the sheet hidden
     *
     * @throws [CancellationException] if the animation is interrupted
     */
    suspend fun hide() {
        animateTo(CommonTopSheetValue.Hidden, TopSheetDefaults.animateHideSpec)
    }

    fun shouldShowModalScrim(): Boolean {
        // The scrim stays while the sheet is shown or heading anywhere but Hidden, so it appears
        // as soon as a show starts.
        return if (targetValue != CommonTopSheetValue.Hidden) {
            true
        } else if (targetValue == CommonTopSheetValue.Hidden && currentValue != CommonTopSheetValue.Hidden && !isAnimationRunning) {
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * The default [Saver] implementation for [CommonTopSheetState].
         */
        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (CommonTopSheetValue) -> Boolean
        ): Saver<CommonTopSheetState, *> = Saver(
            save = { it.currentValue },
            restore = { CommonTopSheetState(it, animationSpec, confirmStateChange) }
        )
    }
}
