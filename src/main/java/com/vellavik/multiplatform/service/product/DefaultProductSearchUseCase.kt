/*
 * Looks up products through the authenticated product API on the Default dispatcher: one call maps
 * a single product response to its accessory list, the other searches by number and reports
 * whether the matching product has a substitute URI or machine chapter link.
 */
package com.vellavik.multiplatform.service.product

import com.vellavik.multiplatform.network.AuthenticatedApi
import com.vellavik.multiplatform.network.AuthenticatedProductApi
import com.vellavik.multiplatform.service.ecommerce.cart.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProductSearchUseCase(
    private val api: AuthenticatedProductApi = AuthenticatedApi.product
) : ProductSearchUseCase {

    override suspend fun getAccessoryList(salesProductNumber: String, catalogLocale: String): List<Product> {
        return withContext(Dispatchers.Default) {
            Product(api.getProduct(salesProductNumber, true, catalogLocale)).accessoryList
        }
    }

    @Deprecated("Will be removed when the Order app is discontinued")
    override suspend fun hasConsumable(salesProductNumber: String, catalogLocale: String): Boolean {
        return withContext(Dispatchers.Default) {
            val productList = api.searchForProducts(listOf(salesProductNumber), catalogLocale).productList
            // The search result may hold other products, so the exact sales number is matched; no
            // match gives null.
            val product = productList.firstOrNull { it.salesProductNumber == salesProductNumber }
            // With a null product both safe-call checks see null, which isNullOrEmpty counts as
            // empty, so the result is false.
            !product?.substituteUri.isNullOrEmpty() || !product?.machineChapterLink.isNullOrEmpty()
        }
    }

}
