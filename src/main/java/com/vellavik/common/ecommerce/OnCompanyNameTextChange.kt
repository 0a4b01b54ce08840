/*
 * Forwards each company-name text value unchanged to the base view model's handler.
 */
package com.vellavik.common.ecommerce

internal class OnCompanyNameTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onCompanyNameTextChange(text)
    }
}
