/*
 * Looks up product models by sales product number, one at a time with a nullable result, or for a
 * whole list.
 */
package com.vellavik.common.ecommerce

import com.vellavik.multiplatform.feature.ecommerce.EcommerceProductModel

interface EcommerceProductModelProvider {

    suspend fun getProduct(salesProductNumber: String): EcommerceProductModel?

    suspend fun getProductList(salesProductNumberList: List<String>): List<EcommerceProductModel>
}
