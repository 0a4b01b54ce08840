/*
 * Builds the express-checkout bottom sheet content from a CommonExpressCheckoutViewModel. It reads
 * the view model's current values, wraps them in one config object per sheet section, and passes
 * them to CheckoutBottomSheet along with the current bottomSheetType. Each contact and address
 * field state combines a value from addressValidationState with a matching text-state effect from
 * the view model, and user edits go back through view model method references. The configs nest:
 * field states feed DeliveryDetailsSectionConfig and AddressSectionConfig, those two feed
 * AddressInputConfig, and that feeds CheckoutBottomSheetAddressConfig. All five sheet configs are
 * built on every run, whichever sheet type is showing.
 */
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
        // The selected option comes from the view model's own cart and is null when that cart is
        // null; the cart parameter is not used here and only feeds the cart overview config
        // further down.
        val shippingOptionConfig = CheckoutBottomSheetShippingConfig(
            shippingOptionList = viewModel.shippingOptionList.value,
            selectedShippingOption = viewModel.cart.value?.shippingOption,
            onShippingOptionSelect = viewModel::onShippingOptionSelect,
            region = viewModel.region.value,
            onCloseClick = viewModel::onBottomSheetDismiss,
        )
        // Each field state pairs the current text from addressValidationState with the view
        // model's matching text-state effect; the VAT field reads taxNumber, and the country field
        // below is the only one whose text does not come from addressValidationState.
        val companyInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.company,
            textStateEffect = viewModel.companyInputFieldTextState,
        )
        val vatIdInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.taxNumber,
            textStateEffect = viewModel.taxNumberInputFieldTextState,
        )
        val salutationInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.salutationText,
            textStateEffect = viewModel.salutationInputFieldTextState,
        )
        val firstNameInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.firstName,
            textStateEffect = viewModel.firstNameInputFieldTextState,
        )
        val lastNameInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.lastName,
            textStateEffect = viewModel.lastNameInputFieldTextState,
        )
        val emailInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.email,
            textStateEffect = viewModel.emailInputFieldTextState,
        )
        val phoneInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.phone,
            textStateEffect = viewModel.phoneInputFieldTextState,
        )

        // The error flags are read as plain booleans on this run, so the section config holds
        // those values rather than the view model's holders.
        val emailErrorVisible = viewModel.emailErrorVisible.value

        val phoneErrorVisible = viewModel.phoneErrorVisible.value

        val individualSelected =
            viewModel.addressValidationState.value.individualSelected
        // A phone number can only be mandatory on the ShippingAddress sheet; with BillingAddress,
        // for example, this is false even when viewModel.phoneNumberMandatory holds true.
        val phoneNumberMandatory =
            if (viewModel.bottomSheetType.value == CheckoutBottomSheetType.ShippingAddress) {
                viewModel.phoneNumberMandatory.value
            } else {
                false
            }
        val deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
            companyInputFieldState = companyInputFieldState,
            taxNumberInputFieldState = vatIdInputFieldState,
            salutationInputFieldState = salutationInputFieldState,
            firstNameInputFieldState = firstNameInputFieldState,
            lastNameInputFieldState = lastNameInputFieldState,
            emailInputFieldState = emailInputFieldState,
            phoneInputFieldState = phoneInputFieldState,
            individualSelected = individualSelected,
            emailErrorVisible = emailErrorVisible,
            phoneErrorVisible = phoneErrorVisible,
            phoneNumberMandatory = phoneNumberMandatory,
            showContactInfo = true,
            onCompanyTextChange = viewModel::onCompanyNameTextChange,
            onTaxNumberTextChange = viewModel::onTaxNumberTextChange,
            onSalutationSelected = viewModel::onSalutationSelected,
            onEmailTextChange = viewModel::onEmailTextChange,
            onFirstNameTextChange = viewModel::onFistNameTextChange,
            onLastNameTextChange = viewModel::onLastNameTextChange,
            onPhoneTextChange = viewModel::onPhoneTextChange,
            onSelectBusinessType = viewModel::onBusinessTypeSelect,
            onSelectIndividualType = viewModel::onIndividualTypeSelect,
        )
        // The country text is the localized title of the first entry in availableRegionList, not
        // of region.value; first() throws NoSuchElementException on an empty list, so the list
        // must hold at least one region.
        val countryInputFieldState = rememberUpdatedCommonInputFieldState(
            text = localizedStringResource(
                viewModel.availableRegionList.first().countryTitleRes
            ),
            textStateEffect = viewModel.countryInputFieldTextState,
        )
        val cityInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.city,
            textStateEffect = viewModel.cityInputFieldTextState,
        )
        val streetInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.street,
            textStateEffect = viewModel.streetInputFieldTextState,
        )
        val postalCodeInputFieldState = rememberUpdatedCommonInputFieldState(
            text = viewModel.addressValidationState.value.zip,
            textStateEffect = viewModel.zipInputFieldTextState,
        )
        // The same region list supplies the country text above and availableRegions here; text
        // edits and the address search action are passed to the view model.
        val addressSectionConfig = AddressSectionConfig(
            zipInputFieldState = postalCodeInputFieldState,
            streetInputFieldState = streetInputFieldState,
            cityInputFieldState = cityInputFieldState,
            countryInputFieldState = countryInputFieldState,
            actionInTitle = true,
            availableRegions = viewModel.availableRegionList,
            onCountryTextChange = viewModel::onCountryTextChange,
            onZipTextChange = viewModel::onZipTextChange,
            onCityTextChange = viewModel::onCityTextChange,
            onStreetTextChange = viewModel::onStreetTextChange,
            onSearchAddressClick = viewModel::onSearchClick,
        )
        val addressInputConfig = AddressInputConfig(
            deliveryDetailsSectionConfig = deliveryDetailsSectionConfig,
            addressSectionConfig = addressSectionConfig,
        )
        // The title is the billing-address string for every sheet type, and the shipping checkbox
        // is visible only when the type is BillingAddress; the action button submits through
        // onAddressSet.
        val deliveryDetailsConfig = CheckoutBottomSheetAddressConfig(
            addressInputConfig = addressInputConfig,
            title = localizedStringResource(MR.strings.ecommerce_billing_address),
            shippingCheckVisible = viewModel.bottomSheetType.value == CheckoutBottomSheetType.BillingAddress,
            onShippingCheckChange = viewModel::onShippingCheckChange,
            shippingChecked = viewModel.shippingChecked.value,
            onFabClick = viewModel::onAddressSet,
            onCloseClick = viewModel::onBottomSheetDismiss,
        )
        val paymentMethodConfig = CheckoutBottomSheetPaymentConfig(
            paymentInfoList = viewModel.paymentMethodList.value,
            selectedPaymentInfo = viewModel.paymentInfo.value,
            onPaymentInfoSelect = viewModel::onPaymentInfoSelect,
            onCloseClick = viewModel::onBottomSheetDismiss,
        )
        // This is the only config built from the cart parameter; the shipping config takes its
        // selection from the view model's cart instead.
        val cartConfig = CheckoutBottomSheetCartOverviewConfig(
            cart = cart,
            region = viewModel.region.value,
            onCloseClick = viewModel::onBottomSheetDismiss,
        )
        // All five sheet configs send their close action to onBottomSheetDismiss, so closing any
        // sheet goes through the same view model call.
        val warrantyConfig = CheckoutBottomSheetWarrantyConfig(onCloseClick = viewModel::onBottomSheetDismiss)

        val checkoutBottomSheetConfig = CheckoutBottomSheetConfig(
            shippingConfig = shippingOptionConfig,
            addressConfig = deliveryDetailsConfig,
            paymentConfig = paymentMethodConfig,
            cartOverviewConfig = cartConfig,
            warrantyConfig = warrantyConfig,
        )
        // The type and the full set of configs are passed together, and the choice of which config
        // to render is left to CheckoutBottomSheet.
        CheckoutBottomSheet(
            bottomSheetType = viewModel.bottomSheetType.value,
            config = checkoutBottomSheetConfig,
        )
}
