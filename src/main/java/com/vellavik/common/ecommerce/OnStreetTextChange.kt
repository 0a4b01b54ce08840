/*
 * Forwards each street text value unchanged to the view model as a callback.
 */
package com.vellavik.common.ecommerce

internal class OnStreetTextChange(
    private val viewModel: CommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onStreetTextChange(text)
    }
}
