/*
 * Decodes a serialized payload whose "Android" entry lists supported payment names as strings.
 */
package com.vellavik.multiplatform.service.settings.ecommerce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedPaymentsResponse(
    @SerialName("Android") val supportedPaymentList: List<String>,
)
