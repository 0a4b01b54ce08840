/*
 * Forwards each tax-number text value unchanged to the base view model's handler.
 */
package com.vellavik.common.ecommerce

internal class OnTaxNumberTextChange(
    private val viewModel: BaseCommonCheckoutViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.onTaxNumberTextChange(text)
    }
}
