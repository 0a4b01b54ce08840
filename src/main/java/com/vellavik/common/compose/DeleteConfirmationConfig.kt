/*
 * Bundles a delete warning message with the callbacks run on confirm or cancel.
 */
package com.vellavik.common.compose

data class DeleteConfirmationConfig(
    val warningText: String,
    val onConfirmClick: () -> Unit,
    val onCancelClick: () -> Unit,
)
