/*
 * Adds pager helpers for a tab row. One picks the page whose offset passes halfway. The other is a
 * modifier that places a tab indicator under the current tab, shifted by the pager's page offset
 * fraction.
 */
package com.vellavik.common.compose.extension

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import com.vellavik.common.compose.CommonTabPosition

@ExperimentalFoundationApi
val PagerState.targetPageByOffset
    get() = when {
        // With currentPage 2, a fraction of 0.6 gives 3 and -0.6 gives 1. Exactly ±0.5 stays on 2.
        currentPageOffsetFraction > 0.5f -> currentPage + 1
        currentPageOffsetFraction < -0.5f -> currentPage - 1
        else -> currentPage
    }

@ExperimentalFoundationApi
fun Modifier.snapBackPagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositionList: List<CommonTabPosition>
): Modifier {
    // This throws if tabPositionList has no entry at currentPage.
    val currentTabPosition = tabPositionList[pagerState.currentPage]
    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        val currentTabWidth = currentTabPosition.width
        val indicatorOffset =
            currentTabPosition.left + currentTabWidth * pagerState.currentPageOffsetFraction
        val indicatorWidth = currentTabWidth
        // snap() makes the animated offset jump straight to each new target.
        val indicatorOffsetAnimation by animateDpAsState(
            targetValue = indicatorOffset,
            animationSpec = snap(),
            label = "Indicator Offset"
        )

        // Full width plus BottomStart wrapping pins the indicator to the bottom-left, so the
        // offset is measured from the row's start.
        this
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffsetAnimation)
            .width(indicatorWidth)
    }
}
