package com.vellavik.multiplatform.service.catalog

import kotlinx.serialization.Serializable

/**
 * Raw machine-chapter detail response. Both fields must be present in the
 * payload but may be null.
 */
@Serializable
public data class MachineChapterDetailResponse(
    val machines: List<CatalogItemCategoryResponse>?,
    val supplyCategories: List<CatalogItemCategoryResponse>?,
)
