/*
 * Exposes the base view model's bottom-sheet dismiss handler as a no-argument callback.
 */
package com.vellavik.common.ecommerce

internal class OnBottomSheetDismiss3(
    private val viewModel: BaseCommonCheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onBottomSheetDismiss()
    }
}
