/*
 * Lists the analytics events of the dealer text search results screen. Choosing a place sends a
 * "search" event, and opening a dealer from the list sends a "select_content" event.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

@Stable
object DealerTextSearchScreenEvent : EventScreen {
    override val trackingName = "dealer_search_results_text"

    @Stable
    object OpenDealerSearchPlace : Event("search", EventType.String("search_term", "dealer_text_location"))

    @Stable
    object OpenDealerSearchDealerSummary :
        Event("select_content", EventType.String("content_type", "dealer_on_result_list"))
}
