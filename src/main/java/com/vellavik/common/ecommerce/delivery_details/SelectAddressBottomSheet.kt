/*
 * Renders a checkout bottom sheet where the user enters contact details and picks one delivery
 * address. All field states, the address list and the current selection come in through
 * CheckoutBottomSheetSelectAddressConfig, and every user action goes back out through its
 * callbacks. The composable keeps no state of its own, so the caller must update the config for
 * edits and selections to appear.
 */
package com.vellavik.common.ecommerce.delivery_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonFab
import com.vellavik.common.compose.CommonInputField
import com.vellavik.common.compose.CommonInputFieldType
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.ecommerce.compose.EcommerceIconTextButton
import com.vellavik.common.ecommerce.compose.EcommerceShippingAddress
import com.vellavik.common.ecommerce.section.CheckoutBottomSheetSection
import com.vellavik.common.ecommerce.section.markMandatory
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun SelectAddressBottomSheet(
    config: CheckoutBottomSheetSelectAddressConfig,
) = CheckoutBottomSheetSection("", onCloseClick = config.onCloseClick) {
    Text(
        text = "Contact information",
        style = CommonTheme.typography.bold100Copy,
    )

    Spacer(Modifier.height(CommonTheme.spacings.space200))

    // Only the email hint goes through markMandatory, so the phone field is shown as optional, and
    // ImeAction.Next moves the keyboard on to the phone field.
    CommonInputField(
        state = config.emailInputFieldState,
        onTextChange = config.onEmailTextChange,
        inputType = CommonInputFieldType.Text,
        keyboardImeAction = ImeAction.Next,
        hint = localizedStringResource(MR.strings.ecommerce_email_hint).markMandatory(),
    )

    // The vertical padding spaces the phone field from the email field above and the spacer below.
    CommonInputField(
        state = config.phoneInputFieldState,
        modifier = Modifier.padding(vertical = CommonTheme.spacings.space100),
        onTextChange = config.onPhoneTextChange,
        inputType = CommonInputFieldType.Text,
        keyboardImeAction = ImeAction.Next,
        hint = localizedStringResource(MR.strings.ecommerce_phone_with_area_code_hint),
    )

    Spacer(Modifier.height(CommonTheme.spacings.space250))

    Text(
        text = localizedStringResource(MR.strings.ecommerce_delivery_address),
        style = CommonTheme.typography.bold100Copy,
    )

    Spacer(Modifier.height(CommonTheme.spacings.space200))

    // Selection is matched by id, not by object equality, so a different instance with the same id
    // still shows as selected. A null selectedAddress marks no entry, and entries that share an id
    // are all marked.
    config.addressList.forEach { shippingAddress ->
        EcommerceShippingAddress(shippingAddress, config.selectedAddress?.id == shippingAddress.id) {
            config.onAddressSelected(shippingAddress)
        }

        Spacer(Modifier.height(CommonTheme.spacings.space200))
    }

    EcommerceIconTextButton(MR.strings.ecommerce_new_address, R.drawable.ic_add, config.onNewAddressClick)

    // Modifier.align(Alignment.End) places the button at the end edge of the sheet's content.
    CommonFab(
        modifier = Modifier.align(Alignment.End),
        visibility = FabVisibility.Gone,
        fabType = CommonFabType.Next(),
        onClick = config.onFabClick,
    )
}
