/*
 * Builds the password step of the login flow. LoginPasswordScreen reads each view-model property
 * through asState, connects keyboard control, forgot-password navigation and two dialogs to those
 * states, and passes localized strings and view-model method references to a stateless content
 * composable. Text edits and clicks flow back into LoginPasswordViewModel, which updates the
 * states the screen observes. A sample function renders the content alone with fixed strings and
 * no-op callbacks.
 */
package com.vellavik.common.auth.login.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.mvvm.sharedComposeViewModel
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyPasswordLoginDialog
import com.vellavik.common.auth.dialog.LoginFailedDialog
import com.vellavik.common.auth.forgot_password.CommonForgotPasswordActivity
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonLabelButton
import com.vellavik.common.compose.CommonLabelButtonStyle
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.extension.testTagAsResourceId
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.feature.login.LoginViewModel
import com.vellavik.multiplatform.feature.login.password.LoginPasswordViewModel

@Composable
fun LoginPasswordScreen(
    loginViewModel: LoginViewModel = sharedComposeViewModel(factory = LoginViewModel.Factory()),
    viewModel: LoginPasswordViewModel = sharedComposeViewModel {
        LoginPasswordViewModel(loginViewModel = loginViewModel)
    }
) {
    // The field is seeded from the view model's current password and also takes effects from
    // inputFieldState. Typing is reported through onPasswordTextChange rather than kept only in
    // the field, so the view model holds the password that login uses.
    val passwordState = rememberCommonInputFieldState(
        text = viewModel.password.asState().value,
        textStateEffect = viewModel.inputFieldState.asState(),
    )

    // Keyboard visibility is driven by the showKeyboard state.
    KeyboardControlEffect(state = viewModel.showKeyboard.asState())

    // Opening the forgot-password activity is driven by the showForgottenPassword state, which
    // onForgottenPasswordActionClick acts on.
    CommonForgotPasswordActivity.LaunchEffect(state = viewModel.showForgottenPassword.asState())

    // Each dialog is shown only while its view-model flag is true. Dismissal is reported back
    // through the matching view-model method.
    EmptyPasswordLoginDialog(
        show = viewModel.emptyPasswordDialogVisible.asState().value,
        onDismiss = viewModel::onEmptyPasswordDialogDismiss
    )
    LoginFailedDialog(
        show = viewModel.loginFailedDialogVisible.asState().value,
        onDismiss = viewModel::onLoginFailedDialogDismiss
    )

    LoginPasswordContent(
        passwordFieldState = passwordState,
        title = localizedStringResource(MR.strings.login_password_title),
        subtitle = localizedStringResource(MR.strings.login_password_subtitle)
            .format(viewModel.email.asState().value),
        hint = localizedStringResource(MR.strings.login_password_hint),
        forgotPasswordButtonText = localizedStringResource(MR.strings.login_password_forgotten_password_button),
        loginButtonText = localizedStringResource(MR.strings.auth_login_button),
        onTextChange = viewModel::onPasswordTextChange,
        onForgotPasswordClick = viewModel::onForgottenPasswordActionClick,
        onLoginClick = viewModel::onLoginClick,
    )
}


@Composable
private fun LoginPasswordContent(
    passwordFieldState: CommonInputFieldState,
    title: String,
    subtitle: String,
    hint: String,
    forgotPasswordButtonText: String,
    loginButtonText: String,
    onTextChange: (String) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // The Box stacks the content section and the login button, so the button can be aligned to the
    // bottom whatever height the column takes.
    Box(contentAlignment = Alignment.TopStart) {
        AuthContentSection(
            title = title,
            subtitle = subtitle
        ) {
            // remember keeps a single throttled wrapper across recompositions. Any timing state
            // the wrapper holds therefore survives redraws instead of starting over on each one.
            val throttledNextClick = remember {
                throttledClick { onLoginClick() }
            }

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = CommonTheme.spacings.space250),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))

                CommonInputField(
                    state = passwordFieldState,
                    onTextChange = onTextChange,
                    inputType = CommonInputFieldType.Password,
                    modifier = Modifier.testTagAsResourceId("CommonInputField#Password"),
                    keyboardActions = KeyboardActions(
                        onAny = remember<KeyboardActionScope.() -> Unit>(throttledNextClick) {
                            {
                                // First request login through the throttle, then let Compose run
                                // its default Done handling for the field.
                                throttledNextClick()
                                defaultKeyboardAction(ImeAction.Done)
                            }
                        }
                    ),
                    keyboardImeAction = ImeAction.Done,
                    hint = hint
                )

                Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
                CommonLabelButton(
                    style = CommonLabelButtonStyle.Green,
                    text = forgotPasswordButtonText,
                    onClick = onForgotPasswordClick
                )
            }
        }

        // This button calls onLoginClick directly. The throttle applies only to the keyboard path.
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier
                .padding(CommonTheme.spacings.space250)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = loginButtonText,
            onClick = onLoginClick
        )
    }
}

/**
 * Needs no view model: the field starts empty, the strings are fixed samples and every callback
 * does nothing.
 */
@Composable
private fun LoginPasswordContentDefaultPreview() {
    LoginPasswordContent(
        passwordFieldState = rememberCommonInputFieldState(text = ""),
        title = "Enter your password",
        subtitle = "This is the password for: tester@example.com",
        hint = "Enter your password*",
        forgotPasswordButtonText = "Forgot password",
        loginButtonText = "Login",
        onTextChange = {},
        onForgotPasswordClick = {},
        onLoginClick = {}
    )
}
