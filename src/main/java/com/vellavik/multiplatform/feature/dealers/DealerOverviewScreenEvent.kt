/*
 * Declares the analytics events of the dealer search overview screen. Three of them share the
 * event name "search" and differ only in their string parameter, so reports must split them by
 * that value.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

@Stable
object DealerOverviewScreenEvent : EventScreen {
    override val trackingName = "dealer_search"

    @Stable
    object OpenDealerSearchCountrySelection : Event("chose_dealer_country")

    @Stable
    object OpenDealerVicinitySearch : Event("search", EventType.String("search_term", "dealer_gps"))

    @Stable
    object OpenDealerTextSearch : Event("search", EventType.String("search_term", "dealer_text"))

    /**
     * Unlike the two entries above it, this one uses "content_type" rather than "search_term" as
     * its parameter key.
     */
    @Stable
    object OpenDealerSearchDealer : Event("search", EventType.String("content_type", "dealer_favorite"))
}
