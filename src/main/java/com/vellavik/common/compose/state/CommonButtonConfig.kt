package com.vellavik.common.compose.state

/**
 * A button's label and what a tap does.
 */
data class CommonButtonConfig(
    val text: String,
    val onClick: () -> Unit,
)
