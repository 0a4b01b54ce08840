/*
 * Positions of a shared bottom sheet; the companion lists leave out Hidden, and the second list
 * also leaves out Shown.
 */
package com.vellavik.multiplatform.utils.view_state

enum class SharedBottomSheetValue {
    Hidden,
    SwipeHint,
    ToolNotificationParameter,
    Shown;

    companion object {
        fun noHiding() = listOf(SwipeHint, ToolNotificationParameter, Shown)
        fun noHidingAndShowing() = listOf(SwipeHint, ToolNotificationParameter)
    }
}
