/*
 * Forwards first-name text unchanged to the base view model's onFistNameTextChange handler.
 */
package com.vellavik.common.ecommerce

internal class OnFirstNameTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onFistNameTextChange(text)
    }
}
