package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onTaxNumberTextChange; name and signature must match that method for
 * reflection and equality.
 */
private class OnTaxNumberTextChange(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onTaxNumberTextChange",
    /* signature = */ "onTaxNumberTextChange(Ljava/lang/String;)V",
    /* flags = */ 0
), (String) -> Unit {
    /**
     * Forwards the text unchanged; the cast fails unless the receiver is the view model.
     */
    override fun invoke(text: String) {
        (this.receiver as CommonExpressCheckoutViewModel).onTaxNumberTextChange(text)
    }
}
