/*
 * Serializable product list wrapper; the JSON key products fills productList.
 */
package com.vellavik.multiplatform.service.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductContainerResponse(
    @SerialName("products")
    val productList: List<ProductRecommendationResponse>
)
