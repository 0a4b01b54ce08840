/*
 * Lists the carriers a cart can ship with. Each constant pairs a localized display name, wrapped
 * in StringResFormat for formatting, with a bundled image resource.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.ImageResource
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes these enum constants by their names. Renaming a constant therefore
 * changes the serialized value that stored or transmitted carts carry.
 */
@Serializable
enum class ShippingOptionType(
    val optionName: StringResFormat,
    @Deprecated("Use the newly added native images instead.") val image: ImageResource,
) {
    DPD(
        optionName = StringResFormat(MR.strings.ecommerce_courier_dpd),
        image = MR.images.img_courier_dpd
    ),
    UPS(
        optionName = StringResFormat(MR.strings.ecommerce_courier_ups),
        image = MR.images.img_courier_ups
    ),
    DHL(
        optionName = StringResFormat(MR.strings.ecommerce_courier_dhl),
        image = MR.images.img_courier_dhl
    ),
    BulkyGoods(
        optionName = StringResFormat(MR.strings.ecommerce_courier_bulky_goods),
        image = MR.images.img_courier_bulky_goods
    ),
}
