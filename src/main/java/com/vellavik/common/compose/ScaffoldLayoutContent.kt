/*
 * Identifies each scaffold layout slot, and every sheet has a matching modal scrim entry.
 */
package com.vellavik.common.compose

internal enum class ScaffoldLayoutContent {
    TopBar,
    MainContent,
    TopSheet,
    TopSheetModalScrim,
    BottomSheet,
    BottomSheetModalScrim,
    SecondaryBottomSheet,
    SecondaryBottomSheetModalScrim,
    Fab
}
