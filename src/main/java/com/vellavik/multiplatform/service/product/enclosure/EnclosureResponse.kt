/*
 * Serializable enclosure data whose type stays a raw string until Enclosure(response) maps it.
 */
package com.vellavik.multiplatform.service.product.enclosure

import kotlinx.serialization.Serializable

@Serializable
data class EnclosureResponse(
    val title: String,
    val type: String,
    val url: String
)
