/*
 * Shows the registration language step by connecting the shared registration view model with this
 * screen's language model. A shared FAB click asks the language model to advance, and that model's
 * next-step signal is passed back to the shared model to move the flow on.
 */
package com.vellavik.common.auth.registration.language

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.onboard.language.LanguageContent

@Composable
fun RegistrationLanguageScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationLanguageViewModel = hiltViewModel()
) {
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) { model.onNextClick() }
    // The shared model advances only after the language model raises its own signal, not directly
    // on the FAB click.
    StateTriggeredEffect(model.goToNextStep) { commonRegistrationViewModel.onGoToNextStep() }
    LanguageContent(
        languageList = model.languageList,
        checkedLanguage = model.checkedLanguage,
        onLanguageCheckedChange = model::onLanguageCheckedChange
    )
}
