package com.vellavik.common.compose

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.vellavik.common.compose.state.CommonWheelState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import kotlinx.coroutines.CoroutineScope

// Jumps the list straight to the snap position of the current value.
@ExperimentalSnapperApi
internal fun CommonWheelSnapScroll(
    layoutInfo: LazyListSnapperLayoutInfo,
    state: CommonWheelState,
    lazyListState: LazyListState
): suspend CoroutineScope.() -> Unit =
    {
        lazyListState.scrollBy(
            value = layoutInfo.distanceToIndexSnap(state.currentValueIndex).toFloat()
        )
    }
