/*
 * Draws a rounded blue box that shows one or two pieces of text side by side in a single row. The
 * first text is always shown in white. The second text appears in green, set a little apart, only
 * when it is supplied. Both texts use the same type style. The preview shows the two-text case.
 */
package com.vellavik.common.ecommerce.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.app.theme.CommonTheme

@Composable
fun EcommerceDiscountCell(
    firstText: String,
    secondText: String? = null
) {
    // Clipping comes before the background so the blue fill is cut to the rounded shape. Padding
    // comes after it, so the blue also fills the inner spacing around the text.
    Row(
        modifier = Modifier
            .clip(CommonTheme.shapes.rounded5)
            .background(CommonTheme.palette.vellavikBlue600)
            .padding(CommonTheme.spacings.space100),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = firstText,
            style = CommonTheme.typography.regular050,
            color = CommonTheme.palette.systemWhite100
        )
        // When secondText is null, no second Text is emitted and the box wraps the first text
        // alone.
        secondText?.let {
            Text(
                text = secondText,
                style = CommonTheme.typography.regular050,
                modifier = Modifier.padding(start = CommonTheme.spacings.space050),
                color = CommonTheme.palette.vellavikGreen200
            )
        }
    }
}

/**
 * Renders the two-text variant with sample values.
 */
@Preview()
@Composable
private fun EcommerceDiscountCellPreview() {
    EcommerceDiscountCell(
        firstText = "Free",
        secondText = "Shipping"
    )
}
