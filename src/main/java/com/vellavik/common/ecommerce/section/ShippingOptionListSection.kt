/*
 * Renders shipping options as a checkable vertical list and checks the row whose type matches the
 * passed shippingOption. Taps are reported through onShippingOptionSelect, so the selection state
 * lives with the caller. The selected region is handed to each row unchanged. When the bulky goods
 * row is the selected one, an appointment delivery note is shown beneath it.
 */
package com.vellavik.common.ecommerce.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.compose.EcommerceShippingOption
import com.vellavik.common.ecommerce.compose.ShippingOptionStyle
import com.vellavik.common.region.Region
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

@Composable
internal fun ShippingOptionListSection(
    shippingOptionList: List<ShippingOption>,
    shippingOption: ShippingOption?,
    region: Region.Selected,
    onShippingOptionSelect: (ShippingOption) -> Unit,
) = Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Matching is by type alone, so when shippingOption is null no row is checked and no note is
    // shown.
    shippingOptionList.forEach { shippingData ->
        EcommerceShippingOption(
            shippingOptionData = shippingData,
            style = ShippingOptionStyle.WithCheck(
                checked = shippingData.type == shippingOption?.type,
                onCheckChange = { onShippingOptionSelect(shippingData) },
            ),
            region = region,
        )
        // Delivery appointment note while bulky goods shipping is selected
        if (shippingData.type == ShippingOptionType.BulkyGoods && shippingData.type == shippingOption?.type) {
            // This tests the current row as well as the selection, so the note appears only
            // under the bulky goods row when it is chosen.
            Spacer(modifier = Modifier.height(CommonTheme.spacings.space200))
            // The note is not animated, so it appears and disappears at once when the selection
            // changes.
            Text(
                text = localizedStringResource(MR.strings.ecommerce_appointment_delivery_description),
                style = CommonTheme.typography.regular050,
            )
        }
        // With the note present, the gap below the bulky row is space200 above the text plus this
        // space100 below it.
        Spacer(modifier = Modifier.height(CommonTheme.spacings.space100))
    }
}
