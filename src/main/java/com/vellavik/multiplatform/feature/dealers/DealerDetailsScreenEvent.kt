/*
 * Groups the analytics events fired on the dealer details screen under the "dealer_details" screen
 * name, with one parameterless event per user action.
 */
package com.vellavik.multiplatform.feature.dealers

import androidx.compose.runtime.Stable
import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.analytics.EventScreen

@Stable
object DealerDetailsScreenEvent : EventScreen {
    override val trackingName = "dealer_details"

    @Stable
    object AddDealerToFavorites : Event("add_dealer_to_favorites")

    @Stable
    object StartNavigationToDealer : Event("start_dealer_navigation")
}
