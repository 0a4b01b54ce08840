/*
 * Forwards the Boolean check state unchanged to the view model's shipping check handler.
 */
package com.vellavik.common.ecommerce

internal class OnShippingCheckChange(
    private val viewModel: CommonCheckoutViewModel
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        viewModel.onShippingCheckChange(isChecked)
    }
}
