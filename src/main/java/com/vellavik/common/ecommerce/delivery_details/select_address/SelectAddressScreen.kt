/*
 * Renders a full-screen bottom sheet where the user enters a contact email and phone number and
 * picks one shipping address, with every value and decision coming from
 * CommonSelectAddressViewModel. SelectAddressScreen reads the view model's state, installs the
 * side effects (the new-address launcher, the close effect and three dialogs) and passes plain
 * values and callbacks to the private SelectAddressContent, which only lays them out. User actions
 * go back up as view-model method references, and the Next FAB forwards to onFabClick. The view
 * model decides the selection, when error text shows and whether the phone number is mandatory.
 */
package com.vellavik.common.ecommerce.delivery_details.select_address

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel

import com.vellavik.common.R
import com.vellavik.common.app.mvvm.asState
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CloseButtonOpacity
import com.vellavik.common.compose.CloseButtonSize
import com.vellavik.common.compose.CommonBottomSheet
import com.vellavik.common.compose.CommonCloseButton
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldErrorText
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.CommonScaffold
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.dialog.CommonMainErrorDialog
import com.vellavik.common.compose.effect.DefaultScreenCloseEffect
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.compose.state.CommonInputFieldState
import com.vellavik.common.compose.state.CommonScaffoldState
import com.vellavik.common.compose.state.rememberCommonAnchorState
import com.vellavik.common.compose.state.rememberCommonFabState
import com.vellavik.common.compose.state.rememberCommonInputFieldState
import com.vellavik.common.compose.state.rememberCommonMultiAnchorState
import com.vellavik.common.compose.state.rememberCommonScaffoldState
import com.vellavik.common.ecommerce.compose.EcommerceIconTextButton
import com.vellavik.common.ecommerce.compose.EcommerceLoadingLayout
import com.vellavik.common.ecommerce.compose.EcommerceShippingAddress
import com.vellavik.common.ecommerce.delivery_details.new_address.CommonNewAddressActivity
import com.vellavik.common.ecommerce.dialog.InvalidFormatDialog
import com.vellavik.common.ecommerce.dialog.MissingFieldsDialog
import com.vellavik.common.ecommerce.section.markMandatory
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.address.ShippingAddress

@Composable
public fun SelectAddressScreen(
    viewModel: CommonSelectAddressViewModel = hiltViewModel()
) {
    // Watches viewModel.showNewAddressScreen and passes the result of the new-address flow to
    // onSelectNewAddress, so an address created there comes back into this screen's state.
    CommonNewAddressActivity.LaunchEffect(
        state = viewModel.showNewAddressScreen,
        onNewAddressResult = viewModel::onSelectNewAddress
    )
    // Ties closing this screen to viewModel.closeScreen instead of closing it directly from the
    // close button.
    DefaultScreenCloseEffect(viewModel.closeScreen)
    // Dialog visibility comes only from view-model state, and each dismiss goes back to the view
    // model so it can reset the flag that shows the dialog.
    MissingFieldsDialog(
        show = viewModel.missingFieldsDialogVisible.value,
        onDismiss = viewModel::onMissingFieldsDialogDismiss
    )
    InvalidFormatDialog(
        show = viewModel.invalidFormatDialogVisible.value,
        onDismiss = viewModel::onInvalidFormatDialogDismiss
    )
    // Takes an error type rather than a Boolean, so which main error to show is decided in the
    // view model.
    CommonMainErrorDialog(
        errorType = viewModel.mainErrorDialogType.value,
        onDismiss = viewModel::onMainErrorDialogDismiss
    )

    // asState turns loadingSubject into Compose state, and reading value here makes the screen
    // recompose when loading starts or stops.
    val isLoadingVisible = viewModel.loadingSubject.asState().value
    // Nullable; it is compared by id below to decide which address row is checked.
    val selectedAddress = viewModel.selectedShippingAddress.value
    // The scaffold always shows a Next FAB and gets a multi-anchor state holding a single anchor.
    val scaffoldState = rememberCommonScaffoldState(
        fabState = rememberCommonFabState(
            fabType = CommonFabType.Next(),
            fabVisibility = FabVisibility.Shown,
            onClick = viewModel::onFabClick
        ),
        multiAnchorState = rememberCommonMultiAnchorState(listOf(rememberCommonAnchorState()))
    )
    // Seeds the field from addressValidationState's email and also passes emailInputFieldTextState
    // as the field's textStateEffect, which lets the view model drive the field's text as well as
    // the user.
    val emailInputFieldState = rememberCommonInputFieldState(
        text = viewModel.addressValidationState.value.email,
        textStateEffect = viewModel.emailInputFieldTextState
    )
    // Built the same way as the email field, from the phone value and phoneInputFieldTextState.
    val phoneInputFieldState = rememberCommonInputFieldState(
        text = viewModel.addressValidationState.value.phone,
        textStateEffect = viewModel.phoneInputFieldTextState
    )
    // All three flags are read here so that SelectAddressContent gets plain values and never
    // touches the view model.
    val isEmailErrorVisible = viewModel.emailErrorVisible.value
    val isPhoneErrorVisible = viewModel.phoneErrorVisible.value
    val phoneNumberMandatory = viewModel.phoneNumberMandatory.value

    SelectAddressContent(
        isLoadingVisible = isLoadingVisible,
        onCloseClick = viewModel::onCloseScreenClick,
        scaffoldState = scaffoldState,
        shippingAddresses = viewModel.shippingAddressList.value,
        selectedAddress = selectedAddress,
        onEmailTextChange = viewModel::onEmailTextChange,
        onPhoneTextChange = viewModel::onPhoneTextChange,
        onNewAddressClick = viewModel::onNewAddressClick,
        onShippingAddressSelect = viewModel::onShippingAddressSelect,
        emailInputFieldState = emailInputFieldState,
        phoneInputFieldState = phoneInputFieldState,
        isEmailErrorVisible = isEmailErrorVisible,
        isPhoneErrorVisible = isPhoneErrorVisible,
        phoneNumberMandatory = phoneNumberMandatory
    )
}

