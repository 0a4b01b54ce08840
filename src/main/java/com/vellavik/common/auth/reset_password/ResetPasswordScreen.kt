/*
 * Shows a reset-password sheet where the user types a new password twice and confirms it. All
 * behaviour lives in a ResetPasswordViewModel whose values are read through asState.
 * ResetPasswordScreen turns those values into dialog visibility, the loading flag, screen-close
 * and login-launch effects, and field text effects. It builds the remembered field, validation and
 * action bar states and hands them to the stateless ResetPasswordContent. Text changes, confirm
 * actions and dialog dismissals go back to the view model as method references. The preview drives
 * the same content with fixed strings and hand-made rules.
 */
package com.vellavik.common.auth.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.R
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.mvvm.sharedComposeViewModel
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EnterNewPasswordDialog
import com.vellavik.common.auth.dialog.InsecurePasswordDialog
import com.vellavik.common.auth.dialog.PasswordSavedDialog
import com.vellavik.common.auth.dialog.PasswordsNotMatchingDialog
import com.vellavik.common.auth.dialog.RepeatPasswordDialog
import com.vellavik.common.auth.login.CommonLoginActivity
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonActionBar
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonLoadingLayout
import com.vellavik.common.compose.CommonPasswordValidation
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.CommonPasswordValidationState
import com.vellavik.common.compose.state.PasswordValidationRule
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonPasswordValidationState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.reset_password.ResetPasswordViewModel

/**
 * When no view model is passed, sharedComposeViewModel builds one from a factory that wraps the
 * lambda's argument in CommonResetPasswordActivity.ScreenConfig.
 */
@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel = sharedComposeViewModel {
        ResetPasswordViewModel(
            screenConfig = CommonResetPasswordActivity.ScreenConfig(it)
        )
    },
) {
    // Closing the screen and opening the login screen are both driven by view model state through
    // these effects, not by local callbacks.
    DefaultScreenCloseEffect(viewModel.closeScreen.asState())

    CommonLoginActivity.LaunchEffect(viewModel.showLoginScreen.asState())

    // The dialog gets the current error type from the view model and reports its dismissal back
    // through onMainErrorDialogDismiss.
    CommonMainErrorDialog(
        viewModel.mainErrorDialogType.asState().value,
        viewModel::onMainErrorDialogDismiss
    )

    // Each dialog below follows the same pattern: its visibility is exactly the view model's flag,
    // so it stays shown while that flag is true, and the dialog only reports the dismiss.
    EnterNewPasswordDialog(
        show = viewModel.enterNewPasswordDialogVisible.asState().value,
        onDismiss = viewModel::onEnterNewPasswordDialogDismiss
    )

    InsecurePasswordDialog(
        show = viewModel.insecurePasswordDialogVisible.asState().value,
        onDismiss = viewModel::onInsecurePasswordDialogDismiss
    )

    RepeatPasswordDialog(
        show = viewModel.repeatPasswordDialogVisible.asState().value,
        onDismiss = viewModel::onRepeatPasswordDialogDismiss
    )

    PasswordsNotMatchingDialog(
        show = viewModel.passwordsNotMatchingDialogVisible.asState().value,
        onDismiss = viewModel::onPasswordsNotMatchingDialogDismiss
    )

    PasswordSavedDialog(
        show = viewModel.passwordSavedDialogVisible.asState().value,
        onDismiss = viewModel::onPasswordSavedDialogDismiss
    )

    // Both fields start empty, and each remembered state is also given a state effect from the
    // view model, so its text is not driven by typing alone.
    val passwordFieldState = rememberCommonInputFieldState(
        text = "",
        textStateEffect = viewModel.passwordStateEffect.asState()
    )

    val repeatPasswordFieldState = rememberCommonInputFieldState(
        text = "",
        textStateEffect = viewModel.repeatPasswordStateEffect.asState()
    )

    // The three rule titles are localized strings passed to the default rule list. This state's
    // isSecure result is what later goes to the view model with each password change.
    val passwordValidationState = rememberCommonPasswordValidationState(
        ruleList = PasswordValidationRule.defaultRuleList(
            localizedStringResource(R.string.password_rule_min_digits),
            localizedStringResource(R.string.password_rule_small_and_big_letters),
            localizedStringResource(R.string.password_rule_numbers_and_special_characters)
        )
    )

    // The Close action only notifies the view model; the screen actually closes through the
    // closeScreen effect above.
    val actionBarState = rememberCommonActionBarState(
        navigation = ActionBarNavigation.Close(onClick = viewModel::onCloseClick)
    )
    // Every string is resolved here, so the content composable receives plain values and can be
    // previewed without resources.
    ResetPasswordContent(
        loading = viewModel.loading.asState().value,
        actionBarState = actionBarState,
        passwordFieldState = passwordFieldState,
        repeatPasswordFieldState = repeatPasswordFieldState,
        passwordValidationState = passwordValidationState,
        title = localizedStringResource(MR.strings.reset_password_title),
        subtitle = localizedStringResource(MR.strings.reset_password_subtitle),
        passwordHint = localizedStringResource(MR.strings.reset_password_enter_hint),
        repeatPasswordHint = localizedStringResource(MR.strings.reset_password_repeat_hint),
        confirmButtonText = localizedStringResource(MR.strings.action_confirm),
        onPasswordTextChange = viewModel::onEnterPasswordTextChange,
        onRepeatPasswordTextChange = viewModel::onRepeatPasswordTextChange,
        onConfirmClick = viewModel::onConfirmPasswordResetClick
    )
}

