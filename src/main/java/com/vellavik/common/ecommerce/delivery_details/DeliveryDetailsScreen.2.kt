package com.vellavik.common.ecommerce.delivery_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Delivery details step of checkout. Wires the view model's field states, validation flags and
 * callbacks into the shared address input form. The checkout view model is passed in because it is
 * shared across steps, while this screen's own view model comes from Hilt.
 */
@Composable
fun DeliveryDetailsScreen(
    commonCheckoutViewModel: CommonCheckoutViewModel,
    viewModel: DeliveryDetailsScreenViewModel = hiltViewModel(),
) {
    // The checkout view model's onGoToNextStep runs from an effect rather than a click handler, so
    // moving to the next step comes from state, not from a direct call in the UI.
    com.vellavik.common.compose.effect.StateTriggeredEffect { commonCheckoutViewModel.onGoToNextStep() }
    // onFabClick also runs from a state-triggered effect, so it is not tied to a button callback
    // in this composable.
    com.vellavik.common.compose.effect.StateTriggeredEffect { viewModel.onFabClick() }
    // Opens the address search screen when showSearchAddressScreen fires. The picked place comes
    // back through onPlaceResult, which lets the view model fill in the address fields.
    CommonSearchAddressActivity.LaunchEffect(
        launchState = viewModel.showSearchAddressScreen,
        onPlaceResult = viewModel::onPlaceResult,
    )

    // The three dialogs are always composed, and their visible or error state decides whether they
    // appear. Each dismiss callback goes to the view model, so clearing the flag there is what
    // hides the dialog.
    MissingFieldsDialog(
        visible = viewModel.missingFieldsDialogVisible.value,
        onDismiss = viewModel::onMissingFieldsDialogDismiss,
    )
    InvalidFormatDialog(
        visible = viewModel.invalidFormatDialogVisible.value,
        onDismiss = viewModel::onInvalidFormatDialogDismiss,
    )
    CommonMainErrorDialog(
        error = viewModel.mainErrorDialogType.value,
        onDismiss = viewModel::onMainErrorDialogDismiss,
    )

    // availableRegionList must not be empty: the country field is built from first(), which throws
    // NoSuchElementException on an empty list.
    DeliveryDetailsContent(
        loadingVisible = viewModel.loadingSubject.asState().value,
        config = AddressInputConfig(
            deliveryDetailsConfig = DeliveryDetailsSectionConfig(
                company = viewModel.addressValidationState.value.company.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.companyInputFieldTextState,
                ),
                taxNumber = viewModel.addressValidationState.value.taxNumber.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.taxNumberInputFieldTextState,
                ),
                salutation = viewModel.addressValidationState.value.salutationText.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.salutationInputFieldTextState,
                ),
                firstName = viewModel.addressValidationState.value.firstName.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.firstNameInputFieldTextState,
                ),
                lastName = viewModel.addressValidationState.value.lastName.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.lastNameInputFieldTextState,
                ),
                phone = viewModel.addressValidationState.value.phone.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.phoneInputFieldTextState,
                ),
                email = viewModel.addressValidationState.value.email.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.emailInputFieldTextState,
                ),
                emailError = viewModel.emailErrorVisible.value,
                phoneError = viewModel.phoneErrorVisible.value,
                individualSelected = viewModel.addressValidationState.value.individualSelected,
                isContactPhoneOptional = viewModel.phoneNumberMandatory.value,
                isContactInfoSectionVisible = true,
                onEmailTextChange = viewModel::onEmailTextChange,
                onPhoneTextChange = viewModel::onPhoneTextChange,
                onCompanyTextChange = viewModel::onCompanyNameTextChange,
                onFirstNameTextChange = viewModel::onFistNameTextChange,
                onLastNameTextChange = viewModel::onLastNameTextChange,
                onTaxNumberTextChange = viewModel::onTaxNumberTextChange,
                onSalutationTextChange = viewModel::onSalutationSelected,
                onBusinessTypeClick = viewModel::onBusinessTypeSelect,
                onIndividualTypeClick = viewModel::onIndividualTypeSelect,
            ),
            addressSectionConfig = AddressSectionConfig(
                country = viewModel.availableRegionList.first().countryTitleRes.localizedStringResource()
                    .rememberUpdatedCommonInputFieldState(
                        updatedInputFieldState = viewModel.countryInputFieldTextState,
                    ),
                city = viewModel.addressValidationState.value.city.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.cityInputFieldTextState,
                ),
                street = viewModel.addressValidationState.value.street.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.streetInputFieldTextState,
                ),
                zip = viewModel.addressValidationState.value.zip.rememberUpdatedCommonInputFieldState(
                    updatedInputFieldState = viewModel.zipInputFieldTextState,
                ),
                isVisible = true,
                availableRegions = viewModel.availableRegionList,
                onStreetTextChange = viewModel::onStreetTextChange,
                onZipTextChange = viewModel::onZipTextChange,
                onCityTextChange = viewModel::onCityTextChange,
                onCountryTextChange = viewModel::onCountryTextChange,
                onSearchClick = viewModel::onSearchClick,
            ),
        ),
    )
}

/**
 * Stateless part of the screen. It takes only plain values and the config, so previews can render
 * it without a view model.
 */
@Composable
private fun DeliveryDetailsContent(
    loadingVisible: Boolean,
    config: AddressInputConfig,
) {
    // The checkout section stays inside the loading layout, so loadingVisible is shown over or
    // around the form while it stays composed.
    EcommerceLoadingLayout(loadingVisible) {
        CheckoutContentSection(
            title = MR.strings.ecommerce_checkout_title.localizedStringResource(),
            content = { deliveryDetailsContentSection(config) },
        )
    }
}

/**
 * Renders the form with empty fields in the individual customer mode. It uses a single region, so
 * availableRegions is never empty, as the screen requires.
 */
@PreviewLightDark
@Composable
private fun DeliveryDetailsContentDefaultPreview() {
    DeliveryDetailsContent(
        loadingVisible = false,
        config = AddressInputConfig(
            deliveryDetailsConfig = DeliveryDetailsSectionConfig(
                company = "".rememberCommonInputFieldState(),
                taxNumber = "".rememberCommonInputFieldState(),
                salutation = "".rememberCommonInputFieldState(),
                firstName = "".rememberCommonInputFieldState(),
                lastName = "".rememberCommonInputFieldState(),
                phone = "".rememberCommonInputFieldState(),
                email = "".rememberCommonInputFieldState(),
                emailError = false,
                phoneError = false,
                individualSelected = true,
                isContactPhoneOptional = true,
                isContactInfoSectionVisible = true,
                onEmailTextChange = {},
                onPhoneTextChange = {},
                onCompanyTextChange = {},
                onFirstNameTextChange = {},
                onLastNameTextChange = {},
                onTaxNumberTextChange = {},
                onSalutationTextChange = {},
                onBusinessTypeClick = {},
                onIndividualTypeClick = {},
            ),
            addressSectionConfig = AddressSectionConfig(
                street = "".rememberCommonInputFieldState(),
                zip = "".rememberCommonInputFieldState(),
                city = "".rememberCommonInputFieldState(),
                country = "".rememberCommonInputFieldState(),
                isVisible = true,
                availableRegions = listOf(Region.germany()),
                onStreetTextChange = {},
                onZipTextChange = {},
                onCityTextChange = {},
                onCountryTextChange = {},
                onSearchClick = {},
            ),
        ),
    )
}
