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

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CheckoutScreen(
        model: CommonCheckoutViewModel = hiltViewModel(),
) {
    val fabState = rememberCommonFabState(
            fabType = CommonFabType.Next(),
            resultOnClick = model::onFabClick,
    )
    val navigationScaffoldState = rememberCommonNavigationScaffoldState(
            actionBarState = rememberCommonActionBarState(
                    mainNavigation = ActionBarNavigation.BackAndClose(
                            backNavigation = ActionBarNavigation.Back(
                                    resultOnClick = model::onBackClick,
                            ),
                            closeNavigation = ActionBarNavigation.Close(
                                    resultOnClick = model::onCloseClick,
                            ),
                    ),
                    pagination = model.navigationState.value.pagination,
            ),
            fabState = fabState,
    )
    // Back presses are handled through onBackClick, which is passed to the scaffold, not by the
    // nav controller. That lets the model decide whether to pop a route, change the sheet or close
    // the screen.
    navigationScaffoldState.navController.enableOnBackPressed(false)
    val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    CommonSearchAddressActivity.LaunchEffect(
            isLaunchEffectActive = model.showSearchAddressScreen,
            effectActivityResultOnPlaceSelected = model::onPlaceResult,
    )
    CommonConfirmationActivity.LaunchEffect(
            isLaunchEffectActive = model.openConfirmation,
    )
    ScrollDownEffect(
            scrollDownState = model.scrollDown,
            commonScrollDownState = navigationScaffoldState.scrollDownState,
    )
    // When navigationState changes, the nav controller follows the model, so the model stays the
    // single source of the current route.
    PopRouteNavigationEffect(
            navigable = model.navigationState.value,
            navHostController = navigationScaffoldState.navController,
    )
    CheckoutScreenActionBarEffect(
            actionBarState = navigationScaffoldState.actionBarState,
            navigationState = model.navigationState.value,
    )
    DefaultScreenCloseEffect(
            closeScreen = model.closeScreen,
    )
    // The FAB starts as Next. Any later change of its type is driven by the model through
    // changeFabType.
    CommonFabTypeEffect(
            fabState = fabState,
            triggerValue = model.changeFabType,
    )
    // The sheet's visibility is owned by model.showBottomSheet. The sheet state only mirrors it,
    // so opening or closing the sheet elsewhere would be undone on the next change of that flag.
    CommonModalBottomSheetEffect(
            showBottomSheet = model.showBottomSheet,
            bottomSheetState = bottomSheetState,
    )
    KeyboardControlEffect(
            showKeyboard = model.showKeyboard,
    )
    MissingFieldsDialog(
            visible = model.missingFieldsDialogVisible.value,
            onDismiss = model::onMissingFieldsDialogDismiss,
    )
    InvalidFormatDialog(
            visible = model.invalidFormatDialogVisible.value,
            onDismiss = model::onInvalidFormatDialogDismiss,
    )
    EcommerceMultiErrorActionDialog(
            dialogType = model.mainErrorDialogType.value,
            onPrimaryClick = model::onMainErrorDialogPrimaryActionClick,
            onDismiss = model::onMainErrorDialogDismiss,
    )
    // Until the cart has loaded, only the effects and dialogs above run and no content is drawn,
    // so they keep working before the first cart arrives. Everything they need is registered
    // before this early return.
    val cart = model.cart.value ?: return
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
                        bottomSheetConfig = run {
                            val shippingConfig = CheckoutBottomSheetShippingConfig(
                                    shippingOptionList = model.shippingOptionList.value,
                                    currentShippingOption = model.cart.value?.shippingOption,
                                    onShippingIndexChange = model::onShippingIndexChange,
                                    selectedRegion = model.region.value,
                                    onEditAddressesClick = model::onChangeBottomSheetTypeClick,
                            )
                            val deliveryDetailsSectionConfig = DeliveryDetailsSectionConfig(
                                    companySectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.company,
                                            textFieldValue = model.companyInputFieldTextState,
                                    ),
                                    taxNumberSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.taxNumber,
                                            textFieldValue = model.taxNumberInputFieldTextState,
                                    ),
                                    salutationSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.salutationText,
                                            textFieldValue = model.salutationInputFieldTextState,
                                    ),
                                    firstNameSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.firstName,
                                            textFieldValue = model.firstNameInputFieldTextState,
                                    ),
                                    lastNameSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.lastName,
                                            textFieldValue = model.lastNameInputFieldTextState,
                                    ),
                                    emailSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.email,
                                            textFieldValue = model.emailInputFieldTextState,
                                    ),
                                    phoneSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.phone,
                                            textFieldValue = model.phoneInputFieldTextState,
                                    ),
                                    isSelected = model.addressValidationState.value.individualSelected,
                                    isEmailErrorVisible = model.emailErrorVisible.value,
                                    isPhoneErrorVisible = model.phoneErrorVisible.value,
                                    isPhoneNumberMandatory = model.bottomSheetType.value == CheckoutBottomSheetType.ShippingAddress && model.phoneNumberMandatory.value,
                                    professionAsInput = true,
                                    onPhoneNumberValueChanged = model::onPhoneNumberValueChange,
                                    onEmailValueChanged = model::onEmailValueChange,
                                    onCompanyValueChanged = model::onCompanyValueChange,
                                    onTaxNumberValueChanged = model::onTaxNumberValueChange,
                                    onFirstNameValueChanged = model::onFirstNameValueChange,
                                    onLastNameValueChanged = model::onLastNameValueChange,
                                    onIndividualSelectedChanged = model::onIndividualSelectedChange,
                                    onMaleDropDownOptionClick = model::onMaleDropDownOptionClick,
                                    onFemaleDropDownOptionClick = model::onFemaleDropDownOptionClick,
                            )
                            val addressSectionConfig = AddressSectionConfig(
                                    streetSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.street,
                                            textFieldValue = model.streetInputFieldTextState,
                                    ),
                                    zipSectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.zip,
                                            textFieldValue = model.zipInputFieldTextState,
                                    ),
                                    citySectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.addressValidationState.value.city,
                                            textFieldValue = model.cityInputFieldTextState,
                                    ),
                                    countrySectionTextFieldState = rememberUpdatedCommonInputFieldState(
                                            textValue = model.availableRegionList.first().countryTitleRes.localizedStringResource(),
                                            textFieldValue = model.countryInputFieldTextState,
                                    ),
                                    isCountryFieldEnabled = true,
                                    availableRegionRawList = model.availableRegionList,
                                    onRegionSelected = model::onRegionSelected,
                                    onSelectFromMapsClick = model::onSelectFromMapsClick,
                                    onCustomStreetErrorValueChange = model::onStreetValueChange,
                                    onCustomCityErrorValueChange = model::onCityValueChange,
                                    onCustomZipErrorValueChange = model::onZipValueChange,
                            )
                            // The same billing-address title is used whichever address sheet type
                            // is shown.
                            val notSameAddress = MR.strings.ecommerce_billing_address.localizedStringResource()
                            val addressConfig = CheckoutBottomSheetAddressConfig(
                                    addressSectionConfig = AddressInputConfig(
                                            deliveryDetailsSectionConfig = deliveryDetailsSectionConfig,
                                            addressSectionConfig = addressSectionConfig,
                                    ),
                                    sectionTitle = notSameAddress,
                                    showSelectFromMapsButton = model.bottomSheetType.value == CheckoutBottomSheetType.BillingAddress,
                                    shippingChecked = model.shippingChecked.value,
                                    onSelectFromMapsClick = model::onSelectFromMapsClick,
                                    onNavigationBackClick = model::onChangeBottomSheetTypeClick,
                                    onShippingCheckedChange = model::onShippingAddressCheckboxChange,
                            )
                            val paymentMethodConfig = CheckoutBottomSheetPaymentConfig(
                                    paymentMethodList = model.paymentMethodList.value,
                                    currentPaymentInfo = model.paymentInfo.value,
                                    onPaymentInfoChanged = model::onPaymentInfoChanged,
                                    onNavigationBackClick = model::onChangeBottomSheetTypeClick,
                            )
                            val cartOverviewConfig = CheckoutBottomSheetCartOverviewConfig(
                                    cart = cart,
                                    publicRegion = model.region.value,
                                    onEditCartClick = model::onChangeBottomSheetTypeClick,
                            )
                            val warrantyConfig = CheckoutBottomSheetWarrantyConfig(
                                    onBackClick = model::onChangeBottomSheetTypeClick,
                            )
                            // All section configs are bundled into one object, and
                            // CheckoutBottomSheet uses bottomSheetType to pick the section it
                            // shows.
                            CheckoutBottomSheetConfig(
                                    shippingConfig = shippingConfig,
                                    addressConfig = addressConfig,
                                    paymentMethodConfig = paymentMethodConfig,
                                    cartOverviewConfig = cartOverviewConfig,
                                    warrantyConfig = warrantyConfig,
                            )
                        },
                )
            },
    )
}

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
        // The white background covers the area behind the placeholder, since no scaffold is drawn
        // yet to supply one.
        Box(
                modifier = Modifier.background(CommonTheme.palette.systemWhite100),
        ) {
            CommonProgressIndicatorScreenPlaceholder()
        }
    } else {
        // The loading overlay wraps the whole sheet layout, so it also covers an open bottom sheet
        // while a request runs.
        EcommerceLoadingLayout(loadingVisible) {
            // The sheet layout sits outside the navigation scaffold, so the sheet overlays every
            // route and its state survives route changes.
            ModalBottomSheetLayout(
                    sheetContent = sheetContent,
                    sheetState = modalBottomSheetState,
                    sheetShape = CommonTheme.shapes.roundedTop10,
            ) {
                CommonNavigationScaffold(
                        state = scaffoldState,
                        startDestination = startDestinationRoute,
                        onBackPressed = onBackClick,
                )
            }
        }
    }
}

@Composable
private fun CheckoutScreenActionBarEffect(
        actionBarState: CommonActionBarState,
        navigationState: CheckoutNavigation,
) {
    // The effect restarts whenever the navigation state changes, so the pagination follows every
    // route change, including the first composition.
    LaunchedEffect(navigationState) {
        actionBarState.changePagination(navigationState.pagination)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CommonModalBottomSheetEffect(
        showBottomSheet: MutableState<Boolean>,
        bottomSheetState: ModalBottomSheetState,
) {
    // show() and hide() suspend until their animation ends. Toggling the flag quickly may cut a
    // running animation short before the next one starts.
    StateTriggeredEffect(showBottomSheet) { show ->
        if (show) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
}