/**
 * Stateless layout: it owns no state of its own beyond what is passed in. The first field's text
 * goes through the validation state before reaching onPasswordTextChange; the second field's text
 * goes straight through.
 */
@Composable
private fun ResetPasswordContent(
    loading: Boolean,
    actionBarState: CommonActionBarState,
    passwordFieldState: CommonInputFieldState,
    repeatPasswordFieldState: CommonInputFieldState,
    passwordValidationState: CommonPasswordValidationState,
    title: String,
    subtitle: String,
    passwordHint: String,
    repeatPasswordHint: String,
    confirmButtonText: String,
    onPasswordTextChange: (String, isValid: Boolean) -> Unit,
    onRepeatPasswordTextChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
) {
    // The loading layout wraps the whole sheet, so the loading flag from the view model covers the
    // action bar, fields and button together.
    CommonLoadingLayout(
        loading = loading
    ) {
        CommonBottomSheet(
            modifier = Modifier.fillMaxHeight()
        ) {
            CommonActionBar(state = actionBarState)
            AuthContentSection(
                title = title,
                subtitle = subtitle
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = CommonTheme.spacings.space250)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
                    // In onTextChange, setText runs before isSecure, so the flag sent upward is
                    // computed for the text just typed. For "Example!", the rules are evaluated
                    // against "Example!" and not against the previous text.
                    CommonInputField(
                        state = passwordFieldState,
                        onTextChange = {
                            passwordValidationState.setText(it)
                            onPasswordTextChange(it, passwordValidationState.isSecure())
                        },
                        inputType = CommonInputFieldType.Password,
                        // Keeps the password visibility of both fields in sync
                        onPasswordVisibilityToggled = {
                            if (repeatPasswordFieldState.passwordVisible != it) {
                                // togglePasswordVisibility flips the state rather than setting it,
                                // so it is only called when the two fields differ. If the first
                                // field becomes visible (it = true) while the second is hidden,
                                // the second is flipped to visible; if both are already visible,
                                // nothing happens.
                                repeatPasswordFieldState.togglePasswordVisibility()
                            }
                        },
                        keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
                        keyboardImeAction = ImeAction.Next,
                        hint = passwordHint
                    )
                    Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
                    // The rule progress appears directly under the first field and reflects the
                    // text last given to setText.
                    CommonPasswordValidation(state = passwordValidationState)
                    Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
                    // The Done key calls onConfirmClick and then the default Done action, so the
                    // keyboard and the button below follow the same confirm path.
                    CommonInputField(
                        state = repeatPasswordFieldState,
                        onTextChange = onRepeatPasswordTextChange,
                        inputType = CommonInputFieldType.Password,
                        onPasswordVisibilityToggled = {
                            if (passwordFieldState.passwordVisible != it) {
                                // Mirrors the first field: a visibility change here is copied to
                                // the first field only when their states differ.
                                passwordFieldState.togglePasswordVisibility()
                            }
                        },
                        keyboardActions = KeyboardActions(onAny = {
                            onConfirmClick()
                            defaultKeyboardAction(ImeAction.Done)
                        }),
                        keyboardImeAction = ImeAction.Done,
                        hint = repeatPasswordHint
                    )
                }
                // Weight 1f takes up the leftover height of the section, which pushes the confirm
                // button column toward the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
                    // The button passes onConfirmClick through unchanged; it is the same callback
                    // the repeat field's keyboard action calls.
                    CommonButton(
                        buttonStyle = ButtonStyle.Primary,
                        modifier = Modifier.fillMaxWidth(),
                        text = confirmButtonText,
                        onClick = onConfirmClick
                    )
                }
            }
        }
    }
}

/**
 * The first field holds "Example!", but the two raw rules return constant progress (1f and 0f).
 * One rule therefore always shows complete and the other never does, whatever the text. The action
 * bar uses Back instead of the Close used on the real screen.
 */
@Preview
@Composable
private fun ResetPasswordContentDefaultPreview() {
    ResetPasswordContent(
        loading = false,
        actionBarState = rememberCommonActionBarState(ActionBarNavigation.Back(onClick = {})),
        passwordFieldState = rememberCommonInputFieldState(text = "Example!"),
        repeatPasswordFieldState = rememberCommonInputFieldState(text = ""),
        passwordValidationState = rememberCommonPasswordValidationState(
            listOf(
                PasswordValidationRule.Raw(
                    title = "Always completed rule",
                    progressByText = { 1f }
                ),
                PasswordValidationRule.Raw(
                    title = "Never completed rule",
                    progressByText = { 0f }
                )
            )
        ),
        title = "New password",
        subtitle = "Enter your new password",
        passwordHint = "Enter new password*",
        repeatPasswordHint = "Repeat new password*",
        confirmButtonText = "Confirm",
        onPasswordTextChange = { _, _ -> },
        onRepeatPasswordTextChange = {},
        onConfirmClick = {}
    )
}
