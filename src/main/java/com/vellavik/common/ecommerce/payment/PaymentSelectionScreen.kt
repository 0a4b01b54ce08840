/*
 * Builds the payment-selection step of the checkout flow: a navigation destination and a screen
 * that combine two view models. The activity-scoped CommonCheckoutViewModel supplies the list of
 * payment methods and the FAB trigger. PaymentSelectionViewModel owns the contact and address form
 * state, the chosen payment method, the dialogs and the loading flag. FAB triggers pass from the
 * shared view model to the screen's one, and the screen's goToNextStep state is passed back so the
 * checkout can move on. The stateless PaymentSelectionContent lays out the form, and the preview
 * drives it with fixed sample values.
 */
package com.vellavik.common.ecommerce.payment

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellavik.common.app.RouteNavigation
import com.vellavik.common.app.animations.slideIn
import com.vellavik.common.app.animations.slideOut
import com.vellavik.common.ecommerce.CheckoutNavigation
import com.vellavik.common.ecommerce.CommonCheckoutViewModel
import com.vellavik.common.ecommerce.review_cart.ReviewCartScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.dialog.NoPaymentMethodSelectedDialog
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.ecommerce.section.PaymentSelectionContentSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

/**
 * Registers the payment-selection destination in the navigation graph; being an object, it is the
 * single RouteNavigation instance for this route.
 */
object PaymentSelectionScreen : RouteNavigation {

    /**
     * Reuses the route string from CheckoutNavigation so this destination matches the route that
     * other screens navigate to.
     */
    override val route: String = CheckoutNavigation.PaymentSelection.route

    override fun buildNavGraph(builder: NavGraphBuilder) {
        // Each transition lambda passes slideIn or slideOut a predicate that is true only when the
        // other end of the navigation is ReviewCartScreen; for example, arriving from review cart
        // gives true for the enter predicate, while arriving from any other route gives false.
        builder.composable(
            route = route,
            enterTransition = { slideIn { initialState.destination.route == ReviewCartScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == ReviewCartScreen.route } },
        ) {
            // Scopes CommonCheckoutViewModel to the hosting activity rather than to the back-stack
            // entry, so every destination that does the same gets one shared instance; the cast
            // throws ClassCastException if the composition's context is not an AppCompatActivity.
            val viewModel = viewModel<CommonCheckoutViewModel>(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
            PaymentSelectionScreen(viewModel)
        }
    }
}

/**
 * Wires both view models into the stateless content: the shared checkout view model passed in, and
 * a PaymentSelectionViewModel from hiltViewModel(), which by default is scoped to the current
 * navigation back-stack entry. Because the body reads the view models' state values, a change to
 * any of them recomposes this screen.
 */
@Composable
public fun PaymentSelectionScreen(
    commonCheckoutViewModel: CommonCheckoutViewModel,
    viewModel: PaymentSelectionViewModel = hiltViewModel()
) {

    // Forwards each FAB trigger from the shared checkout view model to this screen's view model,
    // which then decides what the click does on this step.
    com.vellavik.common.compose.effect.StateTriggeredEffect(commonCheckoutViewModel.onFabClick) {
        viewModel.onFabClick()
    }

    // The reverse relay: the checkout advances only when this screen's view model raises
    // goToNextStep, so the shared view model never moves past this step by itself.
    com.vellavik.common.compose.effect.StateTriggeredEffect(viewModel.goToNextStep) {
        commonCheckoutViewModel.onGoToNextStep()
    }

    // Leaves launching the address search to CommonSearchAddressActivity, keyed on
    // showSearchAddressScreen; a picked place is delivered back through onPlaceResult.
    CommonSearchAddressActivity.LaunchEffect(
        state = viewModel.showSearchAddressScreen,
        onPlaceResult = viewModel::onPlaceResult
    )

    // This dialog and the two below each take a visibility flag read from a view model state and a
    // dismiss callback, so a dialog stays shown until the view model clears its flag.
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

    // The error type is passed straight through from mainErrorDialogType, so the view model
    // chooses which main error is shown.
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onDismiss = viewModel::onMainErrorDialogDismiss
    )

