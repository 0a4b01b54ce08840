/*
 * Turns the view model's search-click handler into a reusable no-argument callback object.
 */
package com.vellavik.common.ecommerce

internal class OnSearchClick(
    private val viewModel: CommonCheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onSearchClick()
    }
}
