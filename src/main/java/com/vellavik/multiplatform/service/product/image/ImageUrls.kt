/*
 * Holds three nullable image URLs; alternativeWithFallback gives alternative, else default, which
 * may also be null.
 */
package com.vellavik.multiplatform.service.product.image

data class ImageUrls(
    val default: String?,
    val alternative: String?,
    val interactive: String?,
) {

    val alternativeWithFallback
        get() = alternative ?: default
}
