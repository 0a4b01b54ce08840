/*
 * Wires the email step of registration. The screen-level composable links this step's view model
 * to the shared registration view model through state-triggered effects, then draws a stateless
 * content composable holding the email field. The shared model's FAB click and the field's
 * keyboard action both end in the step model's onNextClick. In return, the step model's
 * goToNextStep and showUnknownError signals go back to the shared model. The two dialogs and
 * keyboard visibility follow the step model's state directly.
 */
package com.vellavik.common.auth.registration.email

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyEmailRegisterDialog
import com.vellavik.common.auth.dialog.InvalidEmailDialog
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.extension.throttledClick
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun RegistrationEmailScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationEmailViewModel = hiltViewModel(),
) {
    // The field state is built from the model's email and text effect, so the view model stays the
    // source of the text; edits reach it only through onEmailTextChange.
    val state = rememberCommonInputFieldState(
        text = model.email,
        textStateEffect = model.textStateEffect,
    )

    // The FAB belongs to the shared registration model, so its click is routed into this step's
    // onNextClick; the keyboard action below calls the same method.
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick,
        action = { model.onNextClick() }
    )

    StateTriggeredEffect(model.goToNextStep,
        action = { commonRegistrationViewModel.onGoToNextStep() }
    )

    StateTriggeredEffect(model.showUnknownError,
        action = { commonRegistrationViewModel.onShowMainErrorDialog(it) }
    )

    KeyboardControlEffect(model.showKeyboard)

    EmptyEmailRegisterDialog(
        model.emptyEmailDialogVisible,
        model::onEmptyEmailDialogDismiss
    )

    InvalidEmailDialog(
        model.invalidEmailDialogVisible,
        model::onInvalidEmailDialogDismiss
    )

    RegistrationEmailContent(
        state = state,
        onTextChange = model::onEmailTextChange,
        onNextClick = model::onNextClick,
    )
}



@Composable
private fun RegistrationEmailContent(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    // remember keeps a single throttled wrapper across recompositions; a new wrapper on each
    // recomposition would lose any state it keeps between presses.
    val throttledNextClick = remember { throttledClick(onThrottledClick = onNextClick) }

    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_email_title),
        subtitle = localizedStringResource(MR.strings.registration_email_subtitle),
    ) {
        Spacer(Modifier.height(CommonTheme.spacings.space300))

        CommonInputField(
            state = state,
            onTextChange = onTextChange,
            inputType = CommonInputFieldType.EmailAddress,
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            keyboardActions = KeyboardActions {
                // The throttled next action runs first, then the default Done behaviour is
                // applied, even though the key shown is Next; the lambda handles any IME action.
                throttledNextClick()
                defaultKeyboardAction(ImeAction.Done)
            },
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.registration_email_hint),
        )

        // The bottom spacer uses the FAB padding, leaving room at the bottom of the content, where
        // the FAB belongs to the shared registration model.
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

@Composable
@Preview
private fun RegistrationEmailContentDefaultPreview() {
    // An empty field and no-op callbacks let the preview render without either view model.
    RegistrationEmailContent(
        state = rememberCommonInputFieldState(""),
        onTextChange = {},
        onNextClick = {},
    )
}
