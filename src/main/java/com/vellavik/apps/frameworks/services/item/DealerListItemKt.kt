/*
 * Converts a cached DealerDao into an overview or text-search list item. The JvmName annotation
 * fixes the Java-facing class name as DealerListItemKt.
 */
@file:JvmName("DealerListItemKt")

package com.vellavik.apps.frameworks.services.item

import com.vellavik.apps.frameworks.services.dealers.models.DealerDao

/**
 * Street and location are read through a safe call on fromServiceData, so both are null when it is
 * absent.
 */
fun DealerForOverview(cachedDealer: DealerDao) = DealerListItem.ForOverview(
    id = cachedDealer.id,
    name = cachedDealer.displayName,
    streetAndHouseNumber = cachedDealer.fromServiceData?.streetAndHouseNumber,
    postalCodeAndCity = cachedDealer.postalCodeAndCity,
    location = cachedDealer.fromServiceData?.location
)

/**
 * Uses the same mapping as DealerForOverview and also copies accountKey.
 */
fun DealerForTextSearch(cachedDealer: DealerDao) = DealerListItem.ForTextSearch(
    id = cachedDealer.id,
    name = cachedDealer.displayName,
    streetAndHouseNumber = cachedDealer.fromServiceData?.streetAndHouseNumber,
    postalCodeAndCity = cachedDealer.postalCodeAndCity,
    location = cachedDealer.fromServiceData?.location,
    accountKey = cachedDealer.accountKey
)
