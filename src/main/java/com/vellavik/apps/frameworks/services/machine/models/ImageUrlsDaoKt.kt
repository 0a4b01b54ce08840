/*
 * Builds the shared ImageUrls either from a dedicated image set or from a machine's flat URL
 * fields.
 */
package com.vellavik.apps.frameworks.services.machine.models

import com.vellavik.multiplatform.service.product.image.ImageUrls

/**
 * Without imageUrls, imageUrl fills both default and alternative, and image360Url becomes
 * interactive.
 */
fun ImageUrls(machineDao: MachineDao): ImageUrls = with(machineDao) {
    imageUrls?.let { ImageUrls(it) } ?: ImageUrls(imageUrl, imageUrl, image360Url)
}

fun ImageUrls(imageUrlsDao: ImageUrlsDao) = with(imageUrlsDao) {
    ImageUrls(default, alternative, interactive)
}
