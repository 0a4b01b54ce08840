/*
 * Holds the swipe state of a bottom sheet on top of CommonSwipeableState, adding a dismiss flag
 * and an animation-complete flag kept in Compose state so that reading them can trigger
 * recomposition. Every public show or hide call goes through animateToInternal, which clears the
 * completion flag for as long as animateTo runs. shouldShowModalScrim works out whether the scrim
 * is visible by comparing the enum ordinals of the current value, the target value and an anchor
 * value. The companion Saver writes the value, both flags and the offset into a map, then rebuilds
 * a new instance from that map.
 */
package com.vellavik.common.compose.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

import com.vellavik.common.compose.extension.getCommonNestedConnection
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

import kotlinx.coroutines.coroutineScope

class CommonBottomSheetState(
    initialValue: SharedBottomSheetValue,
    dismissEnabled: Boolean,
    val deferAnimation: Boolean,
    override val animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    override val confirmStateChange: (SharedBottomSheetValue) -> Boolean = { true },
) : CommonSwipeableState<SharedBottomSheetValue>(initialValue, deferAnimation) {

    val nestedScrollConnection: NestedScrollConnection = getCommonNestedConnection()

    // Private, and exposed read-only through dismissEnabled; in this class only
    // changeDismissEnabled writes it, through setDismissEnabled.
    private val dismissEnabledState = mutableStateOf(dismissEnabled)
    private val animationCompleteState  = mutableStateOf(true)

    val dismissEnabled: Boolean
        get() = dismissEnabledState.value

    // Public and writable, so code outside this class can also set it, besides animateToInternal.
    var animationComplete: Boolean
    get() = animationCompleteState.value
    set(value) { animationCompleteState.value = value}

    private fun setDismissEnabled(enabled: Boolean){
        dismissEnabledState.value = enabled
    }

    fun isHidden(): Boolean {
        return currentValue == SharedBottomSheetValue.Hidden
    }

    // The coroutineScope block only runs the setter, so the call returns once the flag is written.
    suspend fun changeDismissEnabled(enabled: Boolean){
        coroutineScope{
            setDismissEnabled(enabled)
        }
    }

    suspend fun show(){
        animateToInternal(SharedBottomSheetValue.Shown, BottomSheetDefaults.animateShowSpec)
    }

    suspend fun showSwipeHint(){
        animateToInternal(SharedBottomSheetValue.SwipeHint, BottomSheetDefaults.animateHideSpec)
    }

    // The delay argument only picks the animation spec: the delayed show spec when true, the
    // normal show spec when false.
    suspend fun showNotificationParameter(delay: Boolean){
        animateToInternal(SharedBottomSheetValue.ToolNotificationParameter, if(delay) BottomSheetDefaults.animateDelayedShowSpec else BottomSheetDefaults.animateShowSpec)
    }

    suspend fun hide(){
        animateToInternal(SharedBottomSheetValue.Hidden, BottomSheetDefaults.animateHideSpec)
    }

    // Marks the animation as running until animateTo finishes, also when it is cancelled or fails.
    private suspend fun animateToInternal(targetValue: SharedBottomSheetValue, animationSpec: AnimationSpec<Float>) {
        try {
            animationComplete = false
            animateTo(targetValue, animationSpec)
        } finally {
            animationComplete = true
        }
    }

    // Returns true when the target ranks above the anchor by ordinal, or when the sheet is still
    // settled above the anchor with no animation running. For example, with anchor ordinal 0,
    // current ordinal 2 and target ordinal 0, it returns false while the animation runs and true
    // once it stops.
    fun shouldShowModalScrim(anchorValue: SharedBottomSheetValue = SharedBottomSheetValue.Hidden): Boolean {
        return targetValue.ordinal > anchorValue.ordinal || (targetValue.ordinal <= anchorValue.ordinal && currentValue.ordinal > anchorValue.ordinal && !isAnimationRunning)
    }

    companion object {
        /**
         * These keys name the map entries, and restore casts each one back to the type it was
         * saved with.
         */
        private const val KEY_DISMISS_ENABLED = "key.enabled"
        private const val KEY_VALUE = "key.icon"
        private const val KEY_DEFER_ANIMATION = "key.defer_animation"
        private const val KEY_OFFSET = "key.offset"

        fun Saver(
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (SharedBottomSheetValue) -> Boolean
        ): Saver<CommonBottomSheetState, *> = mapSaver(
            save = {
                mapOf(
                    KEY_VALUE to it.currentValue,
                    KEY_DISMISS_ENABLED to it.dismissEnabled,
                    KEY_DEFER_ANIMATION to it.deferAnimation,
                    KEY_OFFSET to it.offset.value
                )
            },
            restore = {
                val savedValue = it[KEY_VALUE] as SharedBottomSheetValue
                val enabled = it[KEY_DISMISS_ENABLED] as Boolean
                val deferAnimation = it[KEY_DEFER_ANIMATION] as Boolean
                val restoredValue = CommonBottomSheetState(
                    initialValue = savedValue,
                    dismissEnabled = enabled,
                    deferAnimation = deferAnimation,
                    animationSpec = animationSpec,
                    confirmStateChange = confirmStateChange
                )

                val savedOffset = it[KEY_OFFSET] as Float
                restoredValue.performDrag(savedOffset)

                restoredValue
            }
        )
    }
}
