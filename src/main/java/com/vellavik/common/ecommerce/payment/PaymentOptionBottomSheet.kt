/*
 * Shows a bottom sheet for picking a payment method, titled with the payment-method subtitle
 * string. It passes the config's list, current selection and selection callback straight to
 * PaymentSelectionSection.
 */
package com.vellavik.common.ecommerce.payment

import androidx.compose.runtime.Composable

import com.vellavik.common.ecommerce.section.CheckoutBottomSheetSection
import com.vellavik.common.ecommerce.section.PaymentSelectionSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun PaymentOptionBottomSheet(config: CheckoutBottomSheetPaymentConfig ) {
    // Close clicks go directly to the config's onCloseClick, and the sheet keeps no state of its
    // own, so the caller owns both the selection and the visibility.
    CheckoutBottomSheetSection(
        title = localizedStringResource(MR.strings.ecommerce_payment_method_subtitle),
        onCloseClick = config.onCloseClick,
    ) {
        PaymentSelectionSection(
            paymentInfoList = config.paymentInfoList,
            selectedPaymentInfo = config.selectedPaymentInfo,
            onPaymentInfoSelect = config.onPaymentInfoSelect,
        )
    }
}
