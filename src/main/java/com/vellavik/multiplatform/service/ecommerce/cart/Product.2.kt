package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Builds a Product from its response, throwing MissingFieldException when sku, any of the four
 * prices or availability is null; text fields fall back to empty and hasReducedPrice to false.
 */
fun Product(
    response: ProductResponse,
): Product {
    return Product(
        sku = response.sku ?: throw MissingFieldException("product", "item skuId"),
        name = response.name.orEmpty(),
        productName = response.productName.orEmpty(),
        productTypeName =  response.productTypeName.orEmpty(),
        itemPriceWithTax = response.itemPriceWithTax?.let { PriceFormat(it) }
            ?: throw MissingFieldException("product", "itemPriceWithTax"),
        itemPriceWithoutTax = response.itemPriceWithoutTax?.let { PriceFormat(it) }
            ?: throw MissingFieldException("product", "itemPriceWithoutTax"),
        itemOriginalPriceWithTax =
        response.itemOriginalPriceWithTax?.let { PriceFormat(it) }
            ?: throw MissingFieldException("product", "itemOriginalPriceWithTax"),
        itemOriginalPriceWithoutTax =
        response.itemOriginalPriceWithoutTax?.let { PriceFormat(it) }
            ?: throw MissingFieldException("product", "itemOriginalPriceWithoutTax"),
        availability = response.availability?.let { ProductAvailability(it) }
            ?: throw MissingFieldException("product", "availability"),
        accessoryList = response.accessoryList?.let(::AccessoryList).orEmpty(),
        hasReducedPrice = response.hasReducedPrice ?: false,
        imageUrl = response.imageUrl
    )
}

/**
 * Maps each accessory response with Product, recursing into nested accessory lists.
 */
private fun AccessoryList(
    responseList: List<ProductResponse>
) = responseList.map(::Product)
