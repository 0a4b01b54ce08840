/*
 * Serializable shipping option payload, reading shippingMethodType from the shippingMethodName
 * key.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable so partial payloads still decode; ShippingOption validates them later.
 */
@Serializable
data class ShippingOptionResponse(
    @SerialName("shippingMethodName") val shippingMethodType: ShippingOptionType?,
    val priceWithTax: PriceResponse?,
    val priceWithoutTax: PriceResponse?,
    val freeAboveWithTax: PriceResponse?,
)
