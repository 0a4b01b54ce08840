/*
 * Passes a chosen ShippingOption straight to the checkout view model, as a one-argument callback
 * object.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption

internal class OnShippingOptionSelect(
    private val viewModel: CommonCheckoutViewModel
) : (ShippingOption) -> Unit {

    override fun invoke(shippingOption: ShippingOption) {
        viewModel.onShippingOptionSelect(shippingOption)
    }
}
