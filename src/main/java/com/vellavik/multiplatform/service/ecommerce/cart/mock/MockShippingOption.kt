/*
 * Supplies fixed shipping options, one per ShippingOptionType, each built with
 * MockPriceFormat.DEFAULT for all three price arguments. A list collects them in a set order.
 */
package com.vellavik.multiplatform.service.ecommerce.cart.mock

import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOption
import com.vellavik.multiplatform.service.ecommerce.cart.ShippingOptionType

object MockShippingOption {
    val DPD = ShippingOption(
        ShippingOptionType.DPD,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT
    )

    val UPS = ShippingOption(
        ShippingOptionType.UPS,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT
    )

    val DHL = ShippingOption(
        ShippingOptionType.DHL,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT
    )

    val BULKY_GOODS = ShippingOption(
        ShippingOptionType.BulkyGoods,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT,
        MockPriceFormat.DEFAULT
    )

    /**
     * Object properties initialize top to bottom, so this list must stay below the four options.
     * Otherwise they would not yet be set when it is built.
     */
    val ALL = listOf(DPD, UPS, DHL, BULKY_GOODS)
}
