/*
 * Draws a single-row action bar from a CommonActionBarState by reading its current navigation and
 * pagination and passing both to three slot composables: a start slot, a page counter and an end
 * slot. The start slot shows a back icon or a fixed 40dp placeholder, a weighted spacer pushes the
 * counter and end slot to the right, and the end slot crossfades between close and search buttons.
 * Navigation and pagination together decide what appears, so the same BackAndClose navigation
 * looks different with and without pages. The previews at the end render combinations of these
 * states.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.vellavik.common.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.extension.throttledClickable
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.multiplatform.utils.view_state.ActionBarPagination

/**
 * The caller's modifier comes first, then padding chosen by the current navigation variant, so the
 * full-width row is measured inside that padding.
 */
@Composable
public fun CommonActionBar(
    state: CommonActionBarState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .padding(
                    paddingValues = ActionBarPaddings.rootPaddings(state.currentNavigation),
                ).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children are placed in this order. The weight(1f) spacer takes all leftover width, which
        // pins the counter and the end action to the right edge however wide they are.
        ActionBarStartAction(state.currentNavigation, state.currentPagination)
        Spacer(modifier = Modifier.weight(1f))
        ActionBarPagination(state.currentPagination)
        ActionBarEndAction(state.currentNavigation, state.currentPagination)
    }
}

@Composable
private fun ActionBarStartAction(
    navigation: ActionBarNavigation,
    pagination: ActionBarPagination,
) {
    // This when covers every navigation variant, so adding a variant forces a decision here about
    // what the left side shows.
    when (navigation) {
        is ActionBarNavigation.Back ->
            BackIcon(
                onBackClick = navigation.onClick,
                visible = true,
            )
        // With pages the back icon only shows after the first page; without pagination it always shows.
        is ActionBarNavigation.BackAndClose ->
            BackIcon(
                onBackClick = navigation.back.onClick,
                visible =
                    when (pagination) {
                        is ActionBarPagination.Default ->
                            when {
                                // Page numbers at or below 1 hide the icon. For example,
                                // Default(currentPage = 2, maxPage = 2) makes visible true, and
                                // currentPage = 1 makes it false.
                                pagination.currentPage <= 1 -> false
                                else -> true
                            }
                        is ActionBarPagination.None -> true
                    },
            )
        // The placeholder matches BackIcon's 40dp required size, so the start slot keeps the same
        // width whether or not a back icon is drawn. Search gets the same empty box.
        ActionBarNavigation.None,
        is ActionBarNavigation.Close,
        -> Box(
            modifier = Modifier.requiredSize(size = 40.dp),
        )
        is ActionBarNavigation.Search ->
            Box(
                modifier = Modifier.requiredSize(size = 40.dp),
            )
    }
}

@Composable
private fun BackIcon(
    onBackClick: () -> Unit,
    visible: Boolean,
) {
    // A hidden back icon still occupies its 40dp and is only faded through alpha, so the layout
    // does not shift between pages. Passing null instead of onBackClick means the faded icon gets
    // no click callback. The 20dp ripple radius is half the 40dp size, which keeps the ripple
    // inside the icon bounds.
    val modifier =
        Modifier
            .requiredSize(size = 40.dp)
            .throttledClickable(
                indication =
                    rememberRipple(
                        radius = 20.dp,
                    ),
                onThrottledClick = if (visible) onBackClick else null,
            ).alpha(alpha = CommonActionBarAnimations.backButtonAlpha(forwardNavigation = visible))
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
private fun ActionBarPagination(pagination: ActionBarPagination) {
    // Only Default pagination can produce text. None emits nothing, so nothing sits between the
    // spacer and the end slot.
    when (pagination) {
        is ActionBarPagination.Default -> {
            // With showPageCounter false, the Default branch emits nothing, just like None.
            if (pagination.showPageCounter) {
                val pageCounterPaddings = ActionBarPaddings.paginationPaddings()
                // The text is the current and maximum page joined by " - ". For example,
                // currentPage = 1 and maxPage = 2 renders "1 - 2".
                Text(
                    text = "${pagination.currentPage} - ${pagination.maxPage}",
                    modifier = Modifier.padding(pageCounterPaddings.value),
                    color = CommonTheme.palette.vellavikBlue400,
                    style = CommonTheme.typography.regular100Copy,
                )
            }
        }
        is ActionBarPagination.None -> Unit
    }
}

@Composable
private fun ActionBarEndAction(
    navigation: ActionBarNavigation,
    pagination: ActionBarPagination,
) {
    // Only navigation is the crossfade target, so a change to a different navigation value fades
    // the old end content out and the new one in. Pagination is read from the enclosing call, so a
    // pagination change alone recomposes the current content without a fade.
    Crossfade(
        targetState = navigation,
        animationSpec = CommonActionBarAnimations.crossfadeAnimationSpec(),
        label = "ActionBar EndAction Alpha",
    ) { currentNavigation ->
        when (currentNavigation) {
            is ActionBarNavigation.Close -> {
                // Size and opacity come straight from the Close variant, so each screen chooses
                // them per navigation value.
                CommonCloseButton(
                    size = currentNavigation.closeButtonSize,
                    opacity = currentNavigation.closeButtonOpacity,
                    onClick = currentNavigation.onClick,
                )
            }
            is ActionBarNavigation.BackAndClose ->
                when (pagination) {
                    is ActionBarPagination.Default ->
                        CommonCloseButton(
                            size = currentNavigation.close.closeButtonSize,
                            opacity = currentNavigation.close.closeButtonOpacity,
                            onClick = currentNavigation.close.onClick,
                        )
                    // BackAndClose without pagination shows no close button, while the start slot
                    // still shows its back icon in that case.
                    ActionBarPagination.None -> Unit
                }
            is ActionBarNavigation.Search ->
                CommonSearchButton(
                    visibilityState = currentNavigation.visibilityState,
                    onClick = currentNavigation.onClick,
                )
            // Unlike the start slot, the end slot gets no placeholder for these variants, so the
            // row simply ends after the counter.
            ActionBarNavigation.None,
            is ActionBarNavigation.Back,
            -> Unit
        }
    }
}

/**
 * With no navigation and no pagination, only the root padding, the 40dp start placeholder and the
 * spacer are laid out.
 */
@Preview
@Composable
private fun CommonActionBarEmptyPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.None,
                pagination = ActionBarPagination.None,
            ),
    )
}

