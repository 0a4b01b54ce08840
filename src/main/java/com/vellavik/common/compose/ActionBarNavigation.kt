/*
 * Describes the navigation control an action bar carries as a closed set of cases, each holding
 * its own click callback; ActionBarPaddings reads the Close case to choose paddings.
 */
package com.vellavik.common.compose

import com.vellavik.common.compose.state.CommonSwitchState

sealed interface ActionBarNavigation {
    data object None : ActionBarNavigation

    class Back(
        val onClick: () -> Unit,
    ) : ActionBarNavigation

    class Close(
        val closeButtonSize: CloseButtonSize = CloseButtonSize.Small,
        val closeButtonOpacity: CloseButtonOpacity = CloseButtonOpacity.Opaque,
        val onClick: () -> Unit,
    ) : ActionBarNavigation

    class Search(
        val visibilityState: CommonSwitchState,
        val onClick: () -> Unit,
    ) : ActionBarNavigation

    /**
     * Holds the two single cases whole instead of repeating their fields.
     */
    class BackAndClose(
        val back: Back,
        val close: Close,
    ) : ActionBarNavigation
}
