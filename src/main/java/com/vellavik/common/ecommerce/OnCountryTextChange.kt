/*
 * Forwards each country text value unchanged to the view model as a callback.
 */
package com.vellavik.common.ecommerce

internal class OnCountryTextChange(
    private val viewModel: CommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onCountryTextChange(text)
    }
}
