/*
 * Draws a segmented tab bar bound to a caller-owned PagerState. The outer function wraps a
 * rounded, style-coloured box around a tab row. In that row the indicator is placed from the pager
 * state and the tab positions, and each tab takes its selected look from the pager's
 * targetPageByOffset. Tapping a tab animates the pager to that page, so swipes and taps drive the
 * same state. The previews build two- and three-tab pagers in the white and blue styles, some
 * starting on the second page.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.targetPageByOffset
import com.vellavik.common.compose.extension.snapBackPagerTabIndicatorOffset
import com.vellavik.multiplatform.utils.WorldStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CommonSegmentControl(
    tabs: List<TabItem>,
    pagerState: PagerState,
    style: WorldStyle = WorldStyle.White
) {
    // Tab clicks are plain callbacks and cannot call the suspend animateScrollToPage directly, so
    // they launch it in this remembered scope, which lives as long as this composable.
    val coroutineScope = rememberCoroutineScope()

    // The maximum zIndex draws this surface above its siblings in the same parent, so overlapping
    // content does not cover the control.
    Surface(
        modifier = Modifier
            .zIndex(Float.MAX_VALUE),
        color = CommonTheme.palette.transparent
    ) {
        Box(
            modifier = Modifier
                .padding(CommonSegmentControlPaddings.paddings().value)
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(CommonSegmentColors.backgroundColor(style).value),
            contentAlignment = Alignment.TopStart
        ) {
            // The indicator fills the slot that the offset modifier gives it and uses the same
            // 4.dp corner as the container, so it sits flush inside the rounded background.
            CommonTabRow(
                tabs = tabs.map { WeightedTab(it) },
                backgroundColor = CommonTheme.palette.transparent,
                indicator = { tabPositions ->
                    Box(
                        modifier = Modifier
                            .snapBackPagerTabIndicatorOffset(pagerState, tabPositions)
                            .fillMaxSize()
                            .background(color = CommonSegmentColors.indicatorColor(style).value,
                                shape = RoundedCornerShape(4.dp))
                    )
                },
                tabContent = { tab, index ->
                    CommonTab(tab,  pagerState, index, coroutineScope, style = style)
                },
            )
        }
    }
}

@Composable
private fun CommonTab(
    item: TabItem,
    state: PagerState,
    tabIndex: Int,
    scope: CoroutineScope,
    style: WorldStyle
) {
    // Both the selected flag and the text style compare targetPageByOffset with tabIndex, so a
    // tab's state and its label style change together. Each tap launches a new scroll animation.
    Tab(
        selected = state.targetPageByOffset == tabIndex,
        onClick = { scope.launch { state.animateScrollToPage(tabIndex) } },
        text = {
            Text(
                text = item.title,
                style = CommonSegmentTextStyle.style(state.targetPageByOffset == tabIndex, style).value,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun WhiteTabsPreview() {
    val tabs = listOf(TabItem("Tab 1") {}, TabItem("Tab 2") {})
    // The page count lambda reads tabs.size, so the pager has one page per tab.
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    CommonSegmentControl(tabs, pagerState)
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun WhiteTabs2ndSelectedPreview() {
    val tabs = listOf(TabItem("Tab 1") {}, TabItem("Tab 2") {}, TabItem("Tab 3") {})
    // Starting on page 1 of three shows the indicator and selected style on the middle tab rather
    // than the first.
    val pagerState = rememberPagerState(initialPage = 1) { tabs.size }
    CommonSegmentControl(tabs, pagerState)
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun BlueDarkTabsPreview() {
    val tabs = listOf(TabItem("Tab 1") {}, TabItem("Tab 2") {})
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    // Passing WorldStyle.Blue makes the background, indicator and text colours use the blue style
    // instead of the default White.
    CommonSegmentControl(tabs, pagerState, WorldStyle.Blue)
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun BlueDarkTabs2ndSelectedPreview() {
    val tabs = listOf(TabItem("Tab 1") {}, TabItem("Tab 2") {}, TabItem("Tab 3") {})
    val pagerState = rememberPagerState(initialPage = 1) { tabs.size }
    CommonSegmentControl(tabs, pagerState, WorldStyle.Blue)
}
