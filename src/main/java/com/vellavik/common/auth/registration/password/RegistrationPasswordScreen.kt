/*
 * Builds the password step of registration as a Compose screen. RegistrationPasswordScreen
 * connects a RegistrationPasswordViewModel to the shared CommonRegistrationViewModel and passes
 * plain state and callbacks to a stateless content composable. Typed text goes into a password
 * validation state, which checks it against the rules, and then to the view model along with a
 * secure flag. The screen reacts to signals: the shared view model's onFabClick state triggers
 * model.onNextClick, while the model's goToNextStep and showUnknownError are forwarded back to the
 * shared view model.
 */
package com.vellavik.common.auth.registration.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyPasswordRegistrationDialog
import com.vellavik.common.auth.dialog.InsecurePasswordDialog
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonPasswordValidation
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.CommonPasswordValidationState
import com.vellavik.common.compose.state.PasswordValidationRule
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonPasswordValidationState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun RegistrationPasswordScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationPasswordViewModel = hiltViewModel()
) {
    // The field state is seeded from model.password, and model.textStateEffect is handed to it so
    // the model can also push changes into the field.
    val passwordState = rememberCommonInputFieldState(model.password, model.textStateEffect)
    val passwordValidationState: CommonPasswordValidationState =
        rememberCommonPasswordValidationState(
            PasswordValidationRule.defaultRuleList(
                localizedStringResource(MR.strings.password_rule_min_digits),
                localizedStringResource(MR.strings.password_rule_small_and_big_letters),
                localizedStringResource(MR.strings.password_rule_numbers_and_special_characters)
            )
        )
    // This runs on every recomposition, not only when the user types. The validation rules are
    // therefore always fed the model's current password, including text the model held before the
    // field was edited.
    passwordValidationState.setText(model.password)

    // The FAB belongs to the shared registration view model. This step only learns of the click
    // through that view model's onFabClick state and then asks its own model to validate and
    // continue.
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) {
        model.onNextClick()
    }

    StateTriggeredEffect(model.goToNextStep) {
        commonRegistrationViewModel.onGoToNextStep()
    }

    // The error payload is passed through unchanged, so the shared view model shows the main error
    // dialog for this step.
    StateTriggeredEffect(model.showUnknownError) {
        commonRegistrationViewModel.onShowMainErrorDialog(it)
    }

    // Keyboard visibility follows model.showKeyboard, which lets the model hide or show the
    // keyboard.
    KeyboardControlEffect(state = model.showKeyboard)

    EmptyPasswordRegistrationDialog(
        show = model.emptyPasswordDialogVisible,
        onDismiss = model::onEmptyPasswordDialogDismiss
    )

    InsecurePasswordDialog(
        show = model.insecurePasswordDialogVisible,
        onDismiss = model::onInsecurePasswordDialogDismiss
    )

    RegistrationPasswordContent(
        passwordFieldState = passwordState,
        passwordValidationState = passwordValidationState,
        onTextChange = model::onPasswordTextChange,
        onNextClick = commonRegistrationViewModel::onFabClick,
    )
}

@Composable
private fun RegistrationPasswordContent(
    passwordFieldState: CommonInputFieldState,
    passwordValidationState: CommonPasswordValidationState,
    onTextChange: (text: String, secure: Boolean) -> Unit,
    onNextClick: () -> Unit,
) {
    // Because remember has no keys, one throttled wrapper survives recompositions. If it were
    // rebuilt each time, its throttling would restart and rapid taps could reach onNextClick
    // repeatedly.
    val onThrottledNextClick = remember {
        throttledClick { onNextClick.invoke() }
    }
    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_password_title),
        subtitle = localizedStringResource(MR.strings.registration_password_subtitle)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(CommonTheme.spacings.space300))

            // Any IME action triggers the same throttled next path as the FAB, then runs the
            // default Done behaviour, even though the key is shown as Next. In the text-change
            // handler, the validation state is updated before isSecure is read, so the flag
            // describes the new text rather than the previous one.
            CommonInputField(
                state = passwordFieldState,
                inputType = CommonInputFieldType.Password,
                keyboardActions = KeyboardActions(
                    onAny = {
                        onThrottledNextClick()
                        defaultKeyboardAction(ImeAction.Done)
                    }
                ),
                onTextChange = { text ->
                    passwordValidationState.setText(text)
                    onTextChange(text, passwordValidationState.isSecure())
                },
                keyboardImeAction = ImeAction.Next,
                hint = localizedStringResource(MR.strings.registration_password_hint)
            )
            Spacer(Modifier.height(CommonTheme.spacings.space100))

            CommonPasswordValidation(passwordValidationState)
        }
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

/**
 * Two raw rules with fixed progress values, 1f and 0f, render one met and one unmet rule no matter
 * what text is entered.
 */
@Preview
@Composable
private fun RegistrationPasswordContentDefaultPreview() {
    RegistrationPasswordContent(
        passwordFieldState = rememberCommonInputFieldState(""),
        passwordValidationState = rememberCommonPasswordValidationState(
            listOf(
                PasswordValidationRule.Raw(
                    title = "Always completed rule",
                    progressByText = { 1f }),
                PasswordValidationRule.Raw(
                    title = "Never completed rule",
                    progressByText = { 0f })
            )
        ),
        onTextChange = { _, _ -> },
        onNextClick = {},
    )
}
