/*
 * Puts the shipping option list into the shared checkout sheet frame under the shipping title;
 * everything shown comes from the one config object.
 */
package com.vellavik.common.ecommerce.shipping

import androidx.compose.runtime.Composable

import com.vellavik.common.ecommerce.section.CheckoutBottomSheetSection
import com.vellavik.common.ecommerce.section.ShippingOptionListSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

/**
 * Shows the shipping choices inside the shared checkout bottom sheet, passing the config's
 * callbacks through unchanged.
 */
@Composable
fun ShippingOptionBottomSheet(config: CheckoutBottomSheetShippingConfig) {
    CheckoutBottomSheetSection(
        title = localizedStringResource(MR.strings.ecommerce_shipping),
        onCloseClick = config.onCloseClick,
    ) {
        // The sheet keeps no selection: a pick goes to onShippingOptionSelect, and the highlight
        // follows whatever selectedShippingOption the next config carries.
        ShippingOptionListSection(
            shippingOptionList = config.shippingOptionList,
            shippingOption = config.selectedShippingOption,
            region = config.region,
            onShippingOptionSelect = config.onShippingOptionSelect,
        )
    }
}
