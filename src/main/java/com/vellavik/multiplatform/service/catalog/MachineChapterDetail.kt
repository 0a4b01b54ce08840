package com.vellavik.multiplatform.service.catalog

/**
 * A machine chapter with its machines and its supply-category subcategories.
 * Either list may be empty.
 */
public data class MachineChapterDetail(
    val machines: List<CatalogItemCategory>,
    val supplyCategories: List<CatalogItemCategory>,
)
