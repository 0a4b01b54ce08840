/*
 * Catalog failure categories; None means no error, and there is no maintenance case.
 */
package com.vellavik.multiplatform.feature.ecommerce.catalog

enum class CatalogErrorType {
    None,
    General,
    Network
}
