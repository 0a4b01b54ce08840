/*
 * Copies image URLs field by field from an ImageUrlsResponse or an ImageUrlsDao into ImageUrls,
 * and from ImageUrls back into an ImageUrlsDao. Null URLs stay null. Each function is named after
 * the type it returns, so calls read like constructors.
 */
@file:JvmName("ImageUrlsKt")

package com.vellavik.multiplatform.service.product.image

import com.vellavik.firebase.product.image.ImageUrlsDao

internal fun ImageUrls(response: ImageUrlsResponse) = ImageUrls(
    default = response.default,
    alternative = response.alternative,
    interactive = response.interactive,
)

internal fun ImageUrls(dao: ImageUrlsDao) = ImageUrls(
    default = dao.default,
    alternative = dao.alternative,
    interactive = dao.interactive,
)

internal fun ImageUrlsDao(imageUrls: ImageUrls) = ImageUrlsDao(
    default = imageUrls.default,
    alternative = imageUrls.alternative,
    interactive = imageUrls.interactive,
)
