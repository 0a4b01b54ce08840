/*
 * Shows an error dialog driven by a MainErrorType, visible whenever the type is anything other
 * than None, with its title and subtitle taken from that type's string resources. The primary
 * button calls onTryAgainClick, while both the close button and dismissing the window call
 * onDismissClick. Because visibility comes only from errorType, the caller hides the dialog by
 * setting the type back to None.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.dialog.DialogTopItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.MainErrorType

@Composable
fun EcommerceMultiErrorActionDialog(
    errorType: MainErrorType,
    onTryAgainClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    CommonDialogWindow(
        show = errorType != MainErrorType.None,
        onDismiss = onDismissClick
    ) {
        val title = localizedStringResource(errorType.titleRes)
        val subtitle = localizedStringResource(errorType.subtitleRes)
        val tryAgainButton = DialogButton(
            text = localizedStringResource(MR.strings.action_try_again), onClick = onTryAgainClick
        )
        val closeButton = DialogButton(
            text = localizedStringResource(MR.strings.action_close), onClick = onDismissClick
        )
        // Uses the failed icon on top, with retry as the primary action and close as the
        // secondary.
        CommonDialog(
            title = title,
            subtitle = subtitle,
            topItem = DialogTopItem.Icon(drawableRes = R.drawable.ic_failed),
            primaryButton = tryAgainButton,
            secondaryButton = closeButton
        )
    }
}
