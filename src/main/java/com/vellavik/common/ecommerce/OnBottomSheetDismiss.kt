/*
 * Turns the base view model's bottom-sheet dismiss handler into a no-argument callback.
 */
package com.vellavik.common.ecommerce

internal class OnBottomSheetDismiss(
    private val viewModel: BaseCommonCheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onBottomSheetDismiss()
    }
}
