/*
 * Shows a dialog that offers biometric login. The public composable hands show and onDismiss to
 * CommonDialogWindow. The private content builds a CommonDialog with localized title and subtitle,
 * a fingerprint icon and OK and Cancel buttons. The preview renders the content with empty
 * callbacks.
 */
package com.vellavik.common.auth.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.R
import com.vellavik.common.compose.dialog.CommonDialog
import com.vellavik.common.compose.dialog.CommonDialogWindow
import com.vellavik.common.compose.dialog.DialogButton
import com.vellavik.common.compose.dialog.DialogTopItem
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun UseBiometricLoginDialog(show: Boolean, onOkClick: () -> Unit, onDismiss: () -> Unit) {
    // Only the window gets show, so the content composable takes just the two click callbacks.
    CommonDialogWindow(show = show, onDismiss = onDismiss) { UseBiometricLoginDialogContent(onOkClick, onDismiss) }
}

@Composable
private fun UseBiometricLoginDialogContent(onOkClick: () -> Unit, onDismiss: () -> Unit) {
    CommonDialog(
        title = localizedStringResource(MR.strings.auth_dialog_use_biometrics_login_title),
        subtitle = localizedStringResource(MR.strings.auth_dialog_use_biometrics_login_subtitle),
        topItem = DialogTopItem.Icon(drawableRes = R.drawable.ic_fingerprint),
        primaryButton = DialogButton(text = localizedStringResource(MR.strings.action_ok), onClick = onOkClick),
        secondaryButton = DialogButton(text = localizedStringResource(MR.strings.action_cancel), onClick = onDismiss),
    )
}

@Composable
@Preview(showBackground = true)
private fun UseBiometricLoginDialogPreview() {
    // Renders the content alone, without CommonDialogWindow, so the preview needs no show flag.
    UseBiometricLoginDialogContent({}, {})
}
