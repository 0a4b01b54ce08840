/*
 * Shows one checkout bottom sheet inside CommonTheme, choosing the sheet from bottomSheetType and
 * passing it only the matching field of config. Both address types map to
 * DeliveryDetailsBottomSheet with the same addressConfig, so this call gives that sheet nothing to
 * tell shipping from billing.
 */
package com.vellavik.common.ecommerce

import androidx.compose.runtime.Composable
import com.vellavik.common.app.theme.CommonTheme
import com.vellavik.common.ecommerce.delivery_details.DeliveryDetailsBottomSheet
import com.vellavik.common.ecommerce.payment.PaymentOptionBottomSheet
import com.vellavik.common.ecommerce.shipping.ShippingOptionBottomSheet

@Composable
fun CheckoutBottomSheet(
    bottomSheetType: CheckoutBottomSheetType,
    config: CheckoutBottomSheetConfig
) {
    // The theme wraps the whole when, so every sheet gets the same styling.
    CommonTheme {
        when (bottomSheetType) {
            CheckoutBottomSheetType.Shipping -> ShippingOptionBottomSheet(
                config.shippingConfig
            )

            CheckoutBottomSheetType.ShippingAddress,
            CheckoutBottomSheetType.BillingAddress -> DeliveryDetailsBottomSheet(
                config.addressConfig
            )

            CheckoutBottomSheetType.Payment -> PaymentOptionBottomSheet(
                config.paymentConfig
            )

            CheckoutBottomSheetType.CartOverview -> CartOverviewBottomSheet(
                config.cartOverviewConfig
            )

            CheckoutBottomSheetType.Warranty -> WarrantyBottomSheet(config.warrantyConfig)

            else -> Unit
        }
    }
}
