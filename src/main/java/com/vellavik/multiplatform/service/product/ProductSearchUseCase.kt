package com.vellavik.multiplatform.service.product

import com.vellavik.multiplatform.service.ecommerce.cart.Product

/**
 * Product lookups are suspend functions and must be called from a coroutine. Both take a sales
 * product number and a catalog locale.
 */
interface ProductSearchUseCase {
    /**
     * Retrieve the list of accessories for the given machine.
     *
     * @param salesProductNumber machine sales product number
     * @param catalogLocale catalog locale
     * @return list of accessories
     */
    suspend fun getAccessoryList(
        salesProductNumber: String,
        catalogLocale: String,
    ): List<Product>

    @Deprecated(
        "Will be removed when the Order app is discontinued"
    )
    /**
     * Reports whether the product has a consumable. Marked deprecated, so callers get a compiler
     * warning.
     */
    suspend fun hasConsumable(salesProductNumber: String, catalogLocale: String): Boolean
}
