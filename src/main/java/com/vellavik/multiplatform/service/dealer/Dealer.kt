/*
 * Converts dealer records between three shapes: the stored DealerDao, the API's
 * DealerSearchResponse.DealerResponse, and the flat, Compose-stable Dealer value. The top-level
 * functions named Dealer and DealerDao act as constructors, each copying fields one by one, so a
 * field added to Dealer must be wired into every mapping that should carry it. Stored dealers keep
 * most address and contact data in the nested fromServiceData, which may be null; every read from
 * it then yields null. The test factory fills each other text field with fixed placeholder text
 * and also swaps in placeholders for null names, so only accountKey and the names vary.
 */
package com.vellavik.multiplatform.service.dealer

import androidx.compose.runtime.Stable
import com.vellavik.firebase.dealer.DealerDao
import com.vellavik.firebase.dealer.FromServiceDataDao
import com.vellavik.firebase.dealer.UserDefinedDataDao

/**
 * Every property is immutable and has a default, so each factory names only the fields its source
 * supplies. showInDealerSearch defaults to false and is set only from the API response, where a
 * null flag becomes false; score is likewise filled only from that response. dealerId comes from
 * the DAO id, or from the optional argument of the API factory (null when omitted), and stays null
 * in the test factory. From a DAO, name1 falls back to userDefinedData.name when fromServiceData
 * or its name1 is null; the reverse mapping writes name1 into fromServiceData, sets
 * userDefinedData to null and assigns the id after construction.
 */
@Stable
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
