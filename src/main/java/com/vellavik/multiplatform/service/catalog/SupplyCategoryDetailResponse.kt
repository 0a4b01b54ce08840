/*
 * Serializable response holding two nullable lists of CatalogItemCategoryResponse: supply
 * categories and products.
 */
package com.vellavik.multiplatform.service.catalog

import kotlinx.serialization.Serializable

@Serializable
data class SupplyCategoryDetailResponse(
    val supplyCategories: List<CatalogItemCategoryResponse>?,
    val products: List<CatalogItemCategoryResponse>?
)
