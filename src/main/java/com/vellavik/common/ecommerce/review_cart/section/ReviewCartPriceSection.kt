/*
 * Renders the review-cart price summary as one vertical column. It shows the subtotal, an optional
 * promotion row, shipping and a bold total, then a divider line, then the VAT value and the total
 * without tax. Each price is turned into display text on the spot, with no state held between
 * rows. A preview feeds the same mock price into every field.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.compose.EcommercePriceCell
import com.vellavik.common.ecommerce.compose.PriceCellStyle
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.PriceFormat
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockPriceFormat

/**
 * Every amount is formatted in its own currency with the selected region's catalog locale, so all
 * rows share one number format.
 */
@Composable
fun ReviewCartPriceSection(shippingPrice: PriceFormat?,
                           subTotal: PriceFormat?,
                           totalPriceWithTax: PriceFormat,
                           totalPriceWithoutTax: PriceFormat,
                           vatValue: PriceFormat?,
                           promotionValue: PriceFormat?,
                           region: Region.Selected) {
    // Horizontal padding is space250 on both sides and vertical padding is space300 on both ends,
    // so the block sits centred in its inset.
    Column(modifier = Modifier.padding(
        start = CommonTheme.spacings.space250,
        top = CommonTheme.spacings.space300,
        end = CommonTheme.spacings.space250,
        bottom = CommonTheme.spacings.space300),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // A null subtotal still draws the row, with an empty value string instead of an amount.
        EcommercePriceCell(
            title = localizedStringResource(MR.strings.ecommerce_subtotal),
            value = subTotal?.formatWithCurrency(locale = region.catalogLocale) ?: "",
            priceCellStyle = PriceCellStyle.HalfBold)
        // The promotion row and the spacer above it live inside this branch, so a null promotion
        // removes both and leaves no extra gap.
        if (promotionValue != null) {
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
            // The "- " prefix is fixed text placed before the formatted amount to show it as a
            // deduction.
            EcommercePriceCell(
                title = localizedStringResource(MR.strings.ecommerce_promo),
                value = "- ${promotionValue.formatWithCurrency(locale = region.catalogLocale)}",
                priceCellStyle = PriceCellStyle.HalfBold)
        }
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
        // A null shipping price also keeps its row, with an empty value.
        EcommercePriceCell(
            title = localizedStringResource(MR.strings.ecommerce_shipment),
            value = shippingPrice?.formatWithCurrency(locale = region.catalogLocale) ?: "",
            priceCellStyle = PriceCellStyle.HalfBold)
        // The space250 gap is wider than the space050 gaps between the rows above, which sets the
        // total apart.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space250))
        // The total with tax is non-nullable, so this row always shows an amount, and it is the
        // only row in FullBold.
        EcommercePriceCell(
            title = localizedStringResource(MR.strings.ecommerce_total),
            value = totalPriceWithTax.formatWithCurrency(locale = region.catalogLocale),
            priceCellStyle = PriceCellStyle.FullBold)
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
        // A full-width Spacer, space025 tall, filled with vellavikBlue600, draws the divider line.
        Spacer(modifier = Modifier
            .height(CommonTheme.spacings.space025)
            .fillMaxWidth()
            .background(CommonTheme.palette.vellavikBlue600))
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
        // Rows below the divider use Normal style; a null VAT value shows an empty string.
        EcommercePriceCell(
            title = localizedStringResource(MR.strings.ecommerce_vat_value),
            value = vatValue?.formatWithCurrency(locale = region.catalogLocale) ?: "",
            priceCellStyle = PriceCellStyle.Normal)
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space050))
        EcommercePriceCell(
            title = localizedStringResource(MR.strings.ecommerce_total_without_tax),
            value = totalPriceWithoutTax.formatWithCurrency(locale = region.catalogLocale),
            priceCellStyle = PriceCellStyle.Normal)
    }
}

/**
 * Every argument is non-null, so the preview shows all rows, including the promotion, and
 * Region.none() serves as the selected region.
 */
@Preview
@Composable
private fun ReviewCartPriceSectionPreview() {
    ReviewCartPriceSection(
        shippingPrice = MockPriceFormat.DEFAULT,
        subTotal = MockPriceFormat.DEFAULT,
        totalPriceWithTax = MockPriceFormat.DEFAULT,
        totalPriceWithoutTax = MockPriceFormat.DEFAULT,
        vatValue = MockPriceFormat.DEFAULT,
        promotionValue = MockPriceFormat.DEFAULT,
        region = Region.none())
}
