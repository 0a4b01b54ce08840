/*
 * Draws the full-width pay button, whose label carries the cart price formatted for the selected
 * region's catalog locale; it holds no state and reaches the payment sheet through the activity
 * found in LocalContext.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.ecommerce.StripePaymentActivity
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat

/**
 * The pay button with the total. A tap hands the selected payment to the hosting checkout
 * activity, which presents the payment sheet; with no payment selected the button stays disabled.
 */
@Composable
fun ReviewCartPaySection(
    paymentInfo: PaymentInfo?,
    priceFormat: PriceFormat,
    buttonEnabled: Boolean,
    selectedRegion: Region.Selected,
) {
    // When the composition's context is not a StripePaymentActivity this is null, and a tap does
    // nothing even with the button enabled.
    val paymentActivity = LocalContext.current as? StripePaymentActivity
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CommonTheme.spacings.space250)
    ) {
        // Enabled only when the caller allows it and a payment is present; for example,
        // buttonEnabled true with paymentInfo null still shows a disabled button.
        CommonButton(
            buttonStyle = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.ecommerce_pay_format, priceFormat.formatWithCurrency(selectedRegion.catalogLocale)),
            enabled = buttonEnabled && paymentInfo != null,
            onClick = { paymentInfo?.let { paymentActivity?.presentPaymentSheet(it) } },
        )
    }
}
