/*
 * Renders one row that shows a cart product's stock state and its product number, styled from
 * CommonTheme. When ecommerceEnabled is true, the availability.isInStock flag picks an icon, a
 * label and the label's color. The product number text follows in either case, so with the flag
 * off the row holds only that one text.
 */
package com.vellavik.apps.consumables.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.vellavik.apps.consumables.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.ProductAvailability
import com.vellavik.multiplatform.utils.resources.StringResFormat

@Composable
fun EcommerceAvailability(
    availability: ProductAvailability,
    ecommerceEnabled: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both the stock icon and the stock label sit inside this check, so turning ecommerce off
        // hides the stock state entirely rather than showing it as unavailable.
        if(ecommerceEnabled) {
            Image(
                painter = painterResource(
                    id = if (availability.isInStock) R.drawable.img_cart_item_available
                    else R.drawable.img_cart_item_unavailable
                ),
                contentDescription = null
            )
            // Horizontal padding of space100 on both sides separates the label from the icon
            // before it and from the product number after it.
            Text(
                modifier = Modifier.padding(start = CommonTheme.spacings.space100, end = CommonTheme.spacings.space100),
                text = localizedStringResource(
                    if (availability.isInStock) MR.strings.ecommerce_item_available
                    else MR.strings.ecommerce_item_unavailable
                ),
                style = CommonTheme.typography.bold100Copy,
                color = if (availability.isInStock) {
                    CommonTheme.palette.vellavikGreen200
                } else {
                    CommonTheme.palette.vellavikBlue400
                }
            )
        }

        // The number is inserted into the ecommerce_item_number_format template through
        // StringResFormat and resolved for the current locale.
        Text(
            text = localizedStringResource(
                StringResFormat(
                    MR.strings.ecommerce_item_number_format,
                    availability.productNumber
                )
            ),
            style = CommonTheme.typography.regular100Copy
        )
    }
}
