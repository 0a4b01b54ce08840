/*
 * Holds one catalog entry's id, title and optional icon.
 */
package com.vellavik.multiplatform.service.catalog

data class CatalogItemCategory(
    val id: String,
    val title: String,
    val icon: String?,
)
