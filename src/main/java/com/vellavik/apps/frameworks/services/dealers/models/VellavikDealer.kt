package com.vellavik.apps.frameworks.services.dealers.models

import com.squareup.moshi.Json

/**
 * One dealer as the API describes it.
 */
data class VellavikDealer(
    @Json(name = "accountKey") val accountKey: String? = null,
    @Json(name = "vellavikParentAccountKey") val vellavikParentAccountKey: String? = null,
    @Json(name = "name1") val name1: String? = null,
    @Json(name = "name2") val name2: String? = null,
    @Json(name = "streetAndHouseNumber") val streetAndHouseNumber: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "regionKey") val regionKey: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "phoneForOrder") val phoneForOrder: String? = null,
    @Json(name = "fax") val fax: String? = null,
    @Json(name = "mail") val mail: String? = null,
    @Json(name = "mailForOrder") val mailForOrder: String? = null,
    @Json(name = "websiteURL") val websiteURL: String? = null,
    @Json(name = "branches") val branches: List<String>? = null
) {
    /**
     * The dealer node kept in the user's data.
     */
    fun toDealerDao(): DealerDao = DealerDao(
        id = accountKey,
        accountKey = accountKey,
        vellavikParentAccountKey = vellavikParentAccountKey,
        fromServiceData = FromServiceDataDao(
            city1 = city,
            country = country,
            fax = fax,
            location = location,
            mail = mail,
            mailForOrder = mailForOrder,
            name1 = name1,
            name2 = name2,
            phone = phone,
            phoneForOrder = phoneForOrder,
            postalCode = postalCode,
            region = region,
            regionKey = regionKey,
            streetAndHouseNumber = streetAndHouseNumber,
            websiteURL = websiteURL
        )
    )
}
