/*
 * Shows the registration step where the user enters a company name and links a step-specific view
 * model to the shared registration view model. The shared FAB click is routed into this step's
 * next handler. This step's next-step and error signals are passed back to the shared model, which
 * moves on or shows its main error dialog. The input's text, keyboard visibility and empty-name
 * dialog all come from this step's model. The content composable holds no view models, so the
 * preview can render it with plain state and no-op callbacks.
 */
package com.vellavik.common.auth.registration.company_name

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyCompanyNameDialog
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
fun RegistrationCompanyNameScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationCompanyNameViewModel = hiltViewModel()
) {
    val companyName = model.companyName
    // A null company name starts the field as an empty string.
    val state = rememberCommonInputFieldState(
        text = companyName.orEmpty(),
        textStateEffect = model.textStateEffect
    )

    // The FAB and the keyboard action both go through the shared onFabClick, so this step's next
    // handling runs from this one place.
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) {
        model.onNextClick()
    }

    StateTriggeredEffect(model.goToNextStep) {
        commonRegistrationViewModel.onGoToNextStep()
    }
    StateTriggeredEffect(model.showUnknownError) { throwable: Throwable ->
        commonRegistrationViewModel.onShowMainErrorDialog(throwable)
    }
    KeyboardControlEffect(state = model.showKeyboard)

    // Visibility comes from the model's flag, and dismissing hands control back to the model.
    EmptyCompanyNameDialog(
        show = model.emptyCompanyNameDialogVisible,
        onDismiss = model::onEmptyCompanyNameDialogDismiss
    )

    RegistrationCompanyNameContent(
        state = state,
        onTextChange = model::onCompanyNameTextChange,
        onNextClick = commonRegistrationViewModel::onFabClick
    )
}

@Composable
private fun RegistrationCompanyNameContent(
    state: CommonInputFieldState,
    onTextChange: (String) -> Unit,
    onNextClick: () -> Unit
) {
    // remember has no keys, so one throttled wrapper lasts across recompositions instead of a new
    // one being made each time.
    val throttledNextClick = remember {
        throttledClick(onThrottledClick = onNextClick)
    }
    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_company_name_title),
        subtitle = localizedStringResource(MR.strings.registration_company_name_subtitle)
    ) {
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space300))
        CommonInputField(
            state = state,
            onTextChange = onTextChange,
            inputType = CommonInputFieldType.Text,
            modifier = Modifier
                .padding(horizontal = CommonTheme.spacings.space250),
            keyboardActions = KeyboardActions {
                throttledNextClick()
                // The Done default hides the keyboard, even though the IME button is shown as
                // Next.
                defaultKeyboardAction(ImeAction.Done)
            },
            keyboardImeAction = ImeAction.Next,
            hint = localizedStringResource(MR.strings.registration_company_name_hint)
        )
        // Leaves space at the bottom of the section, sized by the FAB padding spacing.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.listFabHeightPadding))
    }
}

@Preview
@Composable
private fun RegistrationCompanyNameContentDefaultPreview() {
    // Uses empty text and no-op callbacks, so no view model is needed.
    RegistrationCompanyNameContent(
        state = rememberCommonInputFieldState(text = ""),
        onTextChange = {},
        onNextClick = {}
    )
}
