/*
 * Returns a suspend block that animates the list by the distance Snapper reports to snap the item
 * holding the given value.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.vellavik.common.compose.state.CommonWheelState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import kotlinx.coroutines.CoroutineScope

/**
 * For example, a value at position 3 targets item 4. A value not in the list gives -1, so the
 * target is item 0, the leading spacer.
 */
@ExperimentalSnapperApi
internal fun CommonWheelNumberScroll(
    state: CommonWheelState,
    value: String,
    layoutInfo: LazyListSnapperLayoutInfo,
    lazyListState: LazyListState
): suspend CoroutineScope.() -> Unit =
    {
        lazyListState.animateScrollBy(
            value = layoutInfo
                .distanceToIndexSnap(
                    // + 1 skips the leading spacer item
                    index = state.currentFullValueList.indexOf(value) + 1
                ).toFloat()
        )
    }
