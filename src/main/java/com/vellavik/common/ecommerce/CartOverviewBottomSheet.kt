/*
 * Shows the cart overview step of the checkout bottom sheet: a titled section with a close action
 * that lists every item of the config's cart, each drawn with the selected region.
 */
package com.vellavik.common.ecommerce

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.vellavik.common.compose.CommonDivider
import com.vellavik.common.compose.DividerStyle
import com.vellavik.common.ecommerce.compose.EcommerceCartItem
import com.vellavik.common.ecommerce.section.CheckoutBottomSheetSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun CartOverviewBottomSheet(
    config: CheckoutBottomSheetCartOverviewConfig
) {
    CheckoutBottomSheetSection(
        title = localizedStringResource(MR.strings.ecommerce_in_your_cart),
        onCloseClick = config.onCloseClick
    ) {
        // Items appear in list order. An empty list leaves only the title and close action, and a
        // single item gets no divider. For three items, indices 0 and 1 get dividers and index 2
        // does not.
        config.cart.cartItemList.forEachIndexed { index, item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EcommerceCartItem(
                    item = item,
                    region = config.region
                )
            }
            // Draw a divider between items, except for last item
            if (index != config.cart.cartItemList.size - 1) CommonDivider(DividerStyle.ThinRight)
        }
    }
}
