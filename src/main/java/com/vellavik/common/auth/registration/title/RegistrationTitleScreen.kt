/*
 * Lets the user pick one of three titles during registration and wires a screen-level view model
 * to a shared registration view model. Events pass both ways. A FAB click on the shared model is
 * handed to the screen model, and the screen model's next-step and unknown-error states are passed
 * back to the shared model. The screen model holds the chosen title and the empty-title dialog
 * flag, while the private content composable only draws buttons and reports clicks.
 */
package com.vellavik.common.auth.registration.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.auth.AuthContentSection
import com.vellavik.common.auth.dialog.EmptyTitleDialog
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.auth.register.title.Title

/**
 * The shared registration model must come from the caller, while the screen's own model falls back
 * to a Hilt-provided instance when none is passed.
 */
@Composable
fun RegistrationTitleScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationTitleViewModel = hiltViewModel()
) {

    // The FAB belongs to the shared registration flow, so its click is forwarded to this screen's
    // model, which handles the next action for this step.
    com.vellavik.common.compose.effect.StateTriggeredEffect(commonRegistrationViewModel.onFabClick) {
        model.onNextClick()
    }

    // The screen model only signals that the step is done, and moving on is left to the shared
    // model.
    com.vellavik.common.compose.effect.StateTriggeredEffect(model.goToNextStep) {
        commonRegistrationViewModel.onGoToNextStep()
    }
    // The value carried by the error state is passed through unchanged to the shared model's main
    // error dialog.
    com.vellavik.common.compose.effect.StateTriggeredEffect(model.showUnknownError) {
        commonRegistrationViewModel.onShowMainErrorDialog(it)
    }

    // Visibility follows the model's flag, and dismissal is reported back to the model.
    EmptyTitleDialog(
        show = model.emptyTitleDialogVisible,
        onDismiss = model::onShowEmptyTitleDialogDismiss
    )

    RegistrationTitleContent(
        title = model.title,
        onTitleClick = model::onTitleSelected
    )
}

/**
 * Stateless, so it can be previewed without any view model.
 */
@Composable
private fun RegistrationTitleContent(
    title: Title,
    onTitleClick: (Title) -> Unit
) {
    AuthContentSection(
        title = localizedStringResource(MR.strings.registration_title_title),
        subtitle = localizedStringResource(MR.strings.registration_title_subtitle)
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = CommonTheme.spacings.space250
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space300))

            // A button shows as selected only when the given title equals its own value, so at
            // most one of the three is selected. A title matching none leaves all three
            // unselected.
            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(Title.Ms.stringResource),
                selected = title == Title.Ms,
                onClick = { onTitleClick(Title.Ms) }
            )

            Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space100))

            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(Title.Mr.stringResource),
                selected = title == Title.Mr,
                onClick = { onTitleClick(Title.Mr) }
            )

            Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space100))

            CommonButton(
                buttonStyle = ButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(Title.Other.stringResource),
                selected = title == Title.Other,
                onClick = { onTitleClick(Title.Other) }
            )
        }
        // Placed outside the padded Column, so this bottom space is not affected by the Column's
        // horizontal padding.
        Spacer(modifier = Modifier.height(height = CommonTheme.spacings.listFabHeightPadding))
    }
}

/**
 * Mr is preselected so the preview shows one selected button next to two unselected ones.
 */
@Preview
@Composable
private fun RegistrationTitleContentDefaultPreview() {
    RegistrationTitleContent(
        title = Title.Mr,
        onTitleClick = {}
    )
}
