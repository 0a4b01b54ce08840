/*
 * Declares the analytics events of the dealer map screen. Actions on the map's own controls use
 * dedicated event names with no parameter. Opening a dealer and starting a GPS search reuse the
 * shared "select_content" and "search" names and add parameters.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

@Stable
object DealersMapScreenEvent : EventScreen {
    override val trackingName = "dealer_search_results_map"

    @Stable
    object OpenDealerSearch : Event("dealer_search_open_search")

    @Stable
    object ClearDealerSearch : Event("dealer_search_clear_results")

    @Stable
    object OpenDealerSearchAsList : Event("dealer_search_open_result_list")

    @Stable
    object OpenDealer : Event("select_content", EventType.String("content_type", "dealer_on_map"))

    /**
     * Same event name and parameter as the overview screen's vicinity search event.
     */
    @Stable
    object OpenDealerVicinitySearch : Event("search", EventType.String("search_term", "dealer_gps"))
}
