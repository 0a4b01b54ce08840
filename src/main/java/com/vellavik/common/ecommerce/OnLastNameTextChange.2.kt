package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onLastNameTextChange; name and signature must track that method if it is
 * renamed.
 */
private class OnLastNameTextChange(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onLastNameTextChange",
    /* signature = */ "onLastNameTextChange(Ljava/lang/String;)V",
    /* flags = */ 0
), (String) -> Unit {
    /**
     * Forwards the text unchanged; the cast fails unless the receiver is the view model.
     */
    override fun invoke(text: String) {
        (this.receiver as CommonExpressCheckoutViewModel).onLastNameTextChange(text)
    }
}
