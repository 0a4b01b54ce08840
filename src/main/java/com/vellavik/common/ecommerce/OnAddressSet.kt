/*
 * Adapts the view model's onAddressSet into a reusable no-argument callback object.
 */
package com.vellavik.common.ecommerce

internal class OnAddressSet(
    private val viewModel: CommonCheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onAddressSet()
    }
}