    // Each text field's state is built from addressValidationState through
    // rememberUpdatedCommonInputFieldState, paired with the view model's matching textStateEffect,
    // and edits return through the on…TextChange callbacks. The country field differs: its text is
    // the localized title of the first entry in availableRegionList, so that list must not be
    // empty, since first() throws NoSuchElementException. showContactInfo and actionInTitle are
    // fixed to true here. The payment method list comes from the shared view model, while the
    // selection comes from this screen's view model.
    PaymentSelectionContent(
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.company, textStateEffect = viewModel.companyInputFieldTextState),
                taxNumberInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.taxNumber, textStateEffect = viewModel.taxNumberInputFieldTextState),
                salutationInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.salutationText, textStateEffect = viewModel.salutationInputFieldTextState),
                firstNameInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.firstName, textStateEffect = viewModel.firstNameInputFieldTextState),
                lastNameInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.lastName, textStateEffect = viewModel.lastNameInputFieldTextState),
                phoneInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.phone, textStateEffect = viewModel.phoneInputFieldTextState),
                emailInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.email, textStateEffect = viewModel.emailInputFieldTextState),
                individualSelected = viewModel.addressValidationState.value.individualSelected,
                emailErrorVisible = viewModel.emailErrorVisible.value,
                phoneErrorVisible = viewModel.phoneErrorVisible.value,
                phoneNumberMandatory = viewModel.phoneNumberMandatory.value,
                showContactInfo = true,
                onEmailTextChange = viewModel::onEmailTextChange,
                onPhoneTextChange = viewModel::onPhoneTextChange,
                onCompanyTextChange = viewModel::onCompanyNameTextChange,
                onFirstNameTextChange = viewModel::onFistNameTextChange,
                onLastNameTextChange = viewModel::onLastNameTextChange,
                onTaxNumberTextChange = viewModel::onTaxNumberTextChange,
                onSalutationSelected = viewModel::onSalutationSelected,
                onSelectBusinessType = viewModel::onBusinessTypeSelect,
                onSelectIndividualType = viewModel::onIndividualTypeSelect
            ),
            addressSectionConfig = AddressSectionConfig(
                streetInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.street, textStateEffect = viewModel.streetInputFieldTextState),
                zipInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.zip, textStateEffect = viewModel.zipInputFieldTextState),
                cityInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.addressValidationState.value.city, textStateEffect = viewModel.cityInputFieldTextState),
                countryInputFieldState = rememberUpdatedCommonInputFieldState(text = viewModel.availableRegionList.first().countryTitleRes.localizedStringResource(), textStateEffect = viewModel.countryInputFieldTextState),
                actionInTitle = true,
                availableRegions = viewModel.availableRegionList,
                onStreetTextChange = viewModel::onStreetTextChange,
                onZipTextChange = viewModel::onZipTextChange,
                onCityTextChange = viewModel::onCityTextChange,
                onCountryTextChange = viewModel::onCountryTextChange,
                onSearchAddressClick = viewModel::onSearchClick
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
 * Stateless layout of the step that takes only plain values and callbacks, so both the screen and
 * the preview can drive it without any view model.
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
    // Wraps the whole section in EcommerceLoadingLayout, with loadingVisible as its isVisible
    // flag.
    EcommerceLoadingLayout(
        isVisible = loadingVisible
    ) {
        // Uses the same payment-method subtitle string as the bottom sheet, and forwards every
        // form and payment input unchanged to PaymentSelectionContentSection.
        CheckoutContentSection(
            title = MR.strings.ecommerce_payment_method_subtitle.localizedStringResource(),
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
 * Renders the content with empty field texts, no regions, no-op callbacks and a sample list of a
 * Klarna method and a credit-card method, with the credit card selected. It uses
 * rememberCommonInputFieldState because there is no view model state to follow. It never calls
 * availableRegionList.first(), so the empty region list cannot throw here.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentSelectionDefaultPreview() {
    PaymentSelectionContent(
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = rememberCommonInputFieldState(""),
                taxNumberInputFieldState = rememberCommonInputFieldState(""),
                salutationInputFieldState = rememberCommonInputFieldState(""),
                firstNameInputFieldState = rememberCommonInputFieldState(""),
                lastNameInputFieldState = rememberCommonInputFieldState(""),
                phoneInputFieldState = rememberCommonInputFieldState(""),
                emailInputFieldState = rememberCommonInputFieldState(""),
                individualSelected = false,
                emailErrorVisible = false,
                phoneErrorVisible = false,
                phoneNumberMandatory = false,
                showContactInfo = true,
                onEmailTextChange = {},
                onPhoneTextChange = {},
                onCompanyTextChange = {},
                onFirstNameTextChange = {},
                onLastNameTextChange = {},
                onTaxNumberTextChange = {},
                onSalutationSelected = {},
                onSelectBusinessType = {},
                onSelectIndividualType = {}
            ),
            addressSectionConfig = AddressSectionConfig(
                streetInputFieldState = rememberCommonInputFieldState(""),
                zipInputFieldState = rememberCommonInputFieldState(""),
                cityInputFieldState = rememberCommonInputFieldState(""),
                countryInputFieldState = rememberCommonInputFieldState(""),
                actionInTitle = true,
                availableRegions = listOf(),
                onStreetTextChange = {},
                onZipTextChange = {},
                onCityTextChange = {},
                onCountryTextChange = {},
                onSearchAddressClick = { }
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
