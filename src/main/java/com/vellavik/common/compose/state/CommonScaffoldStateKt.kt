/*
 * Builds the CommonScaffoldState for a composition, with each sheet hidden by default, an empty
 * anchor list, no FAB, insets off and every world style White, so callers override only what their
 * screen needs.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vellavik.multiplatform.utils.WorldStyle
import com.vellavik.multiplatform.utils.view_state.SharedBottomSheetValue
import kotlin.collections.emptyList

/**
 * Passing fabState as null keeps it null in the holder; no default FAB state is created.
 */
@Composable
fun rememberCommonScaffoldState(
    topSheetState: CommonTopSheetState = rememberCommonTopSheetState(CommonTopSheetValue.Hidden),
    bottomSheetState: CommonBottomSheetState = rememberCommonBottomSheetState(SharedBottomSheetValue.Hidden, false),
    secondaryBottomSheetState: CommonBottomSheetState = rememberCommonBottomSheetState(SharedBottomSheetValue.Hidden, false),
    fabState: CommonFabState? = null,
    multiAnchorState: CommonMultiAnchorState = rememberCommonMultiAnchorState(emptyList()),
    drawNavBarInsets: Boolean = false,
    contentWorldStyle: WorldStyle = WorldStyle.White,
    topSheetWorldStyle: WorldStyle = WorldStyle.White,
    bottomSheetWorldStyle: WorldStyle = WorldStyle.White,
    secondaryBottomSheetWorldStyle: WorldStyle = WorldStyle.White,
): CommonScaffoldState {
    // The holder is rebuilt whenever any argument changes, so new world styles
    // or drawNavBarInsets take effect on the next composition.
    return remember(
        topSheetState,
        bottomSheetState,
        secondaryBottomSheetState,
        fabState,
        multiAnchorState,
        drawNavBarInsets,
        contentWorldStyle,
        topSheetWorldStyle,
        bottomSheetWorldStyle,
        secondaryBottomSheetWorldStyle,
    ) {
        // The holder keeps the very objects it was given, so changes made through it reach the
        // caller's sheet and anchor states; for example, switching contentWorldStyle from White to
        // another style makes remember build a new holder around the same sheet states.
        CommonScaffoldState(
            topSheetState = topSheetState,
            bottomSheetState = bottomSheetState,
            secondaryBottomSheetState = secondaryBottomSheetState,
            fabState = fabState,
            multiAnchorState = multiAnchorState,
            drawNavBarInsets = drawNavBarInsets,
            contentWorldStyle = contentWorldStyle,
            topSheetWorldStyle = topSheetWorldStyle,
            bottomSheetWorldStyle = bottomSheetWorldStyle,
            secondaryBottomSheetWorldStyle = secondaryBottomSheetWorldStyle,
        )
    }
}
