/*
 * Forwards each phone text value unchanged to the base view model's handler.
 */
package com.vellavik.common.ecommerce

internal class OnPhoneTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onPhoneTextChange(text)
    }
}
