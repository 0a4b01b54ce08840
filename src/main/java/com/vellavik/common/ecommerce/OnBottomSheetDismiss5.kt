/*
 * Turns CommonCheckoutViewModel's bottom-sheet dismiss handler into a no-argument callback object.
 */
package com.vellavik.common.ecommerce

internal class OnBottomSheetDismiss5(
    private val viewModel: CommonCheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onBottomSheetDismiss()
    }
}
