/*
 * Holds the single analytics event of the dealer vicinity results list. Its name and parameter
 * match the text search result event, so only the screen's tracking name differs between them.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

@Stable
object DealerVicinitySearchScreenEvent : EventScreen {
    override val trackingName = "dealer_search_results_list"

    @Stable
    object OpenDealerVicinitySearchDealerSummary :
        Event("select_content", EventType.String("content_type", "dealer_on_result_list"))
}
