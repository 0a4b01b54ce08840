/*
 * Declares product lookups: a batch search by sales product numbers and a single fetch that can
 * include accessories, both with an optional catalog locale.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.ecommerce.cart.ProductResponse
import com.vellavik.multiplatform.service.product.ProductContainerResponse

interface AuthenticatedProductApi {
    suspend fun searchForProducts(
        salesProductNumberList: List<String>,
        catalogLocale: String?,
    ): ProductContainerResponse
    suspend fun getProduct(
        salesProductNumber: String,
        includeAccessories: Boolean,
        catalogLocale: String?,
    ): ProductResponse
}
