/*
 * Draws the wishlist footer: a prompt or a count of checked items, notices about the cart, and the
 * action buttons, all decided by the caller's parameters. The footer holds no state of its own and
 * passes clicks to the two callbacks. When no item is checked, only the prompt is shown and no
 * button appears.
 */
package com.vellavik.apps.consumables.home.wishlist.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun WishListBottomContainer(
    checkedItemSet: Set<ShoppingListItem>,
    ecommerceEnabled: Boolean,
    onlyAvailableItemVisible: Boolean,
    cartUnavailable: Boolean,
    onAddToCartClick: () -> Unit,
    onSendToDealerClick: () -> Unit,
) = Column(
    modifier = Modifier
        .background(CommonTheme.palette.systemWhite100)
        .fillMaxWidth()
        .padding(CommonTheme.spacings.space200),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // An empty set shows no buttons, so neither add-to-cart nor order-from-dealer can be reached
    // until at least one item is checked.
    if (checkedItemSet.isEmpty()) {
        Text(
            text = localizedStringResource(MR.strings.ecommerce_wishlist_select_products_to_continue),
            style = CommonTheme.typography.regular050
        )
    } else {
        // The count comes from the set size; for example, three checked items pass 3 into the
        // format resource.
        Text(
            text = localizedStringResource(StringResFormat(MR.strings.ecommerce_wishlist_select_products_number_format, checkedItemSet.size)),
            style = CommonTheme.typography.regular050
        )

        // When ecommerce is off, the notices and the add-to-cart button are skipped, and only the
        // dealer button follows the count.
        if (ecommerceEnabled) {
            // This notice and the one below never show together: cartUnavailable takes priority,
            // and the unavailable-item notice needs the cart to be available.
            if (cartUnavailable) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
                Text(
                    text = localizedStringResource(MR.strings.ecommerce_cart_direct_shopping_unavailable),
                    style = CommonTheme.typography.regular100Copy
                )
            }
            if (!cartUnavailable && onlyAvailableItemVisible) {
                Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
                Text(
                    text = localizedStringResource(MR.strings.ecommerce_item_can_not_add_unavailable),
                    style = CommonTheme.typography.regular100Copy
                )
            }
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            // The button stays visible but is disabled whenever either notice is shown; it is
            // enabled only when both flags are false.
            CommonButton(
                buttonStyle = ButtonStyle.Primary,
                modifier = Modifier.fillMaxWidth(),
                text = localizedStringResource(R.string.ecommerce_add_to_cart_button),
                enabled = !onlyAvailableItemVisible && !cartUnavailable,
                onClick = onAddToCartClick
            )

        }
        // The dealer button appears for any non-empty selection, whatever the ecommerce flags are,
        // and it is never disabled.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
        CommonButton(
            buttonStyle = ButtonStyle.White,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, Color.Gray, CommonTheme.shapes.rounded10),
            text = localizedStringResource(MR.strings.ecommerce_wishlist_order_from_dealer),
            onClick = onSendToDealerClick
        )
    }
}
