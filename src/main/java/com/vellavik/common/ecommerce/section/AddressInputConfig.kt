/*
 * Pairs the delivery-details and address section configs into one value for address input.
 */
package com.vellavik.common.ecommerce.section

data class AddressInputConfig(
    val deliveryDetailsSectionConfig: DeliveryDetailsSectionConfig,
    val addressSectionConfig: AddressSectionConfig
)
