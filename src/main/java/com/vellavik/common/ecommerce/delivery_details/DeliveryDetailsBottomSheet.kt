/*
 * Renders an address step inside a checkout bottom sheet, entirely from one config object, and
 * holds no state of its own. The title and close callback go to the sheet section. An optional
 * "same as shipping" switch with a divider sits on top, and the address form shows below it unless
 * that switch is both visible and checked. A Next fab at the end forwards clicks to the config.
 */
package com.vellavik.common.ecommerce.delivery_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.compose.CommonFab
import com.vellavik.common.compose.FabVisibility
import com.vellavik.common.compose.state.CommonFabType
import com.vellavik.common.ecommerce.compose.EcommerceSwitch
import com.vellavik.common.ecommerce.section.AddressInputSection
import com.vellavik.common.ecommerce.section.CheckoutBottomSheetSection
import com.vellavik.common.util.resource.localizedStringResource
import com.vellavik.multiplatform.MR

@Composable
fun DeliveryDetailsBottomSheet(config: CheckoutBottomSheetAddressConfig) {
    CheckoutBottomSheetSection(
        title = config.title,
        onCloseClick = config.onCloseClick
    ) {
        // The switch, its divider and the spacing around it are composed only when
        // shippingCheckVisible is true.
        if (config.shippingCheckVisible) {
            EcommerceSwitch(
                text = localizedStringResource(MR.strings.ecommerce_same_as_shipping),
                checked = config.shippingChecked,
                onCheckChanged = config.onShippingCheckChange
            )
            Spacer(Modifier.height(CommonTheme.spacings.space100))
            // This full-width Spacer, 1dp high and filled with a background colour, draws the
            // divider line.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(CommonTheme.palette.vellavikBlue100))
            Spacer(Modifier.height(CommonTheme.spacings.space200))
        }
        // The address form is hidden only while "same as shipping" is shown and checked
        if (!config.shippingChecked || !config.shippingCheckVisible) {
            AddressInputSection(config = config.addressInputConfig)
            Spacer(Modifier.height(CommonTheme.spacings.space200))
        }
        // The fab is always composed, aligned to the end. Its visibility argument is fixed here
        // and not taken from the config.
        CommonFab(
            modifier = Modifier.align(Alignment.End),
            fabType = CommonFabType.Next(),
            visibility = FabVisibility.Gone,
            onClick = config.onFabClick
        )
    }
}
