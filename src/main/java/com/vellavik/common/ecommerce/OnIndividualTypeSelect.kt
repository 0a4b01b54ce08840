/*
 * Turns the view model's individual-type selection handler into a no-argument callback object.
 */
package com.vellavik.common.ecommerce

internal class OnIndividualTypeSelect(
    private val viewModel: CommonCheckoutViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onIndividualTypeSelect()
    }
}
