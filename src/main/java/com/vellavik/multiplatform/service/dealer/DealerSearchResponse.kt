/*
 * Decoding targets for the dealer endpoints. Every field has a default, so a JSON object lacking
 * any key still decodes.
 */
package com.vellavik.multiplatform.service.dealer

import kotlinx.serialization.Serializable

/**
 * Dealers as the BFF sends them (GET /v1/dealers and its search); one DealerResponse is also the
 * answer for a single dealer.
 */
@Serializable
data class DealerSearchResponse(
    val dealerList: List<DealerResponse> = emptyList(),
) {
    /**
     * Each field reads as null when absent, except showInDealerSearch, which reads as false, and
     * dealerList above, which reads as an empty list.
     */
    @Serializable
    data class DealerResponse(
        val accountKey: String? = null,
        val city: String? = null,
        val country: String? = null,
        val email: String? = null,
        val faxNumber: String? = null,
        val location: String? = null,
        val name1: String? = null,
        val name2: String? = null,
        val parentAccountKey: String? = null,
        val phoneNumber: String? = null,
        val postalCode: String? = null,
        val region: String? = null,
        val regionKey: String? = null,
        val showInDealerSearch: Boolean = false,
        val streetAndHouseNumber: String? = null,
        val websiteUrl: String? = null,
        val score: Float? = null,
    )
}
