package com.vellavik.multiplatform.service.dealer

import androidx.compose.runtime.Stable
import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.firebase.dealer.FromServiceDataDao
import com.vellavik.firebase.dealer.UserDefinedDataDao

/**
 * A class representing a dealer
 */
@Stable
data class Dealer(
    /**
     * The unique identifier for the dealer. Used for dealers saved in FireBase
     */
    val dealerId: String? = null,

    /**
     * The unique identifier for the dealer as defined by the service. Used for dealers fetched
     * directly from the service and not yet saved in FireBase
     */
    val accountKey: String? = null,

    /**
     * City
     */
    val city: String? = null,

    /**
     * Country code or name
     */
    val country: String? = null,

    /**
     * Contact e-mail
     */
    val email: String? = null,

    /**
     * Fax number
     */
    val faxNumber: String? = null,

    /**
     * Location (city, country)
     */
    val location: String? = null,

    /**
     * Dealer's trading name
     */
    val name1: String? = null,

    /**
     * Additional dealer name
     */
    val name2: String? = null,

    /**
     * Account key of the parent dealer
     */
    val parentAccountKey: String? = null,

    /**
     * Phone number
     */
    val phoneNumber: String? = null,

    /**
     * Postal code
     */
    val postalCode: String? = null,

    /**
     * Region (state or province)
     */
    val region: String? = null,

    /**
     * Region code
     */
    val regionKey: String? = null,

    /**
     * Indicates if dealer is shown in the dealer search
     */
    val showInDealerSearch: Boolean = false,

    /**
     * Address
     */
    val streetAndHouseNumber: String? = null,

    /**
     * Website URL
     */
    val websiteUrl: String? = null,

    /**
     * Value giving the strength of the search string with respect to the record,
     * as returned by the search engine
     */
    val score: Int? = null
)

/**
 * Factory method to create a Dealer object from a Dealer DAO
 */
@Suppress("FunctionName")
@Stable
fun Dealer(dealerDao: DealerDao) =
    Dealer(
        accountKey = dealerDao.accountKey,
        city = dealerDao.fromServiceData?.city1,
        country = dealerDao.fromServiceData?.country,
        dealerId = dealerDao.id,
        email = dealerDao.fromServiceData?.mail,
        faxNumber = dealerDao.fromServiceData?.fax,
        location = dealerDao.fromServiceData?.location,
        name1 = dealerDao.fromServiceData?.name1 ?: dealerDao.userDefinedData?.name,
        name2 = dealerDao.fromServiceData?.name2,
        parentAccountKey = dealerDao.vellavikParentAccountKey,
        phoneNumber = dealerDao.fromServiceData?.phone,
        postalCode = dealerDao.fromServiceData?.postalCode,
        region = dealerDao.fromServiceData?.region,
        regionKey = dealerDao.fromServiceData?.regionKey,
        streetAndHouseNumber = dealerDao.fromServiceData?.streetAndHouseNumber,
        websiteUrl = dealerDao.fromServiceData?.websiteURL
    )

/**
 * Factory method to create a unique Dealer object for testing only
 */
@Suppress("FunctionName")
@Stable
fun Dealer(
    accountKey: String,
    name1: String?,
    name2: String?
) =
    Dealer(
        accountKey = accountKey,
        city = "TestCity",
        country = "TestCountry",
        email = "TestEmail",
        faxNumber = "TestFAX",
        location = "TestLocation",
        name1 = name1 ?: "TestName1",
        name2 = name2 ?: "TestName2",
        parentAccountKey = "TestParentAccountKey",
        phoneNumber = "TestPhoneNumber",
        postalCode = "TestPostalCode",
        region = "TestRegion",
        regionKey = "TestRegionKey",
        streetAndHouseNumber = "TestStreetAndHouseNumber",
        websiteUrl = "TestWebSiteURL",
    )

/**
 * Factory method to create a ready-to-be-saved Dealer DAO from a dealer object
 */
@Suppress("FunctionName")
fun DealerDao(dealer: Dealer) =
    DealerDao(
        accountKey = dealer.accountKey,
        fromServiceData = FromServiceDataDao(
            country = dealer.country,
            city1 = dealer.city,
            fax = dealer.faxNumber,
            location = dealer.location,
            mail = dealer.email,
            name1 = dealer.name1,
            name2 = dealer.name2,
            phone = dealer.phoneNumber,
            postalCode = dealer.postalCode,
            region = dealer.region,
            regionKey = dealer.regionKey,
            streetAndHouseNumber = dealer.streetAndHouseNumber,
            websiteURL = dealer.websiteUrl
        ),
        vellavikParentAccountKey = dealer.parentAccountKey,
        userDefinedData = null,
    ).also { it.id = dealer.dealerId }

/**
 * Factory method to create a Dealer object from a Dealer API response
 */
@Suppress("FunctionName")
@Stable
fun Dealer(dealerResponse: DealerSearchResponse.DealerResponse, dealerId: String? = null) =
    Dealer(
        accountKey = dealerResponse.accountKey,
        city = dealerResponse.city,
        country = dealerResponse.country,
        email = dealerResponse.email,
        faxNumber = dealerResponse.faxNumber,
        location = dealerResponse.location,
        name1 = dealerResponse.name1,
        name2 = dealerResponse.name2,
        parentAccountKey = dealerResponse.parentAccountKey,
        phoneNumber = dealerResponse.phoneNumber,
        postalCode = dealerResponse.postalCode,
        region = dealerResponse.region,
        regionKey = dealerResponse.regionKey,
        showInDealerSearch = dealerResponse.showInDealerSearch ?: false,
        streetAndHouseNumber = dealerResponse.streetAndHouseNumber,
        websiteUrl = dealerResponse.websiteUrl,
        score = dealerResponse.score,
        dealerId = dealerId
    )
