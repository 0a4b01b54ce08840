package com.vellavik.common.compose.state

/**
 * Possible values of [CommonTopSheetState].
 */
enum class CommonTopSheetValue {

    /**
     * The top sheet is not visible.
     */
    Hidden,

    /**
     * The top sheet is visible.
     */
    Shown
}
