/*
 * Builds nested scroll connections that pass vertical drag and fling deltas from a scrolling child
 * into a swipeable state through its performDrag and performFling. Every handler looks only at the
 * y axis. Private helpers read y and wrap a consumed Float back into a vertical-only offset. The
 * scroll-aware variant also checks the child's scroll position, the bottom sheet's current and
 * target values, and the direction of the latest drag, which it keeps between the scroll and fling
 * callbacks.
 */
package com.vellavik.common.compose.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.common.compose.state.CommonSwipeableState
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue

/** Nested scroll connection pipeline needed to react swipes in [CommonSwipeableState]. */
fun <T : Any> CommonSwipeableState<T>.getCommonNestedConnection(): NestedScrollConnection {
    return object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val y = available.toFloat()
            // Only upward finger drags go to the state before the child scrolls; downward movement
            // scrolls the child first and reaches the state in onPostScroll.
            return if (y < 0 && source == NestedScrollSource.Drag) {
                performDrag(y).toOffset()
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            return if (source == NestedScrollSource.Drag) {
                performDrag(available.toFloat()).toOffset()
            } else {
                Offset.Zero
            }
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            // Returning zero lets the child fling first; onPostFling then gives the leftover
            // velocity to the state and reports all of it as consumed.
            return Velocity.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            performFling(Offset(available.x, available.y).toFloat())
            return available
        }
    }
}

/**
 * Nested scroll pipeline for a scroll view combined with a swipeable bottom sheet.
 * When the bottom sheet is partially shown and the scroll view is at its top,
 * the input is given to the bottom sheet.
 */
fun <T : Any> CommonSwipeableState<T>.ScrollStateAwareSwipeNestedConnection(
    scrollState: ScrollState,
    bottomSheetState: CommonBottomSheetState,
    initialTouchScrollPosition: State<Int>,
    toolNotificationParameterHeight: Float,
): NestedScrollConnection {
    return object : NestedScrollConnection {
        /**
         * The height is truncated to an Int, so 48.7 gives a threshold of 48.
         */
        private val allowBottomSheetSwipeThreshold = toolNotificationParameterHeight.toInt()
        private var lastDrag: Offset = Offset.Zero

        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // NOTE: y > 0 when downward scroll, y < 0 when upward scroll.
            val y = available.y

            // Kept so onPreFling can tell which way the finger last moved; non-drag scrolls do not
            // overwrite it.
            if (source == NestedScrollSource.Drag) lastDrag = available

            // If upward scrolling when ScrollView is at the top, fire slide event.
            return (if (y < 0 && scrollState.value == 0) {
                // With the scroll value at 0 the cap is -0, so an upward y such as -12 passes
                // through unchanged.
                performDrag(y.coerceAtMost(-scrollState.value.toFloat()))
            } else 0f).toOffset()
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            // NOTE: y > 0 when downward scroll, y < 0 when upward scroll.
            val y = available.y

            // Allow bottom sheet swipes only when the touch started under the tool notification view.
            if (scrollState.value == 0 && initialTouchScrollPosition.value > allowBottomSheetSwipeThreshold) return Offset.Zero

            // Unlike onPreScroll, this passes leftovers from any source to the state, not just
            // drags.
            return performDrag(y).toOffset()
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            return (if (available.y < 0 && scrollState.value == 0) {
                // When the sheet is already Shown, an upward fling moves it only if it is heading
                // away from Shown and the last drag went down; that fling uses the inverted
                // velocity sign.
                if (bottomSheetState.currentValue == SharedBottomSheetValue.Shown) {
                    if (bottomSheetState.targetValue != SharedBottomSheetValue.Shown && lastDrag.y > 0) {
                        performFling(-available.y)
                        Velocity(0f, available.y)
                    } else Velocity.Zero
                } else {
                    performFling(available.y)
                    Velocity(0f, available.y)
                }
            } else if (available.y > 0 && scrollState.value == 0) {
                if (bottomSheetState.targetValue != SharedBottomSheetValue.Shown && lastDrag.y < 0) {
                    performFling(available.y)
                    Velocity(0f, available.y)
                } else Velocity.Zero
            } else {
                Velocity.Zero
            })
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Whatever y velocity the child leaves is flung into the state and reported as fully
            // consumed.
            performFling(available.y)
            return Velocity(0f, available.y)
        }
    }
}

private fun Offset.toFloat() = y

private fun Float.toOffset() = Offset(0f, this)

@Composable
fun rememberMaxOffsetNestedConnect(maxOffset: Float): MaxOffsetNestedConnection {
    // remember has no keys, so a different maxOffset on later recompositions still returns the
    // first instance.
    return remember { MaxOffsetNestedConnection(maxOffset) }
}
