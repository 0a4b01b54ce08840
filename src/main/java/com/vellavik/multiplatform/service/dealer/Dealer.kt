package com.vellavik.multiplatform.service.dealer

/**
 * Every field has a default, so a Dealer can be built from partial data. showInDealerSearch
 * defaults to false, so a dealer is excluded from search unless the flag is set. A null score
 * means no score was supplied.
 */
data class Dealer(
    val dealerId: String? = null,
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
    val score: Float? = null
)
