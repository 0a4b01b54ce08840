package com.vellavik.common.ecommerce

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.delivery_details.CheckoutBottomSheetAddressConfig
import com.vellavik.common.ecommerce.payment.CheckoutBottomSheetPaymentConfig
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.ecommerce.shipping.CheckoutBottomSheetShippingConfig
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.Cart

/**
The bottom sheet column content.
 */

@Composable
internal fun ColumnScope.ExpressCheckoutContent(
    viewModel: CommonExpressCheckoutViewModel,
    cart: Cart,
) {
        // The current option is read from viewModel.cart rather than the cart parameter, so the
        // two can differ if the caller passes a different cart. A null cart leaves no option
        // selected.
        val shippingOptionConfig = CheckoutBottomSheetShippingConfig(
            shippingOptionList = viewModel.shippingOptionList.value,
            currentShippingOption = viewModel.cart.value?.shippingOption,
            onOptionClicked = viewModel::onShippingOptionSelected,
            region = viewModel.region.value,
            onContinuePaymentMethod = viewModel::onContinuePaymentMethod,
        )
        // Each field state starts from the matching addressValidationState value and is bound to
        // its own text state in the view model. Field input goes back through the onXxxChanged
        // callbacks wired up below.
        val companyInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.company,
            commonTextFieldState = viewModel.companyInputFieldTextState,
        )
        val vatIdInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.taxNumber,
            commonTextFieldState = viewModel.taxNumberInputFieldTextState,
        )
        val salutationInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.salutationText,
            commonTextFieldState = viewModel.salutationInputFieldTextState,
        )
        val firstNameInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.firstName,
            commonTextFieldState = viewModel.firstNameInputFieldTextState,
        )
        val lastNameInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.lastName,
            commonTextFieldState = viewModel.lastNameInputFieldTextState,
        )
        val emailInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.email,
            commonTextFieldState = viewModel.emailInputFieldTextState,
        )
        val phoneInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.phone,
            commonTextFieldState = viewModel.phoneInputFieldTextState,
        )

        // These values are read during composition, so a change in any of them recomposes the
        // sheet and rebuilds every config below.
        val emailErrorVisible = viewModel.emailErrorVisible.value

        val phoneErrorVisible = viewModel.phoneErrorVisible.value

        val individualSelected =
            viewModel.addressValidationState.value.individualSelected
        // A phone number can only be mandatory on the shipping address sheet. Every other sheet
        // type forces this to false, whatever viewModel.phoneNumberMandatory holds.
        val phoneNumberMandatory =
            if (viewModel.bottomSheetType.value == CheckoutBottomSheetType.ShippingAddress) {
                viewModel.phoneNumberMandatory.value
            } else {
                false
            }
        val deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
            company = companyInputFieldState,
            vatId = vatIdInputFieldState,
            salutation = salutationInputFieldState,
            firstName = firstNameInputFieldState,
            lastName = lastNameInputFieldState,
            email = emailInputFieldState,
            phone = phoneInputFieldState,
            individualSelected = individualSelected,
            emailErrorVisible = emailErrorVisible,
            phoneErrorVisible = phoneErrorVisible,
            phoneNumberMandatory = phoneNumberMandatory,
            salutationReadOnly = true,
            onCompanyInputChanged = viewModel::onCompanyInputChanged,
            onTaxNumberInputChanged = viewModel::onTaxNumberInputChanged,
            onSalutationInputChanged = viewModel::onSalutationInputChanged,
            onEmailInputChanged = viewModel::onEmailInputChanged,
            onFirstNameChanged = viewModel::onFirstNameInputChanged,
            onLastNameChanged = viewModel::onLastNameInputChanged,
            onPhoneNumberInputChanged = viewModel::onPhoneNumberInputChanged,
            onCompanySelected = viewModel::onCompanySelected,
            onIndividualSelected = viewModel::onIndividualSelected,
        )
        // availableRegionList must not be empty, since first() throws on an empty list. The
        // country field always starts from the first region's title, not the currently selected
        // region.
        val countryInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = localizedStringResource(
                resource = viewModel.availableRegionList.first().countryTitleRes
            ),
            commonTextFieldState = viewModel.countryInputFieldTextState,
        )
        val cityInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.city,
            commonTextFieldState = viewModel.cityInputFieldTextState,
        )
        val streetInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.street,
            commonTextFieldState = viewModel.streetInputFieldTextState,
        )
        val postalCodeInputFieldState = rememberUpdatedCommonInputFieldState(
            initialValue = viewModel.addressValidationState.value.zip,
            commonTextFieldState = viewModel.zipInputFieldTextState,
        )
        val addressSectionConfig = AddressSectionConfig(
            postalCode = postalCodeInputFieldState,
            street = streetInputFieldState,
            city = cityInputFieldState,
            country = countryInputFieldState,
            countryReadOnly = true,
            availableCountries = viewModel.availableRegionList,
            onUpdateCountry = viewModel::onUpdateCountry,
            onPostalCodeInputChanged = viewModel::onPostalCodeInputChanged,
            onCityInputChanged = viewModel::onCityInputChanged,
            onStreetInputChanged = viewModel::onStreetInputChanged,
            onContinuePaymentMethod = viewModel::onContinuePaymentMethod,
        )
        val addressInputConfig = AddressInputConfig(
            delivery = deliveryDetailsSectionConfig,
            address = addressSectionConfig,
        )
        val deliveryDetailsConfig = CheckoutBottomSheetAddressConfig(
            input = addressInputConfig,
            title = localizedStringResource(MR.strings.ecommerce_billing_address),
            showShippingChecked = viewModel.bottomSheetType.value == CheckoutBottomSheetType.BillingAddress,
            onShippingChecked = viewModel::onShippingChecked,
            shippingChecked = viewModel.shippingChecked.value,
            onOptionClicked = viewModel::onContinuePaymentMethod,
            onSubmit = viewModel::onContinuePaymentMethod,
        )
        val paymentMethodConfig = CheckoutBottomSheetPaymentConfig(
            paymentMethods = viewModel.paymentMethodList.value,
            currentPaymentMethod = viewModel.paymentInfo.value,
            onOptionClicked = viewModel::onPaymentInfoSelected,
            onSubmit = viewModel::onContinuePaymentMethod,
        )
        val cartConfig = CheckoutBottomSheetCartOverviewConfig(
            cart = cart,
            region = viewModel.region.value,
            onSubmit = viewModel::onContinuePaymentMethod,
        )
        // The warranty sheet is the only one whose submit closes the bottom sheet instead of
        // moving on.
        val warrantyConfig = CheckoutBottomSheetWarrantyConfig(onSubmit = viewModel::onCloseBottomSheet)

        // Configs for every step are built on each composition. bottomSheetType then decides which
        // one CheckoutBottomSheet renders.
        val checkoutBottomSheetConfig = CheckoutBottomSheetConfig(
            shipping = shippingOptionConfig,
            address = deliveryDetailsConfig,
            payment = paymentMethodConfig,
            cart = cartConfig,
            warranty = warrantyConfig,
        )
        CheckoutBottomSheet(
            content = viewModel.bottomSheetType.value,
            config = checkoutBottomSheetConfig,
        )
}
