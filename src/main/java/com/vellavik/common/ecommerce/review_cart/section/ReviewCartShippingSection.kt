/*
 * Renders the shipping part of a cart review screen as a column padded on both sides. The column
 * holds a localized section title, then the chosen shipping option row with an edit action. When
 * no option is set, only the title shows. A preview renders it with a mock option.
 */
package com.vellavik.common.ecommerce.review_cart.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.compose.EcommerceSectionTitle
import com.vellavik.common.ecommerce.compose.EcommerceShippingOption
import com.vellavik.common.ecommerce.compose.ShippingOptionStyle
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.mock.MockShippingOption

/**
 * The option is nullable so the title can appear before a shipping option exists; the region and
 * edit callback go straight to the option row.
 */
@Composable
internal fun ReviewCartShippingSection(
    shippingOption: ShippingOption?,
    region: Region.Selected,
    onEditShippingOptionClick: () -> Unit,
) {
    // Only start and end padding are set, so the column adds no vertical spacing of its own.
    Column(
        modifier = Modifier.padding(
            start = CommonTheme.spacings.space250,
            end = CommonTheme.spacings.space250,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EcommerceSectionTitle(
            text = localizedStringResource(MR.strings.ecommerce_shipping_provider)
        )

        // A null option skips the row entirely, so onEditShippingOptionClick cannot fire from this
        // section.
        shippingOption?.let {
            EcommerceShippingOption(
                region = region,
                shippingOptionData = it,
                style = ShippingOptionStyle.WithEdit(onEditShippingOptionClick)
            )
        }
    }
}

/**
 * Uses a fixed mock option and a no-op callback, so the preview always shows the option row.
 */
@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun ReviewCartShippingOptionSectionPreview() {
    ReviewCartShippingSection(
        region = Region.none(),
        shippingOption = MockShippingOption.UPS,
        onEditShippingOptionClick = { }
    )
}
