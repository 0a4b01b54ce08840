/*
 * Shows a two-choice dialog asking whether to keep sharing data or turn data collection off, with
 * localized title, subtitle and button labels. The public entry point wraps the content in a
 * dialog window that handles visibility through show and dismissal through onDismiss. The private
 * content composable only wires the two button callbacks. A preview function renders that content
 * directly.
 */
package com.vellavik.common.onboard.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun TurnOffDataCollectionDialog(
    show: Boolean,
    onKeepSharingClick: () -> Unit,
    onTurnOffClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The window takes visibility and dismissal, so the inner content needs only the button
    // callbacks.
    CommonDialogWindow(show = show, onDismiss = onDismiss) {
        TurnOffDataCollectionContent(
            onKeepSharingClick = onKeepSharingClick,
            onTurnOffClick = onTurnOffClick,
        )
    }
}

@Composable
private fun TurnOffDataCollectionContent(onKeepSharingClick: () -> Unit, onTurnOffClick: () -> Unit) {
    // Keep-sharing is bound to the negative-styled slot and turn-off to the primary slot, so
    // swapping these callbacks would swap which slot performs which action.
    CommonDialog(
        title = localizedStringResource(MR.strings.onboard_dialog_data_collection_title),
        subtitle = localizedStringResource(MR.strings.onboard_dialog_data_collection_subtitle),
        primaryNegativeButton = DialogButton(
            text = localizedStringResource(MR.strings.onboard_dialog_data_collection_confirm_button),
            onClick = onKeepSharingClick,
        ),
        primaryButton = DialogButton(
            text = localizedStringResource(MR.strings.onboard_dialog_data_collection_turn_off_button),
            onClick = onTurnOffClick,
        ),
    )
}

/**
 * Renders only the inner content with no-op callbacks, without the window, show flag or dismiss
 * handler.
 */
@Composable
private fun TurnOffDataCollectionDefaultPreview() {
    TurnOffDataCollectionContent(
        onKeepSharingClick = {},
        onTurnOffClick = {},
    )
}
