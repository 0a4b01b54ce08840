/*
 * Builds an ImageUrlsResponse from ImageUrls by copying each URL unchanged, including nulls, so it
 * serializes under the response's own keys.
 */
@file:JvmName("ImageUrlsResponseKt")

package com.vellavik.multiplatform.service.product.image

internal fun ImageUrlsResponse(imageUrls: ImageUrls) = ImageUrlsResponse(
    default = imageUrls.default,
    alternative = imageUrls.alternative,
    interactive = imageUrls.interactive,
)
