/*
 * Turns the view model's business-type selection handler into a no-argument callback object.
 */
package com.vellavik.common.ecommerce

internal class OnBusinessTypeSelect(
    private val viewModel: CommonCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onBusinessTypeSelect()
    }
}
