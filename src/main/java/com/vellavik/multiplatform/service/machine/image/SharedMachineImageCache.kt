/*
 * Keeps machine image urls in one process-wide concurrent map keyed by material number and serial
 * number. Adding and reading both build the key through the same Sanitization calls, so a lookup
 * finds an entry stored under equivalent raw input.
 */
package com.vellavik.multiplatform.service.machine.image

import com.vellavik.multiplatform.service.product.image.ImageUrls
import com.vellavik.multiplatform.utils.Sanitization

import io.ktor.util.collections.ConcurrentMap

object SharedMachineImageCache : MachineImageCache {

    /**
     * Data class equality lets two keys with equal sanitized fields hit the same map entry.
     */
    private data class DeviceData(
        val materialNumber: String,
        val serialNumber: String
    )

    private val urlList = ConcurrentMap<DeviceData, ImageUrls>()

    override fun addImageUrls(materialNumber: String, serialNumber: String, imageUrls: ImageUrls?) {
        /**
         * A null imageUrls does nothing, so an earlier entry for that machine is kept rather than
         * cleared.
         */
        imageUrls?.let {
            urlList[
                    DeviceData(
                        materialNumber = Sanitization.sanitizeMaterialNumber(materialNumber),
                        serialNumber = Sanitization.sanitizeSerialNumber(serialNumber),
                    )
            ] = imageUrls
        }
    }

    override fun getImageUrls(materialNumber: String, serialNumber: String): ImageUrls? {
        return urlList[
                DeviceData(
                    materialNumber = Sanitization.sanitizeMaterialNumber(materialNumber),
                    serialNumber = Sanitization.sanitizeSerialNumber(serialNumber)
                )
        ]
    }
}
