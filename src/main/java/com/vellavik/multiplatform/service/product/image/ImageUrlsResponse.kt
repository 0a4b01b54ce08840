/*
 * Serializable form of the three image URLs, read and written under the keys Default, Alternative
 * and Interactive rather than the property names.
 */
package com.vellavik.multiplatform.service.product.image

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlsResponse(
    @SerialName("Default")
    val default: String?,

    @SerialName("Alternative")
    val alternative: String?,

    @SerialName("Interactive")
    val interactive: String?,
)
