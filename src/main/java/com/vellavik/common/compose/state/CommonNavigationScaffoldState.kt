/*
 * Bundles the navigation controller, the action bar, FAB, anchor and scroll-down states, and
 * display flags for a scaffold into one holder. By default the remember helper builds each part
 * through that part's own remember helper. It then stores all of them in one remembered instance,
 * so callers pass only the parts they want to replace.
 */
package com.vellavik.common.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.vellavik.multiplatform.utils.WorldStyle

class CommonNavigationScaffoldState(
    val navController: NavHostController,

    val actionBarState: CommonActionBarState,
    val fabState: CommonFabState,
    val anchorState: CommonAnchorState,
    val scrollDownState: CommonScrollDownState,

    val contentWorldStyle: WorldStyle,
    val drawNavBarInsets: Boolean,
    val drawMainContentBehindActionBar: Boolean,
)

@Composable
fun rememberCommonNavigationScaffoldState(
    navController: NavHostController = rememberNavController(),
    actionBarState: CommonActionBarState = rememberCommonActionBarState(),
    fabState: CommonFabState = rememberCommonFabState(onClick = {}),
    anchorState: CommonAnchorState = rememberCommonAnchorState(),
    scrollDownState: CommonScrollDownState = rememberCommonScrollDownState(),
    contentStyle: WorldStyle = WorldStyle.White,
    drawNavBarInsets: Boolean = true,
    drawMainContentBehindActionBar: Boolean = false,
): CommonNavigationScaffoldState {
    // With no keys, the values captured at first composition stay, so changing contentStyle or the
    // flags on later calls does not change the returned state.
    return remember {
        CommonNavigationScaffoldState(
            navController,
            actionBarState,
            fabState,
            anchorState,
            scrollDownState,
            contentStyle,
            drawNavBarInsets,
            drawMainContentBehindActionBar,
        )
    }
}
