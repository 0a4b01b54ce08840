package com.vellavik.common.ecommerce.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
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
import com.vellavik.common.ecommerce.dialog.NoPaymentMethodSelectedDialog
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

/**
 * Checkout step where the user picks a payment method and enters delivery and address details. The
 * checkout-wide view model supplies the payment methods and moves to the next step; this screen's
 * own view model holds the form, the dialogs and the loading flag.
 */
@Composable
public fun PaymentSelectionScreen(
    commonCheckoutViewModel: CommonCheckoutViewModel,
    viewModel: PaymentSelectionViewModel = hiltViewModel()
) {

    // Routes this effect's trigger to the view model's floating-button handler, so validation and
    // dialog decisions stay out of the UI.
    com.vellavik.common.compose.effect.StateTriggeredEffect {
        viewModel.onFabClick()
    }

    // Advancing is left to the shared checkout view model, so this screen never changes the step
    // on its own.
    com.vellavik.common.compose.effect.StateTriggeredEffect {
        commonCheckoutViewModel.onGoToNextStep()
    }

    // The address search is opened and its result delivered through the view model. onPlaceResult
    // is expected to fill the address fields from the chosen place.
    CommonSearchAddressActivity.LaunchEffect(
        launch = viewModel.showSearchAddressScreen,
        onPlace = viewModel::onPlaceResult
    )

    // Each dialog reads its visibility from view-model state with .value, so this function
    // recomposes when a flag changes. Dismissing one goes back through the view model, which
    // clears that flag.
    NoPaymentMethodSelectedDialog(
        viewModel.paymentValidationDialogVisible.value,
        viewModel::onPaymentValidationDialogDismiss
    )

    MissingFieldsDialog(
        viewModel.missingFieldsDialogVisible.value,
        viewModel::onMissingFieldsDialogDismiss
    )

    InvalidFormatDialog(
        viewModel.invalidFormatDialogVisible.value,
        viewModel::onInvalidFormatDialogDismiss
    )

    // The error dialog is driven by a type rather than a boolean. The type decides what is shown,
    // and the action callback closes it.
    CommonMainErrorDialog(
        type = viewModel.mainErrorDialogType.value,
        onActionClick = viewModel::onMainErrorDialogDismiss
    )

    // The country field shows the title of the first entry in availableRegionList. first() throws
    // on an empty list, so this screen requires at least one region from the view model.
    PaymentSelectionContent(
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = viewModel.addressValidationState.value.company.rememberUpdatedCommonInputFieldState(
                    state = viewModel.companyInputFieldTextState
                ),
                taxNumberInputFieldState = viewModel.addressValidationState.value.taxNumber.rememberUpdatedCommonInputFieldState(
                    state = viewModel.taxNumberInputFieldTextState
                ),
                salutationInputFieldState = viewModel.addressValidationState.value.salutationText.rememberUpdatedCommonInputFieldState(
                    state = viewModel.salutationInputFieldTextState
                ),
                nameInputFieldState = viewModel.addressValidationState.value.firstName.rememberUpdatedCommonInputFieldState(
                    state = viewModel.firstNameInputFieldTextState
                ),
                surnameInputFieldState = viewModel.addressValidationState.value.lastName.rememberUpdatedCommonInputFieldState(
                    state = viewModel.lastNameInputFieldTextState
                ),
                phoneInputFieldState = viewModel.addressValidationState.value.phone.rememberUpdatedCommonInputFieldState(
                    state = viewModel.phoneInputFieldTextState
                ),
                emailInputFieldState = viewModel.addressValidationState.value.email.rememberUpdatedCommonInputFieldState(
                    state = viewModel.emailInputFieldTextState
                ),
                isCompanySelected = viewModel.addressValidationState.value.individualSelected,
                emailErrorVisible = viewModel.emailErrorVisible.value,
                phoneErrorVisible = viewModel.phoneErrorVisible.value,
                isRegistration = false,
                isEcommerce = true,
                onEmailTextChange = viewModel::onEmailTextChange,
                onPhoneTextChange = viewModel::onPhoneTextChange,
                onCompanyNameTextChange = viewModel::onCompanyNameTextChange,
                onFirstNameTextChange = viewModel::onFistNameTextChange,
                onLastNameTextChange = viewModel::onLastNameTextChange,
                onTaxNumberTextChange = viewModel::onTaxNumberTextChange,
                onSalutationSelected = viewModel::onSalutationSelected,
                onBusinessTypeSelect = viewModel::onBusinessTypeSelect,
                onIndividualTypeSelect = viewModel::onIndividualTypeSelect
            ),
            addressSectionConfig = AddressSectionConfig(
                addressInputFieldState = viewModel.addressValidationState.value.street.rememberUpdatedCommonInputFieldState(
                    state = viewModel.streetInputFieldTextState
                ),
                zipInputFieldState = viewModel.addressValidationState.value.zip.rememberUpdatedCommonInputFieldState(
                    state = viewModel.zipInputFieldTextState
                ),
                cityInputFieldState = viewModel.addressValidationState.value.city.rememberUpdatedCommonInputFieldState(
                    state = viewModel.cityInputFieldTextState
                ),
                countryInputFieldState = viewModel.availableRegionList.first().countryTitleRes.localizedStringResource()
                    .rememberUpdatedCommonInputFieldState(state = viewModel.countryInputFieldTextState),
                locationSearchVisible = true,
                availableRegionList = viewModel.availableRegionList,
                onAddressTextChange = viewModel::onStreetTextChange,
                onZipTextChange = viewModel::onZipTextChange,
                onCityTextChange = viewModel::onCityTextChange,
                onCountryTextChange = viewModel::onCountryTextChange,
                onLocationSearchClick = viewModel::onSearchClick
            )
        ),
        paymentMethodList = commonCheckoutViewModel.paymentMethodList.value,
        shippingChecked = viewModel.shippingChecked.value,
        loadingVisible = viewModel.loadingSubject.asState().value,
        selectedPaymentMethod = viewModel.paymentMethod.value,
        onPaymentMethodSelect = viewModel::onPaymentMethodSelect,
        onShippingCheckChange = viewModel::onShippingCheckChange,
    )
}

