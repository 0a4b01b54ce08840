/*
 * Returns a LazyListScope builder that adds a spacer, then one WheelNumber item for each entry of
 * the state's currentFullValueList, then a second spacer; every WheelNumber gets the same state,
 * list state, snap layout info and measurements.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import com.vellavik.common.compose.state.CommonWheelState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

/**
 * The leading spacer shifts the value at list position i to item index i + 1, which
 * CommonWheelNumberScroll counts on.
 */
@ExperimentalSnapperApi
internal fun CommonWheelLazyColumnContent(
    state: CommonWheelState,
    wheelMeasurements: WheelMeasurements,
    lazyListState: LazyListState,
    layoutInfo: LazyListSnapperLayoutInfo
) = { lazyColumn: LazyListScope ->
    lazyColumn.item { WheelSpacer(wheelMeasurements) }
    lazyColumn.items(state.currentFullValueList) { value ->
        WheelNumber(
            value = value,
            state = state,
            listState = lazyListState,
            layoutInfo = layoutInfo,
            measurements = wheelMeasurements
        )
    }
    lazyColumn.item {
        // The trailing spacer matches the leading one, so both ends of the list carry the same
        // padding.
        WheelSpacer(wheelMeasurements)
    }
}
