package com.vellavik.common.compose

/**
* Helper state for flag visibility. Gives specific values for background
* scale and icon opacity to animate to.
*/
enum class FlagVisibility(
    val iconAlpha: Float,
    val backgroundScaleY: Float,
) {
    /**
     * State before the flag started animating.
     */
    Initial(
        iconAlpha = 0f,
        backgroundScaleY = 0f,
    ),

    /**
     * Shown shows the Flag widget and its contents.
     */
    Shown(
        iconAlpha = 1f,
        backgroundScaleY = 1f,
    ),

    /**
     * Hidden hides the Flag and collapses its background vertically.
     */
    Hidden(
        iconAlpha = 0f,
        backgroundScaleY = 0f,
    )
}