/**
 * Pagination is left to rememberCommonActionBarState's default here, so this shows Back with
 * whatever pagination that default gives.
 */
@Preview
@Composable
private fun CommonActionBarStandardBackPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.Back(onClick = {}),
            ),
    )
}

/**
 * Back ignores pagination when choosing icon visibility, so the icon shows on page 1 next to the
 * counter "1 - 2".
 */
@Preview
@Composable
private fun CommonActionBarStandardBackWithPagesPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.Back(onClick = {}),
                pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2),
            ),
    )
}

/**
 * Close leaves the start slot as the 40dp placeholder and puts the close button at the right.
 */
@Preview
@Composable
private fun CommonActionBarStandardClosePreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.Close(onClick = {}),
            ),
    )
}

@Preview
@Composable
private fun CommonActionBarStandardCloseWithPagesPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.Close(onClick = {}),
                pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2),
            ),
    )
}

/**
 * This shows the Large close size, which affects only the end slot.
 */
@Preview
@Composable
private fun CommonActionBarBigClosePreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.Close(
                        closeButtonSize = CloseButtonSize.Large,
                        onClick = {},
                    ),
            ),
    )
}

@Preview
@Composable
private fun CommonActionBarBigCloseWithPagesPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.Close(
                        closeButtonSize = CloseButtonSize.Large,
                        onClick = {},
                    ),
                pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2),
            ),
    )
}

/**
 * No navigation with pages gives the counter "1 - 2" at the right and an empty end slot.
 */
@Preview
@Composable
private fun CommonActionBarStandardPaginationPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation = ActionBarNavigation.None,
                pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2),
            ),
    )
}

/**
 * Without an explicit pagination, the close button appears only if the state's default pagination
 * is Default.
 */
@Preview
@Composable
private fun CommonActionBarStandardBackAndClosePreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close = ActionBarNavigation.Close(onClick = {}),
                    ),
            ),
    )
}

/**
 * On page 1 the back icon is faded out but keeps its space, while the close button and "1 - 2" are
 * shown.
 */
@Preview
@Composable
private fun CommonActionBarStandardBackAndCloseFirstPagePreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close = ActionBarNavigation.Close(onClick = {}),
                    ),
                pagination = ActionBarPagination.Default(currentPage = 1, maxPage = 2),
            ),
    )
}

/**
 * On page 2 both icons are active and the counter reads "2 - 2".
 */
@Preview
@Composable
private fun CommonActionBarStandardBackAndCloseSecondPagePreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close = ActionBarNavigation.Close(onClick = {}),
                    ),
                pagination = ActionBarPagination.Default(currentPage = 2, maxPage = 2),
            ),
    )
}

/**
 * With the counter off on page 1, only the close button is visible and the back slot stays as
 * empty space.
 */
@Preview
@Composable
private fun CommonActionBarStandardBackAndCloseFirstPageWithoutPageCounterPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close = ActionBarNavigation.Close(onClick = {}),
                    ),
                pagination =
                    ActionBarPagination.Default(
                        currentPage = 1,
                        maxPage = 2,
                        showPageCounter = false,
                    ),
            ),
    )
}

/**
 * On page 2 with the counter off, both icons show and nothing sits between the spacer and the
 * close button.
 */
@Preview
@Composable
private fun CommonActionBarStandardBackAndCloseSecondPageWithoutPageCounterPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close = ActionBarNavigation.Close(onClick = {}),
                    ),
                pagination =
                    ActionBarPagination.Default(
                        currentPage = 2,
                        maxPage = 2,
                        showPageCounter = false,
                    ),
            ),
    )
}

/**
 * This combines BackAndClose with a Large close button on page 1, so the back icon is hidden and a
 * large close button shows beside "1 - 2".
 */
@Preview
@Composable
private fun CommonActionBarBigBackAndCloseWithPagesPreview() {
    CommonActionBar(
        state =
            rememberCommonActionBarState(
                navigation =
                    ActionBarNavigation.BackAndClose(
                        back = ActionBarNavigation.Back(onClick = {}),
                        close =
                            ActionBarNavigation.Close(
                                closeButtonSize = CloseButtonSize.Large,
                                onClick = {},
                            ),
                    ),
                pagination =
                    ActionBarPagination.Default(
                        currentPage = 1,
                        maxPage = 2,
                    ),
            ),
    )
}
