/*
 * Shows a standard error dialog for a MainErrorType, taking the title, subtitle and button text
 * from that type's string resources and showing a failure icon.
 */
package com.vellavik.common.compose.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.utils.MainErrorType

@Composable
fun CommonMainErrorDialog(
    errorType: MainErrorType,
    onDismiss: () -> Unit,
) {
    // The window shows for any type but None, and both dismissal and the button call onDismiss, so
    // it hides only once the caller changes errorType.
    CommonDialogWindow(
        show = errorType != MainErrorType.None,
        onDismiss = onDismiss,
        content = {
            CommonDialog(
                title = localizedStringResource(errorType.titleRes),
                subtitle = localizedStringResource(errorType.subtitleRes),
                topItem = DialogTopItem.Icon(R.drawable.ic_failed),
                primaryButton = DialogButton(
                    text = localizedStringResource(errorType.actionRes),
                    onClick = onDismiss
                )
            )
        }
    )
}
