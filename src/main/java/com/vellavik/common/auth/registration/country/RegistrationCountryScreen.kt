/*
 * Wires the country step to the shared registration view model. A floating-button press triggers
 * this step's onNextClick, its goToNextStep advances the flow, and its errors open the shared main
 * error dialog.
 */
package com.vellavik.common.auth.registration.country

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.auth.registration.CommonRegistrationViewModel
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.onboard.country.CountryContent

/**
 * The country step: the same country list as onboarding, with the registration title.
 */
@Composable
fun RegistrationCountryScreen(
    commonRegistrationViewModel: CommonRegistrationViewModel,
    model: RegistrationCountryViewModel = hiltViewModel(),
) {
    StateTriggeredEffect(commonRegistrationViewModel.onFabClick) { model.onNextClick() }
    StateTriggeredEffect(model.goToNextStep) { commonRegistrationViewModel.onGoToNextStep() }
    StateTriggeredEffect(model.showUnknownError) { commonRegistrationViewModel.onShowMainErrorDialog(it) }

    // Nothing is drawn until the step's view model has a checked region. The effects above are
    // registered before this early return, so they still apply while it is null.
    val checkedRegion = model.checkedRegion.value ?: return
    CountryContent(
        recommendedRegionList = model.recommendedRegionList.value,
        otherRegionList = model.otherRegionList.value,
        checkedRegion = checkedRegion,
        onboardingAssets = model.onboardingAssets,
        onCheckedChange = model::onRegionCheckedChange,
        onboard = false,
    )
}
