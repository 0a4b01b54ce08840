/*
 * Renders one price row: a title on the left and a value at the trailing edge, both in one color.
 * The typography for each text is chosen by the PriceCellStyle case. Each branch emits the title
 * first and the value second, so only the text styles differ between cases. The previews show each
 * style with the same localized total label and a fixed zero amount.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * textColor defaults to the theme palette colour, so callers pass it only to override it; the same
 * colour applies to both texts in every style.
 */
@Composable
fun EcommercePriceCell(
    title: String,
    value: String,
    priceCellStyle: PriceCellStyle,
    textColor: Color = CommonTheme.palette.vellavikBlue600
) {
    // Top alignment keeps the first lines of the title and the value level when a long title wraps
    // onto several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The branches keep the same element order and modifiers, so a style change alters only
        // fonts and never the layout.
        when (priceCellStyle) {
            PriceCellStyle.FullBold -> {
                // Weight 1f gives the title all the width the value leaves unused, which pushes
                // the value to the end of the row; without it both texts would pack together at
                // the start.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = CommonTheme.typography.bold200
                )
                Text(
                    text = value,
                    color = textColor,
                    style = CommonTheme.typography.bold200
                )
            }

            // HalfBold is the only case that mixes weights: a regular title next to a bold value.
            PriceCellStyle.HalfBold -> {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = CommonTheme.typography.regular100Ui
                )
                Text(
                    text = value,
                    color = textColor,
                    style = CommonTheme.typography.bold100Ui
                )
            }

            PriceCellStyle.Normal -> {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = CommonTheme.typography.regular100Ui
                )
                Text(
                    text = value,
                    color = textColor,
                    style = CommonTheme.typography.regular100Ui
                )
            }

            // Small uses the regular025 style for both texts.
            PriceCellStyle.Small -> {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = CommonTheme.typography.regular025
                )
                Text(
                    text = value,
                    color = textColor,
                    style = CommonTheme.typography.regular025
                )
            }
        }

    }
}

/**
 * The four previews differ only in priceCellStyle, so they can be compared side by side.
 */
@Preview
@Composable
private fun EcommercePriceCellFullBoldPreview() {
    EcommercePriceCell(
        title = localizedStringResource(MR.strings.ecommerce_total),
        value = "0,00 EUR",
        priceCellStyle = PriceCellStyle.FullBold
    )
}

@Preview
@Composable
private fun EcommercePriceCellHalfBoldPreview() {
    EcommercePriceCell(
        title = localizedStringResource(MR.strings.ecommerce_total),
        value = "0,00 EUR",
        priceCellStyle = PriceCellStyle.HalfBold
    )
}

@Preview
@Composable
private fun EcommercePriceCellNormalPreview() {
    EcommercePriceCell(
        title = localizedStringResource(MR.strings.ecommerce_total),
        value = "0,00 EUR",
        priceCellStyle = PriceCellStyle.Normal
    )
}

@Preview
@Composable
private fun EcommercePriceCellSmallPreview() {
    EcommercePriceCell(
        title = localizedStringResource(MR.strings.ecommerce_total),
        value = "0,00 EUR",
        priceCellStyle = PriceCellStyle.Small
    )
}
