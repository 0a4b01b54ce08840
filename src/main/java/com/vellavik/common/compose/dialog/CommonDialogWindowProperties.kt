/*
 * Options for when the dialog may close; both dismiss paths are on by default.
 */
package com.vellavik.common.compose.dialog

data class CommonDialogWindowProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)
