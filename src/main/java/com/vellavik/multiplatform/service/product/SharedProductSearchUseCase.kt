/*
 * Implements ProductSearchUseCase by passing each call, with its arguments unchanged, to a private
 * DefaultProductSearchUseCase created with this instance. It adds no logic, so results and
 * exceptions are whatever the delegate returns or throws.
 */
package com.vellavik.multiplatform.service.product

import com.vellavik.multiplatform.service.ecommerce.cart.Product

class SharedProductSearchUseCase : ProductSearchUseCase {
    private val delegate = DefaultProductSearchUseCase()

    override suspend fun getAccessoryList(
        salesProductNumber: String,
        catalogLocale: String
    ): List<Product> {
        return delegate.getAccessoryList(salesProductNumber, catalogLocale)
    }

    @Deprecated("Will be removed when the Order app is discontinued")
    override suspend fun hasConsumable(
        salesProductNumber: String,
        catalogLocale: String
    ): Boolean {
        return delegate.hasConsumable(salesProductNumber, catalogLocale)
    }
}
