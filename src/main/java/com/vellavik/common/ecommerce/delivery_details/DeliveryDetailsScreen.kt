/*
 * Registers the delivery-details checkout step as a navigation destination and composes its
 * screen. The route pairs the activity-wide checkout view model with this step's own Hilt view
 * model. Two effects link them in both directions: a fab click recorded by the checkout reaches
 * this step's validation, and this step's goToNextStep advances the checkout. The screen reads
 * view model state into three dialogs and an AddressInputConfig of field states and callbacks.
 * DeliveryDetailsContent renders that config inside a loading layout, and a preview feeds it empty
 * fields and no-op callbacks.
 */
package com.vellavik.common.ecommerce.delivery_details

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
import com.vellavik.common.ecommerce.shipping.ShippingOptionScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressInputSection
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.CheckoutContentSection
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * The route string comes from CheckoutNavigation.DeliveryDetails, so navigation calls elsewhere
 * reach this destination by that route.
 */
object DeliveryDetailsScreen : RouteNavigation {
    override val route: String = CheckoutNavigation.DeliveryDetails.route

    override fun buildNavGraph(builder: NavGraphBuilder) = with(builder) {
        // Each slide lambda gets a flag that is true only when the other end of the transition is
        // ShippingOptionScreen. For entering, that is the screen navigated from; for exiting, it
        // is the screen navigated to.
        composable(
            this@DeliveryDetailsScreen.route,
            enterTransition = { slideIn { initialState.destination.route == ShippingOptionScreen.route } },
            exitTransition = { slideOut { targetState.destination.route == ShippingOptionScreen.route } },
            content = {
                // The checkout view model is the hosting activity's, shared by every step.
                DeliveryDetailsScreen(viewModel<CommonCheckoutViewModel>(viewModelStoreOwner = LocalContext.current as AppCompatActivity))
            }
        )
    }
}

/**
 * The step view model defaults to hiltViewModel(), so each instance belongs to this destination.
 * The checkout view model is passed in from the activity, so all checkout steps share it.
 */
@Composable
fun DeliveryDetailsScreen(
    commonCheckoutViewModel: CommonCheckoutViewModel,
    viewModel: DeliveryDetailsScreenViewModel = hiltViewModel(),
) {
    // The step view model sets goToNextStep to Unit only after the address has been saved to the
    // cart. This effect hands that signal to the checkout view model to move on.
    com.vellavik.common.compose.effect.StateTriggeredEffect(viewModel.goToNextStep) { commonCheckoutViewModel.onGoToNextStep() }
    // A fab click recorded in the shared checkout view model runs this step's onFabClick, which
    // validates the form and saves it.
    com.vellavik.common.compose.effect.StateTriggeredEffect(commonCheckoutViewModel.onFabClick) { viewModel.onFabClick() }
    // Opens the address search screen when showSearchAddressScreen is set, and delivers the chosen
    // place to onPlaceResult.
    CommonSearchAddressActivity.LaunchEffect(
        state = viewModel.showSearchAddressScreen,
        onPlaceResult = viewModel::onPlaceResult,
    )

    // Each dialog is driven by a state value on the step view model and hands dismissal back to
    // it. For example, onMainErrorDialogDismiss resets the error type to None.
    MissingFieldsDialog(
        show = viewModel.missingFieldsDialogVisible.value,
        onDismiss = viewModel::onMissingFieldsDialogDismiss,
    )
    InvalidFormatDialog(
        show = viewModel.invalidFormatDialogVisible.value,
        onDismiss = viewModel::onInvalidFormatDialogDismiss,
    )
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onDismiss = viewModel::onMainErrorDialogDismiss,
    )

    // Each field state combines the current text from addressValidationState with that field's
    // text-state effect from the view model. addressValidationState is replaced on every cart
    // emission, so the fields follow the cart's stored address. The country field shows the title
    // of the first entry in availableRegionList, so that list must not be empty; first() throws
    // otherwise. Contact info and the title action are always switched on here. Loading mirrors
    // loadingSubject, which onFabClick passes to launch while the address is saved.
    DeliveryDetailsContent(
        loadingVisible = viewModel.loadingSubject.asState().value,
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.company,

                    textStateEffect = viewModel.companyInputFieldTextState,
                ),
                taxNumberInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.taxNumber,

                    textStateEffect = viewModel.taxNumberInputFieldTextState,
                ),
                salutationInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.salutationText,

                    textStateEffect = viewModel.salutationInputFieldTextState,
                ),
                firstNameInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.firstName,

                    textStateEffect = viewModel.firstNameInputFieldTextState,
                ),
                lastNameInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.lastName,

                    textStateEffect = viewModel.lastNameInputFieldTextState,
                ),
                phoneInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.phone,

                    textStateEffect = viewModel.phoneInputFieldTextState,
                ),
                emailInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.email,

                    textStateEffect = viewModel.emailInputFieldTextState,
                ),
                emailErrorVisible = viewModel.emailErrorVisible.value,
                phoneErrorVisible = viewModel.phoneErrorVisible.value,
                individualSelected = viewModel.addressValidationState.value.individualSelected,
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
                onSelectIndividualType = viewModel::onIndividualTypeSelect,
            ),
            addressSectionConfig = AddressSectionConfig(
                countryInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.availableRegionList.first().countryTitleRes.localizedStringResource(),

                    textStateEffect = viewModel.countryInputFieldTextState,
                    ),
                cityInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.city,

                    textStateEffect = viewModel.cityInputFieldTextState,
                ),
                streetInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.street,

                    textStateEffect = viewModel.streetInputFieldTextState,
                ),
                zipInputFieldState = rememberUpdatedCommonInputFieldState(

                    text = viewModel.addressValidationState.value.zip,

                    textStateEffect = viewModel.zipInputFieldTextState,
                ),
                actionInTitle = true,
                availableRegions = viewModel.availableRegionList,
                onStreetTextChange = viewModel::onStreetTextChange,
                onZipTextChange = viewModel::onZipTextChange,
                onCityTextChange = viewModel::onCityTextChange,
                onCountryTextChange = viewModel::onCountryTextChange,
                onSearchAddressClick = viewModel::onSearchClick,
            ),
        ),
    )
}

