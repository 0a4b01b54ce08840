/*
 * Builds a category from a server response and rejects responses that lack required fields.
 */
@file:JvmName("CatalogItemCategoryKt")

package com.vellavik.multiplatform.service.catalog

import com.vellavik.multiplatform.service.ecommerce.MissingFieldException

fun CatalogItemCategory(response: CatalogItemCategoryResponse):CatalogItemCategory
{
    return CatalogItemCategory(
        id = response.id?:throw MissingFieldException("catalog","application category id"),
        title = response.title?:throw MissingFieldException("catalog","application category title"),
        icon = response.icon
    )
}
