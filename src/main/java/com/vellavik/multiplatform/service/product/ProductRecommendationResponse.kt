/*
 * Describes one product recommendation decoded from JSON by kotlinx.serialization; every property
 * is nullable, so a JSON null in any field decodes to null rather than failing.
 */
package com.vellavik.multiplatform.service.product

import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.product.enclosure.EnclosureResponse
import com.vellavik.multiplatform.service.product.image.ImageUrlsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property uses its Kotlin name as the JSON key, except enclosureList, which is read from
 * "enclosures".
 */
@Serializable
data class ProductRecommendationResponse(
    val salesProductNumber: String?,
    val productName: String?,
    val productTypeName: String?,
    val applicationCategory: String?,
    val substituteUri: String?,
    val machineChapterLink: String?,
    @SerialName("enclosures") val enclosureList: List<EnclosureResponse>?,
    val bluetoothType: BluetoothType?,
    val validForSaiRegistration: Boolean?,
    val firmwareVersionSamsungIssueFix: Int?,
    val imageUrls: ImageUrlsResponse?
)