/**
 * Stateless content that takes only plain values and callbacks, so the preview can render it
 * without any view model.
 */
@Composable
private fun PaymentSelectionContent(
    config: AddressInputConfig,
    paymentMethodList: List<PaymentInfo>,
    shippingChecked: Boolean,
    loadingVisible: Boolean,
    selectedPaymentMethod: PaymentInfo?,
    onShippingCheckChange: (Boolean) -> Unit,
    onPaymentMethodSelect: (PaymentInfo) -> Unit,
) {
    // The loading overlay wraps the whole section, so the form stays in the layout while
    // loadingVisible is true.
    EcommerceLoadingLayout(
        loadingVisible = loadingVisible
    ) {
        CheckoutContentSection(
            headlineRes = MR.strings.ecommerce_payment_method_subtitle.localizedStringResource(),
            content = {
                PaymentSelectionContentSection(
                    shippingChecked = shippingChecked,
                    onShippingCheckChange = onShippingCheckChange,
                    paymentMethodList = paymentMethodList,
                    paymentMethod = selectedPaymentMethod,
                    onPaymentMethodSelect = onPaymentMethodSelect,
                    config = config,
                )
            }
        )
    }
}

/**
 * Renders the content with empty fields and two sample methods, with the credit card preselected.
 * An empty region list is fine here because this path never calls first() on it.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentSelectionDefaultPreview() {
    PaymentSelectionContent(
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = rememberCommonInputFieldState(state = ""),
                taxNumberInputFieldState = rememberCommonInputFieldState(state = ""),
                salutationInputFieldState = rememberCommonInputFieldState(state = ""),
                nameInputFieldState = rememberCommonInputFieldState(state = ""),
                surnameInputFieldState = rememberCommonInputFieldState(state = ""),
                phoneInputFieldState = rememberCommonInputFieldState(state = ""),
                emailInputFieldState = rememberCommonInputFieldState(state = ""),
                isCompanySelected = false,
                emailErrorVisible = false,
                phoneErrorVisible = false,
                isRegistration = true,
                isEcommerce = true,
                onEmailTextChange = {},
                onPhoneTextChange = {},
                onCompanyNameTextChange = {},
                onFirstNameTextChange = {},
                onLastNameTextChange = {},
                onTaxNumberTextChange = {},
                onSalutationSelected = {},
                onBusinessTypeSelect = {},
                onIndividualTypeSelect = {}
            ),
            addressSectionConfig = AddressSectionConfig(
                addressInputFieldState = rememberCommonInputFieldState(state = ""),
                zipInputFieldState = rememberCommonInputFieldState(state = ""),
                cityInputFieldState = rememberCommonInputFieldState(state = ""),
                countryInputFieldState = rememberCommonInputFieldState(state = ""),
                locationSearchVisible = true,
                availableRegionList = listOf(),
                onAddressTextChange = {},
                onZipTextChange = {},
                onCityTextChange = {},
                onCountryTextChange = {},
                onLocationSearchClick = { }
            )
        ),
        paymentMethodList = listOf(
            PaymentInfo.Klarna(""),
            PaymentInfo.CreditCard("")
        ),
        shippingChecked = false,
        loadingVisible = false,
        selectedPaymentMethod = PaymentInfo.CreditCard(""),
        onShippingCheckChange = {},
        onPaymentMethodSelect = {}
    )
}
