package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target as OnBottomSheetDismiss; equal to the other dismiss references when bound to the
 * same receiver.
 */
private class OnBottomSheetDismiss3(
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
     * Cast throws if the receiver is any other type.
     */
    override fun invoke() {
        (this.receiver as CommonExpressCheckoutViewModel).onBottomSheetDismiss()
    }
}
