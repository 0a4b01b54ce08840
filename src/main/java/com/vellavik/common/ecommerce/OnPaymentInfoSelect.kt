/*
 * Passes a chosen PaymentInfo straight to the base view model, as a one-argument callback object.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo

internal class OnPaymentInfoSelect(
    private val viewModel: BaseCommonCheckoutViewModel
) : (PaymentInfo) -> Unit {

    override fun invoke(paymentInfo: PaymentInfo) {
        viewModel.onPaymentInfoSelect(paymentInfo)
    }
}
