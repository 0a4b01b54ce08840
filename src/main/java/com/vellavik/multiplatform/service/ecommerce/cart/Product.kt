/*
 * Converts a ProductResponse into the Product data class, throwing MissingFieldException tagged
 * "product" when the sku, any of the four prices or the availability is null. Optional names
 * become empty strings, a missing reduced-price flag becomes false, and accessories are converted
 * recursively through the same function.
 */
package com.vellavik.multiplatform.service.ecommerce.cart

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

data class Product(
    val skuId: String,
    val name: String,
    val productName: String,
    val productTypeName: String,
    val itemPriceWithTax: PriceFormat,
    val itemPriceWithoutTax: PriceFormat,
    val itemOriginalPriceWithTax: PriceFormat,
    val itemOriginalPriceWithoutTax: PriceFormat,
    val availability: ProductAvailability,
    val reducedPrice: Boolean,
    val imageUrl: String?,
    val accessoryList: List<Product>,
)

fun Product(
    response: ProductResponse,
): Product {
    return Product(
        skuId = response.sku ?: throw MissingFieldException("product", "item skuId"),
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
        reducedPrice = response.hasReducedPrice ?: false,
        imageUrl = response.imageUrl
    )
}

/**
 * Each element is mapped by Product, so nested accessory lists are converted at every depth.
 */
private fun AccessoryList(
    responseList: List<ProductResponse>
) = responseList.map(::Product)
