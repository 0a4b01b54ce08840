/*
 * Turns a ShippingOptionResponse into a ShippingOption, yielding null when the response carries no
 * shipping type.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Once a type exists, both prices are required: a null field or a null PriceFormat result throws
 * MissingFieldException naming that field, while freeAboveWithTax simply becomes null.
 */
fun ShippingOption(shippingInfoResponse: ShippingOptionResponse): ShippingOption? {
    // A missing type short-circuits here, so such responses return null without any price check or
    // exception.
    return shippingInfoResponse.shippingMethodType?.let { type ->
        PriceFormat(
            shippingInfoResponse.priceWithTax ?: throw MissingFieldException(
                group = "cart",
                fieldName = "priceWithTax"
            )
        )?.let { withTax ->
            PriceFormat(
                shippingInfoResponse.priceWithoutTax ?: throw MissingFieldException(
                    group = "cart",
                    fieldName = "priceWithoutTax"
                )
            )?.let { withoutTax ->
                ShippingOption(
                    type,
                    withTax,
                    withoutTax,
                    shippingInfoResponse.freeAboveWithTax?.let(::PriceFormat)
                )
            } ?: throw MissingFieldException(
                group = "cart",
                fieldName = "priceWithoutTax"
            )
        } ?: throw MissingFieldException(
            group = "cart",
            fieldName = "priceWithTax"
        )
    }
}
