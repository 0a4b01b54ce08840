package com.vellavik.common.compose

/**
 * Enum class to identify the navigation scaffold layout content.
 */
internal enum class NavigationScaffoldLayoutContent {
    /**
     * One entry per child role placed by the scaffold layout.
     */
    ActionBar,
    TopContent,
    MainContent,
    MainOverlayContent,
    Fab
}
