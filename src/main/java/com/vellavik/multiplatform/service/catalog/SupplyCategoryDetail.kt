package com.vellavik.multiplatform.service.catalog

/**
 * One level of the supply-category drill-down: the products together with the
 * next level of supply categories. [supplyCategories] is `null` when the
 * response carries no further level.
 */
public data class SupplyCategoryDetail(
    val supplyCategories: List<CatalogItemCategory>?,
    val products: List<CatalogItemCategory>,
)
