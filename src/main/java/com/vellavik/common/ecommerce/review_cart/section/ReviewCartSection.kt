/*
 * Draws a tappable summary card for the shopping cart: a rounded, bordered row with a bold
 * heading, a subline holding the item count and total price, and an arrow at its end. The public
 * composable keeps no state of its own; the caller passes the count, price, selected region and
 * click handler, and handles taps itself. A private preview function calls it with fixed mock
 * values.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vellavik.common.R
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonSubline
import com.vellavik.common.compose.SublineStyle
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockPriceFormat
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Both itemNumber and the price's formatted text go into the format string unchanged, and region
 * is used only for its catalogLocale.
 */
@Composable
public fun ReviewCartSection(
    itemNumber: Int,
    totalPrice: PriceFormat,
    region: Region.Selected,
    onClick: () -> Unit,
) {
    // The horizontal padding sits outside the card, so the border and the touch area are inset
    // from the parent's edges.
    Box(
        modifier =
            Modifier.padding(
                start = CommonTheme.spacings.space250,
                end = CommonTheme.spacings.space250,
            ),
    ) {
        // Modifier order matters here: clip comes before clickable so the touch ripple is cut to
        // the rounded shape, the border uses that same shape, and the inner padding after it keeps
        // the content off the border.
        Row(
            modifier =
                Modifier
                    .clip(CommonTheme.shapes.rounded10)
                    .clickable(onClick = { onClick() })
                    .border(
                        2.dp,
                        CommonTheme.palette.vellavikBlue100,
                        CommonTheme.shapes.rounded10,
                    )
                    .padding(
                        all = CommonTheme.spacings.space200,
                    )
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Giving the text column weight 1 lets it take all the width the icon leaves, which
            // pushes the arrow to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = localizedStringResource(MR.strings.ecommerce_shopping_cart),
                    modifier =
                        Modifier.padding(
                            bottom = CommonTheme.spacings.space050,
                        ),
                    style = CommonTheme.typography.bold100Ui,
                )
                // The subline joins the item count and the total price, formatted in its own currency
                // for the region's catalog locale, into one localized string, so the separators
                // follow that region.
                CommonSubline(
                    sublineStyle =
                        SublineStyle.SingleText(
                            text =
                                localizedStringResource(
                                    StringResFormat(
                                        MR.strings.ecommerce_cart_price_and_number_format,
                                        itemNumber,
                                        totalPrice.formatWithCurrency(region.catalogLocale),
                                    ),
                                ),
                        ),
                )
            }

            // The same downward arrow is always shown, and its null content description marks it
            // as decorative, so the row's click stays the only action.
            val iconRes = R.drawable.ic_arrow_down_black

            // Arrow icon
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }
    }
}

/**
 * The preview shows a single item with the default mock price and Region.none().
 */
@Composable
private fun ReviewReviewCartSectionPreview() {
    ReviewCartSection(
        itemNumber = 1,
        totalPrice = MockPriceFormat.DEFAULT,
        region = Region.none(),
        onClick = {},
    )
}
