/*
 * Groups the scaffold's top, bottom and secondary sheet states, an optional FAB state, the
 * multi-anchor state, the inset flag and a world style per surface, all read-only.
 */
package com.vellavik.common.compose.state

import com.vellavik.multiplatform.utils.WorldStyle

class CommonScaffoldState(
    val topSheetState: CommonTopSheetState,
    val bottomSheetState: CommonBottomSheetState,
    val secondaryBottomSheetState: CommonBottomSheetState,
    val fabState: CommonFabState?,
    val multiAnchorState: CommonMultiAnchorState,
    val drawNavBarInsets: Boolean,
    val contentWorldStyle: WorldStyle,
    val topSheetWorldStyle: WorldStyle,
    val bottomSheetWorldStyle: WorldStyle,
    val secondaryBottomSheetWorldStyle: WorldStyle,
)
