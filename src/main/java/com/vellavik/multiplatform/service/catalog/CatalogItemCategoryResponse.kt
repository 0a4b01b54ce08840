/*
 * A category as received, with all fields nullable; CatalogItemCategory(response) enforces the
 * required ones.
 */
package com.vellavik.multiplatform.service.catalog

import kotlinx.serialization.Serializable

@Serializable
data class CatalogItemCategoryResponse(
    val id: String?,
    val title: String?,
    val icon: String?
)
