/*
 * Renders one address block of the review page: a title, then a same-as-shipping placeholder, a
 * missing-phone placeholder or the address itself. Each of these carries an edit action wired to
 * onEditAddressClick. The review screen uses this block for both the delivery and billing
 * addresses.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.compose.EcommerceAddress
import com.vellavik.common.ecommerce.compose.EcommerceEmpty
import com.vellavik.common.ecommerce.compose.EcommerceEmptyStyle
import com.vellavik.common.ecommerce.compose.EcommerceSectionTitle
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.Address
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockAddress

/**
 * emptyVisible takes precedence over the address. When emptyVisible is false and address is null,
 * only the title is drawn.
 */
@Composable
fun ReviewCartAddressSection(
    title: String,
    emptyVisible: Boolean,
    phoneNumberMandatory: Boolean,
    address: Address?,
    onEditAddressClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = CommonTheme.spacings.space250,
            end = CommonTheme.spacings.space250
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EcommerceSectionTitle(
            text = title
        )

        // The placeholder drawn here is always the SameAsShipping style, whatever block title the
        // caller passes.
        if (emptyVisible) {
            EcommerceEmpty(
                style = EcommerceEmptyStyle.SameAsShipping,
                onEditClick = onEditAddressClick
            )
        } else if (address != null) {
            // A null or empty phone replaces the address with the missing-phone placeholder only
            // when the caller marks the phone as mandatory. For example, phone "" with
            // phoneNumberMandatory false still shows the address.
            if (address.phone.isNullOrEmpty() && phoneNumberMandatory) {
                EcommerceEmpty(
                    style = EcommerceEmptyStyle.MissingPhoneNumber,
                    onEditClick = onEditAddressClick
                )
            } else {
                EcommerceAddress(
                    address = address,
                    onEditClick = onEditAddressClick
                )
            }
        }
    }
}

/**
 * Previews the filled state with the business mock address and no phone requirement.
 */
@Preview
@Composable
private fun ReviewCartShippingAddressSectionPreview() {
    ReviewCartAddressSection(
        title = localizedStringResource(MR.strings.ecommerce_delivery_address),
        emptyVisible = false,
        address = MockAddress.BUSINESS,
        onEditAddressClick = {},
        phoneNumberMandatory = false
    )
}
