/*
 * Renders a vertical list of payment options, each with a check control, and marks the one whose
 * type matches the current selection. Tapping a row only reports the tapped PaymentInfo through
 * the callback. The caller holds the selection and passes it back in, and that recomposes the
 * checks. Under the selected row, an animated subline names the provider that the option forwards
 * to.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonSubline
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.ecommerce.compose.EcommercePaymentOption
import com.vellavik.common.ecommerce.compose.PaymentOptionStyle
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Rows appear in the order of paymentInfoList, and an empty list yields an empty Column.
 */
@Composable
internal fun PaymentSelectionSection(
    paymentInfoList: List<PaymentInfo>,
    selectedPaymentInfo: PaymentInfo?,
    onPaymentInfoSelect: (PaymentInfo) -> Unit,
) = Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // A null selection leaves every row unchecked, since a type compared with null never matches.
    paymentInfoList.forEach { paymentInfo ->
        EcommercePaymentOption(
            paymentInfo = paymentInfo,
            style = PaymentOptionStyle.WithCheck(
                checked = paymentInfo.type == selectedPaymentInfo?.type,
                onCheckChange = { onPaymentInfoSelect(paymentInfo) },
            ),
        )
        // Only the selected option shows which provider the user is forwarded to
        AnimatedVisibility(visible = paymentInfo == selectedPaymentInfo) {
            // The provider name is localized first and then inserted into the localized forwarding
            // format string.
            CommonSubline(
                sublineStyle = SublineStyle.SingleText(
                    localizedStringResource(
                        StringResFormat(
                            MR.strings.ecommerce_forwarded_to_format,
                            localizedStringResource(paymentInfo.type.providerName),
                        ),
                    ),
                ),
                modifier = Modifier.padding(top = CommonTheme.spacings.space100),
            )
        }
        // A Spacer follows every row, including the last, so the section ends with extra space at
        // the bottom.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
    }
}
