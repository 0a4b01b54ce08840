/*
 * Shows a delete confirmation: a centered warning line above a full-width red confirm button and a
 * secondary cancel button. All text and both click handlers come from the passed config, and the
 * component keeps no state of its own, so the caller decides what each click does. The preview
 * renders it with sample text and empty handlers.
 */
package com.vellavik.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun CommonDeleteConfirmation(
    config: DeleteConfirmationConfig,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its own settings are applied before the top padding
    // and full width added here.
    Column(
        modifier = modifier
            .padding(top = CommonTheme.spacings.space200)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTextItem(
            style = TextItemStyle.Secondary(
                text = config.warningText,
                textAlign = TextAlign.Center
            )
        )
        // The inner column insets only the buttons by space250 on each side, so they sit narrower
        // than the warning text.
        Column(
            modifier = Modifier
                .padding(
                    start = CommonTheme.spacings.space250,
                    end = CommonTheme.spacings.space250,
                    top = CommonTheme.spacings.space200,
                    bottom = CommonTheme.spacings.space250
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                buttonStyle = ButtonStyle.Red,
                text = localizedStringResource(MR.strings.delete_tool_confirm_button),
                onClick = config.onConfirmClick
            )
            // Keeps a space200 gap between the confirm and cancel buttons.
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                buttonStyle = ButtonStyle.Secondary,
                text = localizedStringResource(MR.strings.action_cancel),
                onClick = config.onCancelClick
            )
        }
    }
}

// region Previews

@Preview
@Composable
private fun DeleteFavoriteBottomSheetPreview() {
    // The handlers are empty, so clicks in the preview do nothing.
    CommonDeleteConfirmation(
        config = DeleteConfirmationConfig(
            warningText = "Delete?",
            onConfirmClick = {},
            onCancelClick = {}
        )
    )
}
// endregion
