@file:JvmName("SupplyCategoryDetailKt")

package com.vellavik.multiplatform.service.catalog

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Shape the supply-category detail response.
 *
 * A response missing its `products` is treated as a contract defect and surfaces
 * as [MissingFieldException]. A missing `supplyCategories` block is kept as `null`.
 *
 * @param response The raw supply-category detail response.
 * @return The supply-category drill-down level.
 */
public fun SupplyCategoryDetail(response: SupplyCategoryDetailResponse): SupplyCategoryDetail =
    SupplyCategoryDetail(
        products = (response.products
            ?: throw MissingFieldException("catalog", "supply category detail products"))
            .map(::CatalogItemCategory),
        supplyCategories = response.supplyCategories?.map(::CatalogItemCategory),
    )
