/*
 * Draws a two-tab favorites bar that shows a slot's angle and height as localized text, with a
 * highlight indicator that slides to the state's current page. CommonFavoriteBar reads
 * CommonFavoriteBarState, formats both labels and passes them to CommonTabRow as weighted tabs.
 * Each tab is drawn by FavoriteTab, which marks itself selected when its index equals currentPage
 * and reports clicks through onTabChange. A click does not change the page here: the caller must
 * update currentPage, and the LaunchedEffect then scrolls the pager that positions the indicator.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.snapBackPagerTabIndicatorOffset
import com.vellavik.common.compose.state.CommonFavoriteBarState
import com.vellavik.common.compose.state.rememberFavoriteBarState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot

@Composable
fun CommonFavoriteBar(
    modifier: Modifier = Modifier,
    state: CommonFavoriteBarState,
    onTabChange: (FavoriteTab) -> Unit,
) = with(state) {
    // Two pages, one per tab, so tab index 0 or 1 maps directly to a pager page for the indicator
    // offset.
    val pagerState = rememberPagerState { 2 }

    val angle = String.format(
        localizedStringResource(MR.strings.csc_favorites_angle_value), currentAngle
    )
    // The height template is chosen by the slot's unit subtype, but both branches format the same
    // currentHeight value.
    val height = when (initialSlotValue) {
        is CscFavoriteSlot.Millimeter -> String.format(
            localizedStringResource(MR.strings.csc_favorites_height_millimeter_value),
            currentHeight,
        )

        is CscFavoriteSlot.Inch -> String.format(
            localizedStringResource(MR.strings.csc_favorites_height_inch_value), currentHeight
        )
    }
    // Keyed on currentPage, so each page change restarts the effect and the pager animates to the
    // new page, which moves the indicator. A change made mid-animation cancels the previous
    // scroll.
    LaunchedEffect(currentPage) {
        pagerState.animateScrollToPage(currentPage)
    }
    HorizontalPager(state = pagerState) { page ->
        /* no-op */
    }
    // The maximum zIndex draws the bar above any sibling composables in the same parent.
    Surface(
        modifier = modifier.zIndex(Float.MAX_VALUE),
        color = CommonTheme.palette.transparent
    ) {
        Box(
            modifier = Modifier
                .height(64.dp)
                .background(CommonTheme.palette.vellavikBlue100, CommonTheme.shapes.rounded10)
        ) {
            // The angle tab always has weight 2, and the height tab has weight 3 for inch slots
            // and 2 otherwise. The indicator box fills the offset from
            // snapBackPagerTabIndicatorOffset, which combines pagerState with the tab positions.
            CommonTabRow(
                tabs = listOf(
                    WeightedTab(FavoriteTab.Angle(angle), 2),
                    WeightedTab(
                        FavoriteTab.Height(height),
                        if (initialSlotValue is CscFavoriteSlot.Inch) 3 else 2
                    )
                ),
                backgroundColor = CommonTheme.palette.transparent,
                indicator = {
                    Box(
                        modifier = Modifier
                            .snapBackPagerTabIndicatorOffset(
                                pagerState = pagerState,
                                tabPositionList = it
                            )
                            .fillMaxSize()
                            .background(CommonTheme.palette.vellavikBlue600, CommonTheme.shapes.rounded10),
                    )
                },
                tabContent = { tab, i -> FavoriteTab(tab, state, i, onTabChange) }
            )
        }
    }
}

@Composable
private fun FavoriteTab(
    tab: FavoriteTab,
    state: CommonFavoriteBarState,
    tabIndex: Int,
    onTabChange: (FavoriteTab) -> Unit
) {
    // Remembered so the ripple's interaction state survives recomposition instead of being
    // recreated on every frame.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRipple()
    Row(
        modifier = Modifier
            .clip(CommonTheme.shapes.rounded10)
            .clickable(interactionSource, indication) { onTabChange(tab) }
            .padding(vertical = CommonTheme.spacings.space200),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection comes from the state's currentPage rather than from the click, so a tapped tab
        // stays unhighlighted until the caller moves the page.
        val color by FavoriteBarStyle.color(state.currentPage == tabIndex)
        val textStyle by FavoriteBarStyle.textStyle(state.currentPage == tabIndex)
        Icon(
            painter = painterResource(tab.resource), contentDescription = null, tint = color,
        )
        Spacer(Modifier.width(CommonTheme.spacings.space100))
        Text(
            text = tab.value,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}

@Preview
@Composable
private fun CommonFavoriteBarMillimeterPreview() {
    // Angle and height are converted to strings with toString before being passed as the state's
    // current values.
    val slot = CscFavoriteSlot.Millimeter(angle = -10.0, height = 20.2)
    CommonFavoriteBar(
        state = rememberFavoriteBarState(slot, slot.angle.toString(), slot.height.toString()),
        onTabChange = {}
    )
}

@Preview
@Composable
private fun CommonFavoriteBarInchPreview() {
    // Unlike the millimeter preview, the slot's height goes to the state without a toString call.
    val slot = CscFavoriteSlot.Inch("1-15/32", 20.2)
    CommonFavoriteBar(
        state = rememberFavoriteBarState(slot, slot.angle.toString(), slot.height),
        onTabChange = {}
    )
}