/**
 * Stateless rendering of the step. It places the shared AddressInputSection, also used by the
 * bottom sheet, under the checkout title, inside a layout that shows loading when loadingVisible
 * is true.
 */
@Composable
private fun DeliveryDetailsContent(
    loadingVisible: Boolean,
    config: AddressInputConfig,
) {
    EcommerceLoadingLayout(loadingVisible) {
        CheckoutContentSection(
            title = MR.strings.ecommerce_checkout_title.localizedStringResource(),
            content = { AddressInputSection(config) },
        )
    }
}

/**
 * Renders the content in light and dark themes with empty field states, no-op callbacks and a
 * single German region. Individual type and a mandatory phone number are selected.
 */
@PreviewLightDark
@Composable
private fun DeliveryDetailsContentDefaultPreview() {
    // Plain rememberCommonInputFieldState is used here because there is no view model whose text
    // the fields would need to follow.
    DeliveryDetailsContent(
        loadingVisible = false,
        config = AddressInputConfig(
            deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                companyInputFieldState = rememberCommonInputFieldState(""),
                taxNumberInputFieldState = rememberCommonInputFieldState(""),
                salutationInputFieldState = rememberCommonInputFieldState(""),
                firstNameInputFieldState = rememberCommonInputFieldState(""),
                lastNameInputFieldState = rememberCommonInputFieldState(""),
                phoneInputFieldState = rememberCommonInputFieldState(""),
                emailInputFieldState = rememberCommonInputFieldState(""),
                emailErrorVisible = false,
                phoneErrorVisible = false,
                individualSelected = true,
                phoneNumberMandatory = true,
                showContactInfo = true,
                onEmailTextChange = {},
                onPhoneTextChange = {},
                onCompanyTextChange = {},
                onFirstNameTextChange = {},
                onLastNameTextChange = {},
                onTaxNumberTextChange = {},
                onSalutationSelected = {},
                onSelectBusinessType = {},
                onSelectIndividualType = {},
            ),
            addressSectionConfig = AddressSectionConfig(
                streetInputFieldState = rememberCommonInputFieldState(""),
                zipInputFieldState = rememberCommonInputFieldState(""),
                cityInputFieldState = rememberCommonInputFieldState(""),
                countryInputFieldState = rememberCommonInputFieldState(""),
                actionInTitle = true,
                availableRegions = listOf(Region.germany()),
                onStreetTextChange = {},
                onZipTextChange = {},
                onCityTextChange = {},
                onCountryTextChange = {},
                onSearchAddressClick = {},
            ),
        ),
    )
}
