/*
 * Renders the last-name step of registration and links a step-specific view model to the shared
 * registration view model through state-triggered effects. A click on the shared model's FAB runs
 * this step's onNextClick, and this step's goToNextStep and showUnknownError states are passed
 * back to the shared model. The content composable only draws the input field. Its keyboard action
 * calls the same shared onFabClick, so the keyboard and the FAB both reach the step logic through
 * that one effect.
 */
package com.vellavik.common.auth.registration.last_name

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
import com.vellavik.common.auth.dialog.EmptyLastNameDialog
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
fun RegistrationLastNameScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationLastNameViewModel = hiltViewModel(),
) {
    val state = rememberCommonInputFieldState(
        text = model.lastName,
        textStateEffect = model.textStateEffect,
    )

    // Both the FAB and the keyboard action set this trigger, because RegistrationLastNameContent
    // gets onFabClick as its onNextClick.
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) { model.onNextClick() }

    StateTriggeredEffect(model.goToNextStep) { commonRegistrationViewModel.onGoToNextStep() }

    StateTriggeredEffect(
        state = model.showUnknownError,
        action = { commonRegistrationViewModel.onShowMainErrorDialog(it) },
    )

    KeyboardControlEffect(model.showKeyboard)

    // The dialog's visibility is held by the step model, and dismissing it is routed back to that
    // model.
    EmptyLastNameDialog(
        show = model.emptyLastNameDialogVisible,
        onDismiss = model::onEmptyLastNameDialogDismiss,
    )

    RegistrationLastNameContent(
        state = state,
        onTextChange = model::onLastNameTextChange,
        onNextClick = commonRegistrationViewModel::onFabClick,
    )
}

@Composable
private fun RegistrationLastNameContent(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    // The throttled wrapper is remembered without keys, so its throttling state lasts across
    // recompositions. It keeps the onNextClick passed on the first composition.
    val throttledNextClick = remember {
        throttledClick { onNextClick() }
    }

    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_last_name_title),
        subtitle = localizedStringResource(MR.strings.registration_last_name_subtitle),
    ) {
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
        CommonInputField(
            state = state,
            onTextChange = onTextChange,
            inputType = CommonInputFieldType.Name,
            modifier = Modifier.padding(horizontal = CommonTheme.spacings.space250),
            keyboardActions = remember(throttledNextClick) {
                // This single-lambda KeyboardActions handles every IME action. It first fires the
                // throttled next click and then runs the default behaviour for Done.
                KeyboardActions {
                    throttledNextClick()
                    defaultKeyboardAction(ImeAction.Done)
                }
            },
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.registration_last_name_hint),
        )
        Spacer(modifier = Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

@Composable
@Preview
private fun RegistrationLastNameContentDefaultPreview() {
    // This preview uses empty text and no-op callbacks, so it needs neither view model.
    RegistrationLastNameContent(
        state = rememberCommonInputFieldState(""),
        onTextChange = {},
        onNextClick = {},
    )
}
