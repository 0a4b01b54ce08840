/*
 * Forwards each email text value unchanged to the base view model's handler.
 */
package com.vellavik.common.ecommerce

internal class OnEmailTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onEmailTextChange(text)
    }
}
