/*
 * Bundles the payment options, the current selection (null when none is chosen) and the select and
 * close callbacks that PaymentOptionBottomSheet reads.
 */
package com.vellavik.common.ecommerce.payment

import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

data class CheckoutBottomSheetPaymentConfig(
    val paymentInfoList: List<PaymentInfo>,
    val selectedPaymentInfo: PaymentInfo?,
    val onPaymentInfoSelect: (PaymentInfo) -> Unit,
    val onCloseClick: () -> Unit,
)
