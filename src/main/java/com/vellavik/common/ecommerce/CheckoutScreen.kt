/*
 * Builds the checkout screen around a CommonCheckoutViewModel, which supplies every piece of state
 * and handles every callback. The screen first sets up the scaffold, action bar, FAB and
 * bottom-sheet state. It then attaches effects and dialogs that react to the model's state
 * holders: launching activities, scrolling, navigation, closing, FAB type, sheet visibility and
 * keyboard. These come before the null-cart return, so they stay in the composition while the cart
 * is missing. Once a cart exists, CheckoutContent renders the navigation content inside a modal
 * bottom sheet, and the sheet shows whichever config CheckoutBottomSheet selects through the
 * model's bottomSheetType.
 */
package com.vellavik.common.ecommerce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ActionBarNavigation
import com.vellavik.common.compose.CommonFabTypeEffect
import com.vellavik.common.compose.CommonNavigationScaffold
import com.vellavik.common.compose.CommonProgressIndicatorScreenPlaceholder
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.effect.KeyboardControlEffect
import com.vellavik.common.compose.effect.PopRouteNavigationEffect
import com.vellavik.common.compose.effect.ScrollDownEffect
import com.vellavik.common.compose.effect.StateTriggeredEffect
import com.vellavik.common.compose.state.CommonActionBarState
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonNavigationScaffoldState
import com.vellavik.common.compose.state.rememberCommonActionBarState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonNavigationScaffoldState
import com.vellavik.common.compose.state.rememberUpdatedCommonInputFieldState
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.compose.EcommerceMultiErrorActionDialog
import com.vellavik.common.ecommerce.confirmation.CommonConfirmationActivity
import com.vellavik.common.ecommerce.delivery_details.CheckoutBottomSheetAddressConfig
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.payment.CheckoutBottomSheetPaymentConfig
import com.vellavik.common.ecommerce.search.CommonSearchAddressActivity
import com.vellavik.common.ecommerce.section.AddressInputConfig
import com.vellavik.common.ecommerce.section.AddressSectionConfig
import com.vellavik.common.ecommerce.section.DeliveryDetailsSectionConfig
import com.vellavik.common.ecommerce.shipping.CheckoutBottomSheetShippingConfig
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Reads model state through .value, so the screen recomposes when those values change. The model
 * is supplied by Hilt unless a caller passes one in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutScreen(
        model: CommonCheckoutViewModel = hiltViewModel(),
) {
    // The FAB starts as the Next type. CommonFabTypeEffect can swap the type later through
    // model.changeFabType, and clicks go to model.onFabClick whatever the type is.
    val fabState = rememberCommonFabState(
            fabType = CommonFabType.Next(),
            onClick = model::onFabClick,
    )
    // Back and close both go to the model, not straight to navigation. The pagination passed here
    // is only the value at this composition; CheckoutScreenActionBarEffect pushes later changes
    // into the action bar state.
    val navigationScaffoldState = rememberCommonNavigationScaffoldState(
            actionBarState = rememberCommonActionBarState(
                    navigation = ActionBarNavigation.BackAndClose(
                            back = ActionBarNavigation.Back(
                                    onClick = model::onBackClick,
                            ),
                            close = ActionBarNavigation.Close(
                                    onClick = model::onCloseClick,
                            ),
                    ),
                    pagination = model.navigationState.value.pagination,
            ),
            fabState = fabState,
    )
    // Stops the NavController from handling system back presses itself, so back handling goes
    // through model.onBackClick. This runs on every recomposition with the same argument.
    navigationScaffoldState.navController.enableOnBackPressed(false)
    // The sheet has only Hidden and Expanded states. skipHalfExpanded removes the half state, and
    // confirmValueChange also rejects any move to HalfExpanded.
    val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    // Opens the address search activity when model.showSearchAddressScreen asks for it. The chosen
    // place comes back through model.onPlaceResult.
    CommonSearchAddressActivity.LaunchEffect(
            state = model.showSearchAddressScreen,
            onPlaceResult = model::onPlaceResult,
    )
    // Opens the order confirmation activity when model.openConfirmation is triggered.
    CommonConfirmationActivity.LaunchEffect(
            state = model.openConfirmation,
    )
    // Forwards scroll requests from the model to the scaffold's scroll state.
    ScrollDownEffect(
            externalScrollDownRequest = model.scrollDown,
            scrollDownState = navigationScaffoldState.scrollDownState,
    )
    // Moves the scaffold's NavController to match the model's current navigation state. The
    // model's navigation state drives the routes, not the other way round.
    PopRouteNavigationEffect(
            routeNavigation = model.navigationState.value,
            navController = navigationScaffoldState.navController,
    )
    // Keeps the action bar pagination in step with the current checkout step.
    CheckoutScreenActionBarEffect(
            actionBarState = navigationScaffoldState.actionBarState,
            navigationState = model.navigationState.value,
    )
    // Closes the screen when model.closeScreen signals it.
    DefaultScreenCloseEffect(
            closeScreen = model.closeScreen,
    )
    // Applies FAB type changes from the model to the fabState created above.
    CommonFabTypeEffect(
            fabState = fabState,
            fabEffect = model.changeFabType,
    )
    // Turns the model's boolean showBottomSheet into show or hide calls on the sheet state.
    CommonModalBottomSheetEffect(
            showBottomSheet = model.showBottomSheet,
            bottomSheetState = bottomSheetState,
    )
    // Shows or hides the software keyboard on the model's request.
    KeyboardControlEffect(
            state = model.showKeyboard,
    )
    // Each dialog is composed on every pass and drawn only while its flag from the model is true.
    // The dismiss callback lets the model clear that flag.
    MissingFieldsDialog(
            show = model.missingFieldsDialogVisible.value,
            onDismiss = model::onMissingFieldsDialogDismiss,
    )
    InvalidFormatDialog(
            show = model.invalidFormatDialogVisible.value,
            onDismiss = model::onInvalidFormatDialogDismiss,
    )
    // One error dialog whose variant is chosen by mainErrorDialogType. The primary action retries
    // through the model.
    EcommerceMultiErrorActionDialog(
            errorType = model.mainErrorDialogType.value,
            onTryAgainClick = model::onMainErrorDialogPrimaryActionClick,
            onDismissClick = model::onMainErrorDialogDismiss,
    )
    // Until the model has a cart, nothing below renders, though the effects and dialogs above are
    // already active. The non-null cart captured here is later used by the cart overview sheet.
    val cart = model.cart.value ?: return
    // The flow always starts at the delivery details route, whatever the current navigation state
    // is.
    CheckoutContent(
            scaffoldState = navigationScaffoldState,
            modalBottomSheetState = bottomSheetState,
            startDestinationRoute = CheckoutNavigation.DeliveryDetails.route,
            initialLoadingVisible = model.initialLoadingVisible.value,
            loadingVisible = model.loadingSubject.asState().value,
            onBackClick = model::onBackClick,
            sheetContent = {
                CheckoutBottomSheet(
                        bottomSheetType = model.bottomSheetType.value,
                        config = run {
                            // Every sheet config is built each time the sheet content composes,
                            // and CheckoutBottomSheet picks one by bottomSheetType. The selected
                            // shipping option re-reads model.cart.value, so it stays nullable
                            // here, unlike the captured cart.
                            val shippingConfig = CheckoutBottomSheetShippingConfig(
                                    shippingOptionList = model.shippingOptionList.value,
                                    selectedShippingOption = model.cart.value?.shippingOption,
                                    onShippingOptionSelect = model::onShippingOptionSelect,
                                    region = model.region.value,
                                    onCloseClick = model::onBottomSheetDismiss,
                            )
                            // One delivery-details config serves both address sheet types. Each
                            // input field state is remembered from the matching text in
                            // addressValidationState, together with the model's text-state effect
                            // for that field. The phone number is required only on the
                            // ShippingAddress sheet, and only when the model's
                            // phoneNumberMandatory flag is also true.
                            val deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                                    companyInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.company,
                                            textStateEffect = model.companyInputFieldTextState,
                                    ),
                                    taxNumberInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.taxNumber,
                                            textStateEffect = model.taxNumberInputFieldTextState,
                                    ),
                                    salutationInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.salutationText,
                                            textStateEffect = model.salutationInputFieldTextState,
                                    ),
                                    firstNameInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.firstName,
                                            textStateEffect = model.firstNameInputFieldTextState,
                                    ),
                                    lastNameInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.lastName,
                                            textStateEffect = model.lastNameInputFieldTextState,
                                    ),
                                    emailInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.email,
                                            textStateEffect = model.emailInputFieldTextState,
                                    ),
                                    phoneInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.phone,
                                            textStateEffect = model.phoneInputFieldTextState,
                                    ),
                                    individualSelected = model.addressValidationState.value.individualSelected,
                                    emailErrorVisible = model.emailErrorVisible.value,
                                    phoneErrorVisible = model.phoneErrorVisible.value,
                                    phoneNumberMandatory = model.bottomSheetType.value == CheckoutBottomSheetType.ShippingAddress && model.phoneNumberMandatory.value,
                                    showContactInfo = true,
                                    onPhoneTextChange = model::onPhoneTextChange,
                                    onEmailTextChange = model::onEmailTextChange,
                                    onCompanyTextChange = model::onCompanyNameTextChange,
                                    onTaxNumberTextChange = model::onTaxNumberTextChange,
                                    onFirstNameTextChange = model::onFistNameTextChange,
                                    onLastNameTextChange = model::onLastNameTextChange,
                                    onSelectIndividualType = model::onIndividualTypeSelect,
                                    onSalutationSelected = model::onSalutationSelected,
                                    onSelectBusinessType = model::onBusinessTypeSelect,
                            )
                            // Street, zip and city follow addressValidationState. The country
                            // field text is always the localized title of the first available
                            // region. first() needs availableRegionList to be non-empty; an empty
                            // list throws NoSuchElementException during composition.
                            val addressSectionConfig = AddressSectionConfig(
                                    streetInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.street,
                                            textStateEffect = model.streetInputFieldTextState,
                                    ),
                                    zipInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.zip,
                                            textStateEffect = model.zipInputFieldTextState,
                                    ),
                                    cityInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.addressValidationState.value.city,
                                            textStateEffect = model.cityInputFieldTextState,
                                    ),
                                    countryInputFieldState = rememberUpdatedCommonInputFieldState(
                                            text = model.availableRegionList.first().countryTitleRes.localizedStringResource(),
                                            textStateEffect = model.countryInputFieldTextState,
                                    ),
                                    actionInTitle = true,
                                    availableRegions = model.availableRegionList,
                                    onCountryTextChange = model::onCountryTextChange,
                                    onSearchAddressClick = model::onSearchClick,
                                    onStreetTextChange = model::onStreetTextChange,
                                    onCityTextChange = model::onCityTextChange,
                                    onZipTextChange = model::onZipTextChange,
                            )
                            // The address sheet title comes from the billing-address string
                            // resource.
                            val notSameAddress = MR.strings.ecommerce_billing_address.localizedStringResource()
                            // The "same as shipping" check is shown only on the BillingAddress
                            // sheet, and its checked state comes from the model. The sheet's FAB
                            // hands the entered address to model.onAddressSet.
                            val addressConfig = CheckoutBottomSheetAddressConfig(
                                    addressInputConfig = AddressInputConfig(
                                            deliveryDetailsSectionConfig = deliveryDetailsSectionConfig,
                                            addressSectionConfig = addressSectionConfig,
                                    ),
                                    title = notSameAddress,
                                    shippingCheckVisible = model.bottomSheetType.value == CheckoutBottomSheetType.BillingAddress,
                                    shippingChecked = model.shippingChecked.value,
                                    onFabClick = model::onAddressSet,
                                    onCloseClick = model::onBottomSheetDismiss,
                                    onShippingCheckChange = model::onShippingCheckChange,
                            )
                            // Lists the model's payment methods, with the model's current payment
                            // info marked as selected.
                            val paymentMethodConfig = CheckoutBottomSheetPaymentConfig(
                                    paymentInfoList = model.paymentMethodList.value,
                                    selectedPaymentInfo = model.paymentInfo.value,
                                    onPaymentInfoSelect = model::onPaymentInfoSelect,
                                    onCloseClick = model::onBottomSheetDismiss,
                            )
                            // Uses the non-null cart captured above, so the overview never
                            // receives a null cart.
                            val cartOverviewConfig = CheckoutBottomSheetCartOverviewConfig(
                                    cart = cart,
                                    region = model.region.value,
                                    onCloseClick = model::onBottomSheetDismiss,
                            )
                            // The warranty sheet has only a close action.
                            val warrantyConfig = CheckoutBottomSheetWarrantyConfig(
                                    onCloseClick = model::onBottomSheetDismiss,
                            )
                            // Bundles all six configs, including shipping, and this bundle is the
                            // result of the run block. CheckoutBottomSheet receives this config
                            // together with the current bottom sheet type.
                            CheckoutBottomSheetConfig(
                                    shippingConfig = shippingConfig,
                                    addressConfig = addressConfig,
                                    paymentConfig = paymentMethodConfig,
                                    cartOverviewConfig = cartOverviewConfig,
                                    warrantyConfig = warrantyConfig,
                            )
                        },
                )
            },
    )
}

