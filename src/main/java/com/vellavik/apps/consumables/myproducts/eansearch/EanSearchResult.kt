package com.vellavik.apps.consumables.myproducts.eansearch

/**
 * One product found for a barcode.
 */
data class EanSearchResult(
    val ean: String? = null,
    val name: String? = null,
)
