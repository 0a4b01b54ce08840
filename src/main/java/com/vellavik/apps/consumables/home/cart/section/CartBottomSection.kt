/*
 * Renders the bottom summary of a cart screen on a blue panel: price rows followed by either a
 * warning or a buy button. Rows for the subtotal and the promotion appear only when the cart holds
 * those values. The shipping and product-count rows are always shown. The two stock flags decide
 * the last element, and the button simply forwards clicks to the caller's callback.
 */
package com.vellavik.apps.consumables.home.cart.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.apps.consumables.home.cart.compose.CartWarningMessage
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.ButtonStyle
import com.vellavik.common.compose.CommonButton
import com.vellavik.common.ecommerce.compose.EcommercePriceCell
import com.vellavik.common.ecommerce.compose.PriceCellStyle
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.Cart
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockCart
import com.vellavik.multiplatform.utils.resources.StringResFormat

/**
 * Prices are formatted with the selected region's catalog locale. If either stock flag is true,
 * the buy button is replaced by a warning, so the caller cannot receive clicks.
 */
@Composable
fun CartBottomSection(
    cart: Cart,
    region: Region.Selected,
    itemsNotInStock: Boolean,
    quantitiesNotAvailable: Boolean,
    onButtonClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .background(CommonTheme.palette.vellavikBlue600)
            .padding(CommonTheme.spacings.space200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer sits inside the let, so a missing subtotal leaves no empty gap above the next
        // row.
        cart.totalOriginalPriceWithTax?.let { totalOriginalPriceWithTax ->
            EcommercePriceCell(
                title = localizedStringResource(MR.strings.ecommerce_subtotal),
                value = totalOriginalPriceWithTax.formatWithCurrency(region.catalogLocale),
                priceCellStyle = PriceCellStyle.FullBold,
                textColor = CommonTheme.palette.systemWhite100
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
        }

        // The amount is prefixed with "- " to read as a deduction; the safe call and orEmpty keep
        // the text from failing if the value is read back as null.
        if (cart.promotionValueWithTax != null) {
            EcommercePriceCell(
                title = localizedStringResource(MR.strings.ecommerce_promo),
                value = "- " + cart.promotionValueWithTax?.formatWithCurrency(region.catalogLocale).orEmpty(),
                priceCellStyle = PriceCellStyle.Small,
                textColor = CommonTheme.palette.systemWhite100
            )

            Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
        }

        // Always shown; its value is an empty string when the cart has no shipping option or that
        // option has no price. The title is formatted with the cart's item count.
        EcommercePriceCell(
            title = localizedStringResource(StringResFormat(MR.strings.ecommerce_shipment, cart.totalItemsInCart)),
            value = cart.shippingOption?.priceWithTax?.formatWithCurrency(region.catalogLocale).orEmpty(),
            priceCellStyle = PriceCellStyle.Small,
            textColor = CommonTheme.palette.systemWhite100,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))

        // The product count goes in the title, and the value column carries the VAT-inclusive
        // label rather than an amount.
        EcommercePriceCell(
            title = localizedStringResource(StringResFormat(MR.strings.ecommerce_number_of_products_format, cart.totalItemsInCart)),
            value = localizedStringResource(MR.strings.ecommerce_inc_vat),
            priceCellStyle = PriceCellStyle.Small,
            textColor = CommonTheme.palette.systemWhite100,
        )

        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))

        // Only the first true branch runs. With both flags true, only the out-of-stock warning
        // appears; the button needs both flags false.
        when {
            itemsNotInStock -> {
                CartWarningMessage(MR.strings.ecommerce_quantity_remove_not_available)
            }
            quantitiesNotAvailable -> {
                CartWarningMessage(MR.strings.ecommerce_quantity_not_available)
            }
            else -> {
                CommonButton(
                    buttonStyle = ButtonStyle.Primary,
                    modifier = Modifier.fillMaxWidth(),
                    text = localizedStringResource(MR.strings.ecommerce_buy_from_vellavik),
                    onClick = onButtonClick
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CartBottomSectionPreview() {
    // Both flags are true, so the preview shows the out-of-stock warning, not the button.
    CartBottomSection(
        cart = MockCart.DEFAULT,
        region = Region.none(),
        itemsNotInStock = true,
        quantitiesNotAvailable = true,
        onButtonClick = {}
    )
}
