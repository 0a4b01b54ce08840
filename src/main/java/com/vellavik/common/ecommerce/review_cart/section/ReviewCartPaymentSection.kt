/*
 * Renders the payment block of a cart review as a column with a localized title, followed by
 * either an empty-state prompt or the chosen payment option. One click callback drives both
 * branches, so the user can open payment-method editing whether or not a method is set.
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
import com.vellavik.common.ecommerce.compose.EcommerceEmpty
import com.vellavik.common.ecommerce.compose.EcommerceEmptyStyle
import com.vellavik.common.ecommerce.compose.EcommercePaymentOption
import com.vellavik.common.ecommerce.compose.EcommerceSectionTitle
import com.vellavik.common.ecommerce.compose.PaymentOptionStyle
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

@Composable
fun ReviewCartPaymentSection(info: PaymentInfo?, onEditPaymentMethodClick: () -> Unit) {
    // Only start and end padding from the theme is applied, so vertical spacing is left to the
    // surrounding screen.
    Column(
        modifier = Modifier
            .padding(
                start = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space250,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EcommerceSectionTitle(localizedStringResource(MR.strings.ecommerce_payment))
        // A null info means no payment method is set yet, so the empty style receives the callback
        // as its action.
        if (info == null)
            EcommerceEmpty(EcommerceEmptyStyle.Payment, onEditPaymentMethodClick)
        else
            EcommercePaymentOption(PaymentOptionStyle.WithEdit(onEditPaymentMethodClick), info)
    }
}

@Composable
@Preview
private fun ReviewCartPaymentSectionPreview() {
    // The preview passes a Klarna payment, so it shows only the filled branch with the edit
    // option.
    ReviewCartPaymentSection(
        info = PaymentInfo.Klarna(""),
        onEditPaymentMethodClick = {},
    )
}
