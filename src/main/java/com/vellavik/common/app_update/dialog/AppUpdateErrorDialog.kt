/*
 * Shows the app-update error dialog whenever the error type is anything other than None. The
 * title, subtitle and optional failure icon all come from the error type, and the single OK button
 * calls the same callback as dismissing the window.
 */
package com.vellavik.common.app_update.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.dialog.DialogTopItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.app_update.AppUpdateErrorType

@Composable
fun AppUpdateErrorDialog(
    errorType: AppUpdateErrorType,
    onDismiss: () -> Unit,
) = CommonDialogWindow(
    show = errorType != AppUpdateErrorType.None,
    onDismiss = onDismiss,
) {
    val title = localizedStringResource(errorType.titleRes)
    val subtitle = localizedStringResource(errorType.subtitleRes)

    CommonDialog(
        title = title,
        subtitle = subtitle,
        topItem = if (errorType.showErrorIcon) {
            // The failure icon appears only when the error type sets showErrorIcon; otherwise no
            // top item is passed.
            DialogTopItem.Icon(R.drawable.ic_failed)
        } else {
            null
        },
        primaryButton = DialogButton(
            text = localizedStringResource(MR.strings.action_ok),
            onClick = onDismiss,
        ),
    )
}
