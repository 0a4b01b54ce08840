@file:JvmName("MachineChapterDetailKt")

package com.vellavik.multiplatform.service.catalog

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

/**
 * Shape the machine-chapter detail response.
 *
 * A response missing the machines or supply-category block is treated as a
 * contract defect and surfaced as [MissingFieldException].
 *
 * @param response The raw machine-chapter detail response.
 * @return The machine-chapter detail with its machine and subcategory tile groups.
 */
public fun MachineChapterDetail(response: MachineChapterDetailResponse): MachineChapterDetail =
    MachineChapterDetail(
        machines = (response.machines
            ?: throw MissingFieldException("catalog", "machine chapter machines"))
            .map(::CatalogItemCategory),
        supplyCategories = (response.supplyCategories
            ?: throw MissingFieldException("catalog", "machine chapter supply categories"))
            .map(::CatalogItemCategory),
    )
