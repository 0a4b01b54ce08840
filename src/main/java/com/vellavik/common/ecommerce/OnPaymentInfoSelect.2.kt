package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.PaymentInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound one-argument reference to onPaymentInfoSelect; the signature string must name the
 * PaymentInfo type exactly or reflection and equality disagree.
 */
private class OnPaymentInfoSelect(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onPaymentInfoSelect",
    /* signature = */ "onPaymentInfoSelect(Lcom/vellavik/multiplatform/service/ecommerce/cart/PaymentInfo;)V",
    /* flags = */ 0
), (PaymentInfo) -> Unit {
    /**
     * Passes the selected PaymentInfo straight through; the cast fails unless the receiver is the
     * view model.
     */
    override fun invoke(paymentInfo: PaymentInfo) {
        (this.receiver as CommonExpressCheckoutViewModel).onPaymentInfoSelect(paymentInfo)
    }
}
