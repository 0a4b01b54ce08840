package com.vellavik.multiplatform.service.machine.image

import com.vellavik.multiplatform.service.product.image.ImageUrls

/**
 * Caches the image urls of machines, keyed by material number and serial number.
 */
interface MachineImageCache {
    /**
     * A null imageUrls is ignored, so it never clears an existing entry.
     */
    fun addImageUrls(materialNumber: String, serialNumber: String, imageUrls: ImageUrls?)
    /**
     * Returns null when nothing was stored for this pair.
     */
    fun getImageUrls(materialNumber: String, serialNumber: String): ImageUrls?
}
