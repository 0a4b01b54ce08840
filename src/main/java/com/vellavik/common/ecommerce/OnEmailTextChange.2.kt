package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onEmailTextChange; name and signature strings must stay in step with the
 * method.
 */
private class OnEmailTextChange(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onEmailTextChange",
    /* signature = */ "onEmailTextChange(Ljava/lang/String;)V",
    /* flags = */ 0
), (String) -> Unit {
    /**
     * Forwards the text unchanged; any other receiver type makes the cast throw.
     */
    override fun invoke(text: String) {
        (this.receiver as CommonExpressCheckoutViewModel).onEmailTextChange(text)
    }
}
