/*
 * Forwards each last-name text value unchanged to the base view model's handler.
 */
package com.vellavik.common.ecommerce

internal class OnLastNameTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onLastNameTextChange(text)
    }
}
