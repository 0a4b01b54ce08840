/*
 * Namespaces the dealer filter analytics. Only the nested country screen carries a tracking name,
 * and its selection event attaches the chosen country as a "countrycode" string parameter.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen
import com.vellavik.multiplatform.service.analytics.EventType

@Stable
object DealerFilterScreenEvent {

    @Stable
    object ByCountry : EventScreen {
        override val trackingName = "dealer_search_country"

        @Stable
        data class SelectFilter(val country: String) :
            Event("select_country", EventType.String("countrycode", country))
    }
}
