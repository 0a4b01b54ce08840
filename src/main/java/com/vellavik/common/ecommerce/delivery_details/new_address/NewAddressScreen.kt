/*
 * Renders the form for entering a new delivery address and wires every field, dialog and action to
 * a CommonNewAddressViewModel. NewAddressScreen reads the view model's current values and builds
 * an AddressInputConfig from them. That config pairs each field's input state with a change
 * callback, and it is handed, together with a scaffold holding a "next" floating button, to the
 * stateless NewAddressContent. Edits flow into the view model through the bound callbacks, and the
 * field text comes back from addressValidationState on the next composition. Address search,
 * screen closing and three dialogs are driven by view model state at the top of the composable.
 */
package com.vellavik.common.ecommerce.delivery_details.new_address

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.rememberCommonAnchorState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonMultiAnchorState
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.util.resource.localizedStringResource

/**
 * The view model defaults to one supplied by hiltViewModel(), and callers may pass their own
 * instance instead. Every value below is read from that single view model, which is the only owner
 * of the form's state.
 */
@Composable
fun NewAddressScreen(
    viewModel: CommonNewAddressViewModel = hiltViewModel()
) {
    // The search screen is launched according to showSearchAddressScreen. The place the user picks
    // is handed to onPlaceResult, which is the only route by which a search result reaches the
    // view model here.
    CommonSearchAddressActivity.LaunchEffect(
        state = viewModel.showSearchAddressScreen,
        onPlaceResult = {
            viewModel.onPlaceResult(it)
        }
    )
    // The screen is closed through the view model's closeScreen state. The close button further
    // down does not close anything itself; it only calls onCloseClick on the view model.
    DefaultScreenCloseEffect(viewModel.closeScreen)

    // Which error dialog appears, if any, follows mainErrorDialogType. Dismissal is reported back
    // to the view model, so the view model, not this composable, decides when the dialog goes
    // away.
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onDismiss = { viewModel.onMainErrorDialogDismiss() },
    )

    // Shown while missingFieldsDialogVisible is true, and its dismissal is forwarded to the view
    // model.
    MissingFieldsDialog(
        show = viewModel.missingFieldsDialogVisible.value,
        onDismiss = { viewModel.onMissingFieldsDialogDismiss() },
    )
    // Works like the missing-fields dialog, but is driven by invalidFormatDialogVisible.
    InvalidFormatDialog(
        show = viewModel.invalidFormatDialogVisible.value,
        onDismiss = { viewModel.onInvalidFormatDialogDismiss() },
    )

    // The config is rebuilt on every composition. Each field state is created by
    // rememberUpdatedCommonInputFieldState from the current text in addressValidationState plus a
    // text-state effect exposed by the view model. The country field is filled with the localized
    // title of availableRegionList.first(), so an empty region list throws NoSuchElementException
    // here. Contact info is always shown, and the search action is placed in the address section
    // title because actionInTitle is true.
    val addressInputConfig = AddressInputConfig(
        deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
            companyInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.company,
                textStateEffect = viewModel.companyInputFieldTextState
            ),
            taxNumberInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.taxNumber,
                textStateEffect = viewModel.taxNumberInputFieldTextState
            ),
            salutationInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.salutationText,
                textStateEffect = viewModel.salutationInputFieldTextState
            ),
            firstNameInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.firstName,
                textStateEffect = viewModel.firstNameInputFieldTextState
            ),
            lastNameInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.lastName,
                textStateEffect = viewModel.lastNameInputFieldTextState
            ),
            phoneInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.phone,
                textStateEffect = viewModel.phoneInputFieldTextState
            ),
            emailInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.email,
                textStateEffect = viewModel.emailInputFieldTextState
            ),
            emailErrorVisible = viewModel.emailErrorVisible.value,
            phoneErrorVisible = viewModel.phoneErrorVisible.value,
            individualSelected = viewModel.addressValidationState.value.individualSelected,
            phoneNumberMandatory = viewModel.phoneNumberMandatory.value,
            onEmailTextChange = viewModel::onEmailTextChange,
            onPhoneTextChange = viewModel::onPhoneTextChange,
            onCompanyTextChange = viewModel::onCompanyNameTextChange,
            onFirstNameTextChange = viewModel::onFistNameTextChange,
            onLastNameTextChange = viewModel::onLastNameTextChange,
            onTaxNumberTextChange = viewModel::onTaxNumberTextChange,
            onSalutationSelected = viewModel::onSalutationSelected,
            onSelectBusinessType = viewModel::onBusinessTypeSelect,
            onSelectIndividualType = viewModel::onIndividualTypeSelect,
            showContactInfo = true
        ),
        addressSectionConfig = AddressSectionConfig(
            streetInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.street,
                textStateEffect = viewModel.streetInputFieldTextState,
            ),
            zipInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.zip,
                textStateEffect = viewModel.zipInputFieldTextState,
            ),
            cityInputFieldState = rememberUpdatedCommonInputFieldState(
                text = viewModel.addressValidationState.value.city,
                textStateEffect = viewModel.cityInputFieldTextState,
            ),
            countryInputFieldState = rememberUpdatedCommonInputFieldState(
                text = localizedStringResource(viewModel.availableRegionList.first().countryTitleRes),
                textStateEffect = viewModel.countryInputFieldTextState,
            ),
            actionInTitle = true,
            availableRegions = viewModel.availableRegionList,
            onStreetTextChange = { viewModel.onStreetTextChange(it) },
            onZipTextChange = { viewModel.onZipTextChange(it) },
            onCityTextChange = { viewModel.onCityTextChange(it) },
            onCountryTextChange = { viewModel.onCountryTextChange(it) },
            onSearchAddressClick = { viewModel.onSearchClick() },
        )
    )
    // The floating button is always shown with the Next type, and its clicks go to onFabClick. The
    // multi-anchor state holds exactly one remembered anchor. The loading flag is taken from
    // loadingSubject through asState().
    NewAddressContent(
        configuration = addressInputConfig,
        scaffoldState = rememberCommonScaffoldState(
            fabState = rememberCommonFabState(
                onClick = viewModel::onFabClick,
                fabType = CommonFabType.Next(),
                fabVisibility = FabVisibility.Shown,
            ),
            multiAnchorState = rememberCommonMultiAnchorState(
                listOf(rememberCommonAnchorState())
            )
        ),
        isLoading = viewModel.loadingSubject.asState().value,
        onCloseClick = { viewModel.onCloseClick() },
    )
}

/**
 * Holds no state of its own: everything it shows and every callback it uses arrives as a
 * parameter, so it can be reused with any prepared config.
 */
@Composable
private fun NewAddressContent(
    configuration: AddressInputConfig,
    scaffoldState: CommonScaffoldState,
    isLoading: Boolean,
    onCloseClick: () -> Unit
) {
    // The whole form sits in a bottom sheet that fills the available size.
    CommonBottomSheet(
        modifier = Modifier.fillMaxSize(),
    ) {
        // EcommerceLoadingLayout receives isLoading as its isVisible flag and wraps the form.
        EcommerceLoadingLayout(
            isVisible = isLoading,
        ) {
            // The actual field layout is delegated to NewAddressLoadingContent, which receives the
            // scaffold state, the config and the close callback unchanged.
            NewAddressLoadingContent(
                state = scaffoldState,
                configuration = configuration,
                onCloseClick = onCloseClick
            )
        }
    }
}
