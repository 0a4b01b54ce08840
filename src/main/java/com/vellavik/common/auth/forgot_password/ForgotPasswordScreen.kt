/*
 * Builds the forgot-password screen, where the user enters an email and asks for a reset link.
 * ForgotPasswordScreen reads observable values from the view model (email text, loading, dialog
 * flags, one-shot effect streams) and sends every user action back through method references.
 * Results come back as changed flags that open dialogs or trigger effects.
 * ForgotPasswordEmailContent is a layout that takes only a field state, resolved strings and
 * callbacks, so the preview can render it without a view model.
 */
package com.vellavik.common.auth.forgot_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.ShowMailEffect
import com.vellavik.common.auth.dialog.EmptyEmailResetDialog
import com.vellavik.common.auth.dialog.InvalidEmailDialog
import com.vellavik.common.auth.dialog.PasswordRequestedDialog
import com.vellavik.common.auth.dialog.UnableToShowMailDialog
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun ForgotPasswordScreen(model: CommonForgotPasswordViewModel = hiltViewModel()) {
    // The field starts from the model's current email, and the model's textStateEffect is passed
    // in. This means the field's text is not driven only by the local onTextChange path.
    val state = rememberCommonInputFieldState(
        text = model.email.value,
        textStateEffect = model.textStateEffect
    )

    // These three effects react to streams owned by the model: keyboard visibility, closing the
    // screen and opening a mail app.
    KeyboardControlEffect(model.showKeyboard)
    DefaultScreenCloseEffect(model.closeScreen)
    // If no mail app can be opened, the failure is reported back to the model through
    // onUnableToShowMail rather than handled here.
    ShowMailEffect(state = model.showMail, onUnableToOpenEmail = model::onUnableToShowMail)

    // Every dialog is called on each composition whatever its state, and each receives its
    // visibility or error type from the model along with a dismiss callback.
    EmptyEmailResetDialog(
        show = model.emptyEmailDialogVisible.value,
        onDismiss = model::onEmptyEmailDialogDismiss
    )

    InvalidEmailDialog(
        show = model.invalidEmailDialogVisible.value,
        onDismiss = model::onInvalidEmailDialogDismiss
    )

    // Shown after a successful request. It repeats the entered email and offers two ways on: open
    // the mail app or go back to login.
    PasswordRequestedDialog(
        email = model.email.value,
        show = model.passwordRequestedDialogVisible.value,
        onGoToMailClick = model::onGoToMailClick,
        onGoToLoginClick = model::onBackToLoginClick
    )

    CommonMainErrorDialog(
        errorType = model.mainErrorDialogType.value,
        onDismiss = model::onMainErrorDialogDismiss
    )

    UnableToShowMailDialog(
        show = model.unableToShowMailDialogVisible.value,
        onDismiss = model::onUnableToShowMailDialogDismiss
    )

    // onDoneClick and onResetPasswordClick both point at the same model method, so the keyboard's
    // Done key and the button start the same reset request. Strings are resolved here so the
    // content composable needs no resource lookups.
    ForgotPasswordEmailContent(
        state = state,
        showLoading = model.loadingSubject.asState().value,
        title = localizedStringResource(MR.strings.forgotten_password_email_title),
        subtitle = localizedStringResource(MR.strings.forgotten_password_email_subtitle),
        hint = localizedStringResource(MR.strings.forgotten_password_email_hint),
        resetPasswordButtonText = localizedStringResource(MR.strings.forgotten_password_reset_password_button),
        onTextChange = model::onEmailTextChange,
        onDoneClick = model::onResetPasswordClick,
        onResetPasswordClick = model::onResetPasswordClick,
        onCloseClick = model::onCloseClick
    )
}

/**
 * Holds no view model and no state of its own beyond the remembered throttle; everything it shows
 * or does comes from its parameters.
 */
@Composable
private fun ForgotPasswordEmailContent(
    state: CommonInputFieldState,
    showLoading: Boolean,
    title: String,
    subtitle: String,
    hint: String,
    resetPasswordButtonText: String,
    onTextChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    onResetPasswordClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Created once so repeated keyboard actions share the same throttle
    val throttledDoneClick = remember { throttledClick { onDoneClick() } }

    // CommonLoadingLayout wraps the whole sheet, so its showLoading flag applies to the action
    // bar, field and button together.
    CommonLoadingLayout(loading = showLoading) {
        CommonBottomSheet(modifier = Modifier.fillMaxSize()) {

            CommonActionBar(
                state = rememberCommonActionBarState(
                    navigation = ActionBarNavigation.Close(onClick = onCloseClick)
                )
            )

            // The Box lets the button be aligned to the bottom edge independently of the column
            // above, which fills the full size.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                AuthContentSection(title = title, subtitle = subtitle) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = CommonTheme.spacings.space250),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

                        // onAny runs for whatever IME action the keyboard sends. It calls the
                        // throttled reset first, then still performs the default behaviour for
                        // Done.
                        CommonInputField(
                            state = state,
                            inputType = CommonInputFieldType.EmailAddress,
                            onTextChange = onTextChange,
                            hint = hint,
                            keyboardImeAction = ImeAction.Done,
                            keyboardActions = KeyboardActions(onAny = {
                                throttledDoneClick()
                                defaultKeyboardAction(ImeAction.Done)
                            })
                        )
                    }
                }

                // The button's click goes straight to onResetPasswordClick and does not pass
                // through the remembered throttle used by the keyboard path.
                CommonButton(
                    modifier = Modifier
                        .padding(CommonTheme.spacings.space250)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    buttonStyle = ButtonStyle.Primary,
                    text = resetPasswordButtonText,
                    onClick = onResetPasswordClick
                )
            }
        }
    }
}

/**
 * Renders the content with fixed English strings, an empty field, no loading and no-op callbacks.
 */
@Composable
private fun ForgotPasswordEmailContentPreview() {
    ForgotPasswordEmailContent(
        state = rememberCommonInputFieldState(""),
        showLoading = false,
        title = "Forgotten password?",
        subtitle = "Please enter your email",
        hint = "Enter your email address*",
        resetPasswordButtonText = "Reset password",
        onTextChange = {  },
        onDoneClick = {  },
        onResetPasswordClick = {  },
        onCloseClick = {  },
    )
}
