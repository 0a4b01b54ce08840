/*
 * Shows a two-button dialog inside CommonDialogWindow reporting that a password was requested for
 * the given email. The primary button calls onGoToMailClick and the secondary button calls
 * onGoToLoginClick. show is passed straight to the window.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.dialog.DialogTopItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun PasswordRequestedDialog(
    email: String,
    show: Boolean,
    onGoToMailClick: () -> Unit,
    onGoToLoginClick: () -> Unit,
) {
    // Dismissing the window runs onGoToLoginClick, so closing it acts like pressing the secondary
    // button.
    CommonDialogWindow(show = show, onDismiss = onGoToLoginClick) {
        val title = localizedStringResource(
            MR.strings.forgotten_password_dialog_password_requested_title
        )
        // format inserts email into the localized template, so "Sent to %s" with email x yields
        // "Sent to x"; a template without a placeholder leaves email out.
        val subtitle = localizedStringResource(
            MR.strings.forgotten_password_dialog_password_requested_subtitle
        ).format(email)

        return@CommonDialogWindow CommonDialog(
            title = title,
            subtitle = subtitle,
            topItem = DialogTopItem.Icon(drawableRes = R.drawable.ic_mail),
            primaryButton = DialogButton(
                text = localizedStringResource(MR.strings.action_go_to_mail),
                onClick = onGoToMailClick,
            ),
            secondaryButton = DialogButton(
                text = localizedStringResource(MR.strings.forgotten_password_back_to_login_button),
                onClick = onGoToLoginClick,
            ),
        )
    }
}
