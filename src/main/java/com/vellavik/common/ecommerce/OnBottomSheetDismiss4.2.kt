package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as OnBottomSheetDismiss; equality depends only on owner, name, signature and
 * receiver.
 */
private class OnBottomSheetDismiss4(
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
     * Requires a CommonExpressCheckoutViewModel receiver or the cast throws.
     */
    override fun invoke() {
        (this.receiver as CommonExpressCheckoutViewModel).onBottomSheetDismiss()
    }
}
