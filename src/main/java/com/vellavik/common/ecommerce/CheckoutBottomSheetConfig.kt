/*
 * Groups one config for each checkout bottom sheet section (shipping, address, payment, cart
 * overview and warranty) into a single data class value. The cart overview part is the config that
 * CartOverviewBottomSheet takes.
 */
package com.vellavik.common.ecommerce

import com.vellavik.common.ecommerce.delivery_details.CheckoutBottomSheetAddressConfig
import com.vellavik.common.ecommerce.payment.CheckoutBottomSheetPaymentConfig
import com.vellavik.common.ecommerce.shipping.CheckoutBottomSheetShippingConfig

data class CheckoutBottomSheetConfig(
    val shippingConfig: CheckoutBottomSheetShippingConfig,
    val addressConfig: CheckoutBottomSheetAddressConfig,
    val paymentConfig: CheckoutBottomSheetPaymentConfig,
    val cartOverviewConfig: CheckoutBottomSheetCartOverviewConfig,
    val warrantyConfig: CheckoutBottomSheetWarrantyConfig
)
