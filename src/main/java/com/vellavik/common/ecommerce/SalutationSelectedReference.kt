/*
 * Wraps a CommonCheckoutViewModel as a function value that passes each chosen title to
 * onSalutationSelected.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.auth.register.title.Title

internal class SalutationSelectedReference(
    private val receiver: CommonCheckoutViewModel
) : (com.vellavik.multiplatform.service.auth.register.title.Title) -> Unit {
    override fun invoke(title: Title) {
        receiver.onSalutationSelected(title)
    }
}