/**
 * Stateless layout: it holds no state of its own beyond the scroll position, and every value and
 * action comes in through its parameters.
 */
@Composable
private fun SelectAddressContent(
    isLoadingVisible: Boolean,
    onCloseClick: () -> Unit,
    scaffoldState: CommonScaffoldState,
    shippingAddresses: List<ShippingAddress>,
    selectedAddress: ShippingAddress?,
    onEmailTextChange: (String) -> Unit,
    onPhoneTextChange: (String) -> Unit,
    onNewAddressClick: () -> Unit,
    onShippingAddressSelect: (ShippingAddress) -> Unit,
    emailInputFieldState: CommonInputFieldState,
    phoneInputFieldState: CommonInputFieldState,
    isEmailErrorVisible: Boolean,
    isPhoneErrorVisible: Boolean,
    phoneNumberMandatory: Boolean
) {
    // EcommerceLoadingLayout wraps the whole scaffold, so isLoadingVisible controls how loading is
    // shown over both the form and the FAB.
    CommonBottomSheet(modifier = Modifier.fillMaxSize()) {
        EcommerceLoadingLayout(isLoadingVisible) {
            // topContent is empty because the close button sits inside the scrolling column
            // instead.
            CommonScaffold(
                state = scaffoldState,
                topContent = {}
            ) {
                // verticalScroll is needed because the address list has no fixed length and can
                // grow past the sheet's height.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(CommonTheme.spacings.space250),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Box aligned to End moves only the close button to the right, while the
                    // column's other children stay aligned to Start.
                    Box(
                        modifier = Modifier.align(Alignment.End)
                    ) {
                        CommonCloseButton(
                            CloseButtonSize.Small,
                            CloseButtonOpacity.Opaque,
                            onCloseClick
                        )
                    }
                    Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space200))

                    Text(
                        text = localizedStringResource(MR.strings.ecommerce_contact_information),
                        style = CommonTheme.typography.bold100Copy
                    )
                    Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space200))
                    // Email is always mandatory, so its hint is always marked. ImeAction.Next
                    // moves the keyboard on to the phone field.
                    CommonInputField(
                        state = emailInputFieldState,
                        onTextChange = onEmailTextChange,
                        inputType = CommonInputFieldType.EmailAddress,
                        keyboardImeAction = ImeAction.Next,
                        hint = localizedStringResource(MR.strings.ecommerce_email_hint).markMandatory()
                    )
                    // The error text animates in and out below the field, following the view
                    // model's emailErrorVisible flag.
                    AnimatedVisibility(visible = isEmailErrorVisible) {
                        CommonInputFieldErrorText(
                            errorText = localizedStringResource(
                                MR.strings.error_email_not_valid
                            )
                        )
                    }

                    // The top and bottom padding separates the phone field from the email error
                    // text above it and the phone error text below it.
                    CommonInputField(
                        modifier = Modifier.padding(
                            top = CommonTheme.spacings.space100,
                            bottom = CommonTheme.spacings.space100
                        ),
                        state = phoneInputFieldState,
                        onTextChange = onPhoneTextChange,
                        inputType = CommonInputFieldType.PhoneNumber,
                        keyboardImeAction = ImeAction.Done,
                        hint = localizedStringResource(MR.strings.ecommerce_phone_with_area_code_hint).run {
                            // run yields either the marked hint or the unchanged string through
                            // this. For example, when phoneNumberMandatory is false, the plain
                            // hint is shown.
                            if (phoneNumberMandatory) {
                                markMandatory()
                            } else {
                                this
                            }
                        }
                    )
                    AnimatedVisibility(visible = isPhoneErrorVisible) {
                        CommonInputFieldErrorText(
                            errorText = localizedStringResource(
                                MR.strings.error_phone_not_valid
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space250))

                    Text(
                        text = localizedStringResource(MR.strings.ecommerce_delivery_address),
                        style = CommonTheme.typography.bold100Copy
                    )
                    Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space200))
                    // Rows are checked by comparing ids, not object identity, so an address list
                    // rebuilt with new objects keeps the right row checked. The lambda always
                    // reports the tapped address and uses no checked value, so tapping an already
                    // checked row passes the same address again.
                    shippingAddresses.forEach { shippingAddress ->
                        EcommerceShippingAddress(
                            shippingAddress = shippingAddress,
                            checked = shippingAddress.id == selectedAddress?.id,
                            onCheckChange = { onShippingAddressSelect(shippingAddress) }
                        )
                        // A spacer follows every row, including the last one, so the new-address
                        // button below keeps the same gap.
                        Spacer(modifier = Modifier.height(height = CommonTheme.spacings.space100))
                    }
                    // Calls onNewAddressClick, which is viewModel.onNewAddressClick. An address
                    // created in that flow comes back through the onSelectNewAddress effect at the
                    // top of the screen.
                    EcommerceIconTextButton(
                        text = MR.strings.ecommerce_new_address,
                        iconRes = R.drawable.ic_add,
                        onClick = onNewAddressClick
                    )
                    // Extra space at the end, sized by listFabHeightPadding, so the last content
                    // can scroll up past the area where the Next FAB is drawn.
                    Spacer(modifier = Modifier.height(height = CommonTheme.spacings.listFabHeightPadding))
                }
            }
        }
    }
}
