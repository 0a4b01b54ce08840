/*
 * Renders the first-name step of registration and links this step's view model to the shared
 * registration view model. The parent's FAB clicks reach this step as model.onNextClick, and the
 * step's own signals for advancing and for unknown errors go back to the parent. Validation
 * feedback stays local to this step: an empty-name dialog and keyboard visibility are both driven
 * by model state. The stateless content forwards text edits to the model and sends the keyboard
 * action to the parent's onFabClick, the same function the FAB uses.
 */
package com.vellavik.common.auth.registration.first_name

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyFirstNameDialog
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

import androidx.compose.runtime.remember

/**
 * Needs the parent registration view model as a parameter; the step view model defaults to a
 * Hilt-scoped instance.
 */
@Composable
internal fun RegistrationFirstNameScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationFirstNameViewModel = hiltViewModel()
) {
    // Field text and its text effects come from the model, so edits reach the screen only through
    // onFirstNameTextChange.
    val firstNameState = rememberCommonInputFieldState(
        text = model.firstName,
        textStateEffect = model.textStateEffect
    )

    StateTriggeredEffect(
        state = commonRegistrationViewModel.onFabClick,
        action = { model.onNextClick() }
    )
    StateTriggeredEffect(
        state = model.goToNextStep,
        action = { commonRegistrationViewModel.onGoToNextStep() }
    )
    StateTriggeredEffect(
        state = model.showUnknownError,
        action = { commonRegistrationViewModel.onShowMainErrorDialog(it) }
    )
    KeyboardControlEffect(state = model.showKeyboard)

    // Visibility follows the model's flag, and dismissing it lets the model clear that flag.
    EmptyFirstNameDialog(
        show = model.emptyFirstNameDialogVisible,
        onDismiss = model::onEmptyFirstNameDialogDismiss
    )

    RegistrationFirstNameContent(
        firstNameState = firstNameState,
        onTextChange = model::onFirstNameTextChange,
        onNextClick = commonRegistrationViewModel::onFabClick
    )
}

@Composable
private fun RegistrationFirstNameContent(
    firstNameState: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    onNextClick: () -> Unit
) {
    // Remembered without keys, so one throttled wrapper lasts across recompositions, and rapid IME
    // presses share a single throttle.
    val throttledOnNextClick = remember { throttledClick(onThrottledClick = onNextClick) }

    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_first_name_title),
        subtitle = localizedStringResource(MR.strings.registration_first_name_subtitle)
    ) {
        Spacer(Modifier.height(CommonTheme.spacings.space300))

        CommonInputField(
            state = firstNameState,
            onTextChange = onTextChange,
            inputType = CommonInputFieldType.Name,
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            keyboardActions = KeyboardActions(
                onAny = {
                    throttledOnNextClick()
                    defaultKeyboardAction(ImeAction.Done)
                }
            ),
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.registration_first_name_hint)
        )

        // Bottom spacing uses the FAB-height padding, leaving room below the field.
        Spacer(Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

// region Previews

@Composable
private fun RegistrationFirstNameContentDefaultPreview() {
    // The preview uses empty text and no-op callbacks, so it needs neither view model.
    RegistrationFirstNameContent(
        firstNameState = rememberCommonInputFieldState(
            text = ""
        ),
        onTextChange = {},
        onNextClick = {}
    )
}

// endregion Previews
