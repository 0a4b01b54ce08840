/*
 * Renders one read-only cart line as a row: a weighted text column on the left and the line total
 * on the right, with both prices formatted in the region's catalog locale. The total is shown as
 * the cart item gives it and is not recomputed from quantity and unit price.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.region.Region
import com.vellavik.multiplatform.service.ecommerce.cart.CartItem

/**
 * One cart line, read only: its name and type, the quantity, and the line total in the region's
 * currency format.
 */
@Composable
fun EcommerceCartItem(
    item: CartItem,
    region: Region.Selected,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = CommonTheme.spacings.space200),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
) {
    // Weight 1f gives the column the width left over after the total is measured, so long names
    // wrap without pushing the total off the row.
    Column(modifier = Modifier.weight(1f)) {
        // The product name is used first, and the item's own name is the fallback when it is null.
        Text(
            text = item.productName ?: item.name,
            style = CommonTheme.typography.bold100Copy,
            color = CommonTheme.palette.vellavikBlue600
        )
        // No type line is shown at all when the type name is null.
        item.productTypeName?.let {
            Text(
                text = it,
                style = CommonTheme.typography.regular050,
                color = CommonTheme.palette.vellavikBlue400
            )
        }
        Text(
            text = "${item.quantity} x ${item.itemPriceWithTax.formatWithCurrency(region.catalogLocale)}",
            style = CommonTheme.typography.regular050,
            color = CommonTheme.palette.vellavikBlue400
        )
    }
    Text(
        text = item.totalPriceWithTax.formatWithCurrency(region.catalogLocale),
        style = CommonTheme.typography.bold100Copy,
        color = CommonTheme.palette.vellavikBlue600
    )
}
