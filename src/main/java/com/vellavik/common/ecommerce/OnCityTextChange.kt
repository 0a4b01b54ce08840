/*
 * Forwards each city text value unchanged to the view model as a callback.
 */
package com.vellavik.common.ecommerce

internal class OnCityTextChange(
    private val viewModel: CommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onCityTextChange(text)
    }
}
