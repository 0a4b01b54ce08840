/*
 * Compose Modifier helpers for throttled clicks, layout reporting, bottom sheet gestures and
 * accessibility, test tags and navigation bar padding. throttledClickable routes its callback
 * through throttledClick, so a burst of taps runs the action once per timeout window.
 * bottomSheetSwipeable and bottomSheetSemantics both drive one CommonBottomSheetState. The first
 * does so by dragging and nested scrolling, the second by accessibility expand and collapse
 * actions.
 */
package com.vellavik.common.compose.extension

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.vellavik.common.compose.state.CommonAnchorState
import com.vellavik.common.compose.state.CommonBottomSheetState
import com.vellavik.common.compose.state.commonSwipeable
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Modifier.throttledClickable(
    indication: Indication?,
    throttleTimeout: Long = 375,
    enabled: Boolean = true,
    onThrottledClick: (() -> Unit)?
) = composed {
    // A null callback yields the bare Modifier, with no click handling or ripple.
    onThrottledClick?.let {
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = throttledClick(throttleTimeout, it)
        )
    } ?: run {
        Modifier
    }
}

/**
 * Wraps [onThrottledClick] so that further invocations are ignored until
 * [throttleTimeout] milliseconds have passed since the last accepted one.
 */
fun throttledClick(throttleTimeout: Long = 375, onThrottledClick: () -> Unit): () -> Unit {
    // Each returned lambda owns its own lock and flag, and taps inside the window are dropped
    // rather than queued. With 375 ms, taps at 0, 200 and 400 ms run the action at 0 and 400 only.
    val lock = Any()
    var isClicked = false
    val handler = Handler(Looper.getMainLooper())
    return {
        synchronized(lock) {
            if (!isClicked) {
                onThrottledClick()
                isClicked = true
                // The reset is posted to the main looper and runs there without taking the lock.
                handler.postDelayed({ isClicked = false }, throttleTimeout)
            }
        }
    }
}

fun Modifier.anchorParent(anchorState: CommonAnchorState): Modifier =
    anchorParent(listOf(anchorState))

fun Modifier.anchorParent(anchorStateList: List<CommonAnchorState>) = composed {
    onGloballyPositioned {
        // Every listed state receives the same coordinates on each positioning.
        anchorStateList.forEach { state ->
            state.anchoredLayoutCoordinates.value = it
        }
    }
}

fun Modifier.onGloballyPositionedWithHeight(onPositioned: (Float) -> Unit) = composed {
    // Keyed on onPositioned, so the wrapper is rebuilt only when a new callback is passed; the
    // reported height is in pixels.
    val callback = remember(onPositioned) {
        { coordinates: LayoutCoordinates -> onPositioned.invoke(coordinates.size.height.toFloat()) }
    }
    onGloballyPositioned(callback)
}

fun Modifier.bottomSheetSwipeable(
    bottomSheetState: CommonBottomSheetState,
    fullHeight: Float,
    bottomSheetHeight: Float
) = composed {
    // The shown anchor falls back to 0 when the sheet has no height, so it never equals the hidden anchor.
    val bottomOffset = fullHeight - bottomSheetHeight
    // With fullHeight 2000 and bottomSheetHeight 800, the shown anchor is 1200. With height 0,
    // bottomOffset equals fullHeight, and 2000 minus 2000 gives 0.
    val bottomOffsetExcludingNavigationBarHeight =
        bottomOffset - if (bottomOffset != fullHeight) 0f else fullHeight

    // onDeferPreconditionsProvided runs every time this anchor map is built, which is on each run
    // of the composed block.
    this
        .nestedScroll(bottomSheetState.nestedScrollConnection)
        .commonSwipeable(
            state = bottomSheetState,
            anchors = mapOf(
                fullHeight to SharedBottomSheetValue.Hidden,
                bottomOffsetExcludingNavigationBarHeight to SharedBottomSheetValue.Shown
            ).also { bottomSheetState.onDeferPreconditionsProvided() },
            orientation = Orientation.Vertical,
            enabled = bottomSheetState.dismissEnabled,
            resistance = null
        )
}

fun Modifier.bottomSheetSemantics(
    scope: CoroutineScope,
    bottomSheetState: CommonBottomSheetState
) = composed {
    semantics {
        // A hidden sheet exposes only an expand action, and any other state only a collapse
        // action.
        if (bottomSheetState.isHidden()) {
            expand {
                if (bottomSheetState.confirmStateChange(SharedBottomSheetValue.Shown)) {
                    scope.launch { bottomSheetState.show() }
                }
                // Reports true even when confirmStateChange refuses the change.
                true
            }
        } else {
            collapse {
                if (bottomSheetState.confirmStateChange(SharedBottomSheetValue.Hidden)) {
                    scope.launch { bottomSheetState.hide() }
                }
                true
            }
        }
    }
}

fun Modifier.testTagAsResourceId(value: String) = composed {
    // testTagsAsResourceId exposes the tag as a resource id for UI Automator, and the block is
    // rebuilt only when value changes.
    val function: SemanticsPropertyReceiver.() -> Unit = remember(value) {
        {
            testTag = value
            testTagsAsResourceId = true
        }
    }
    semantics(properties = function)
}

fun Modifier.navigationBarsBottomPadding() = composed {
    with(LocalDensity.current) {
        // The bottom inset arrives in pixels, and toDp converts it within the current Density.
        padding(
            bottom = WindowInsets.navigationBars.getBottom(this).toDp()
        )
    }
}
