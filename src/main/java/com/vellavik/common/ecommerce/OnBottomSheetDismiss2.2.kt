package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as OnBottomSheetDismiss; two instances with the same receiver compare equal.
 */
private class OnBottomSheetDismiss2(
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
     * Requires a CommonExpressCheckoutViewModel receiver, otherwise the cast throws.
     */
    override fun invoke() {
        (this.receiver as CommonExpressCheckoutViewModel).onBottomSheetDismiss()
    }
}
