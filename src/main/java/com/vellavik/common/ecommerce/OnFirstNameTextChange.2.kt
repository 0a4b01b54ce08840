package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets onFistNameTextChange as spelled; renaming that method requires updating both name and
 * signature strings here.
 */
private class OnFirstNameTextChange(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onFistNameTextChange",
    /* signature = */ "onFistNameTextChange(Ljava/lang/String;)V",
    /* flags = */ 0
), (String) -> Unit {
    /**
     * Forwards the text unchanged; the cast throws for any other receiver.
     */
    override fun invoke(text: String) {
        (this.receiver as CommonExpressCheckoutViewModel).onFistNameTextChange(text)
    }
}