/**
 * Wraps the navigation content in a loading layout and a modal bottom sheet. The sheet's content
 * comes from the caller, and it is shown or hidden only through modalBottomSheetState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CheckoutContent(
        scaffoldState: CommonNavigationScaffoldState,
        modalBottomSheetState: ModalBottomSheetState,
        startDestinationRoute: String,
        initialLoadingVisible: Boolean,
        loadingVisible: Boolean,
        onBackClick: () -> Unit,
        sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // Full-screen placeholder until the first load has finished
    if (initialLoadingVisible) {
        // A white background behind the placeholder.
        Box(
                modifier = Modifier.background(CommonTheme.palette.systemWhite100),
        ) {
            CommonProgressIndicatorScreenPlaceholder()
        }
    } else {
        // Everything after the initial load sits inside EcommerceLoadingLayout, driven by
        // loadingVisible, so later loads do not replace the sheet and navigation tree.
        EcommerceLoadingLayout(loadingVisible) {
            // The sheet uses the theme's shape with rounded top corners. Its visibility is
            // controlled from outside through the shared state object.
            ModalBottomSheetLayout(
                    sheetContent = sheetContent,
                    sheetState = modalBottomSheetState,
                    sheetShape = CommonTheme.shapes.roundedTop10,
            ) {
                // CheckoutNavigationContent returns a composable lambda, which is invoked here to
                // emit the navigation host inside the sheet layout.
                CheckoutNavigationContent(
                        startDestinationRoute = startDestinationRoute,
                        scaffoldState = scaffoldState,
                        onBackClick = onBackClick,
                ).invoke()
            }
        }
    }
}

/**
 * Mirrors the navigation state's pagination into the action bar.
 */
@Composable
private fun CheckoutScreenActionBarEffect(
        actionBarState: CommonActionBarState,
        navigationState: CheckoutNavigation,
) {
    // The effect restarts each time navigationState changes by equality, calling changePagination
    // with the new value. Recompositions that keep an equal state do not call it again.
    LaunchedEffect(navigationState) {
        actionBarState.changePagination(navigationState.pagination)
    }
}

/**
 * Connects a boolean MutableState to the sheet's suspend show and hide calls.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CommonModalBottomSheetEffect(
        showBottomSheet: MutableState<Boolean>,
        bottomSheetState: ModalBottomSheetState,
) {
    // For each value the state delivers, true runs bottomSheetState.show() and false runs hide().
    // Both are suspending animations, so they must be called from inside an effect's coroutine,
    // not directly in composition.
    StateTriggeredEffect(showBottomSheet) { show ->
        if (show) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
}
