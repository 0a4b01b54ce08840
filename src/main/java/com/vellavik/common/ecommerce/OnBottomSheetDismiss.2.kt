package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onBottomSheetDismiss; name and signature must match that method, since
 * reference equality compares owner, name, signature and receiver.
 */
private class OnBottomSheetDismiss(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 0,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onBottomSheetDismiss",
    /* signature = */ "onBottomSheetDismiss()V",
    /* flags = */ 0
), () -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CommonExpressCheckoutViewModel.
     */
    override fun invoke() {
        (this.receiver as CommonExpressCheckoutViewModel).onBottomSheetDismiss()
    }
}
