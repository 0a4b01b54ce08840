/*
 * Wraps a CommonExpressCheckoutViewModel as a one-argument function of Title, so calling it
 * forwards each selected salutation to that model's onSalutationSelected.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.auth.register.title.Title
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnSalutationSelected(
    receiver: Any
) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CommonExpressCheckoutViewModel::class.java,
    /* name = */ "onSalutationSelected",
    /* signature = */
    "onSalutationSelected(Lcom/vellavik/multiplatform/service/auth/register/title/Title;)V",
    /* flags = */ 0
), (Title) -> Any? {
    /**
     * The receiver is cast only at call time, so one that is not that view model throws
     * ClassCastException here.
     */
    override fun invoke(title: Title) {
        (this.receiver as CommonExpressCheckoutViewModel).onSalutationSelected(title)
    }
}
