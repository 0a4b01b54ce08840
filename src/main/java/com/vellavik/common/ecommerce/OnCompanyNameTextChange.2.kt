package com.vellavik.common.ecommerce

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onCompanyNameTextChange; name and signature must match the view model method
 * for reflection and equality.
 */
private class OnCompanyNameTextChange(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onCompanyNameTextChange",
    /* signature = */ "onCompanyNameTextChange(Ljava/lang/String;)V",
    /* flags = */ 0
), (String) -> Unit {
    /**
     * Forwards each text change unchanged; the cast fails for any other receiver.
     */
    override fun invoke(text: String) {
        (this.receiver as CommonExpressCheckoutViewModel).onCompanyNameTextChange(text)
    }
}
