/*
 * Contract the vicinity search uses to drive its screen: it sends the ordered result list, the
 * text for an empty result and the prompt for location access, all as one-way calls that return
 * nothing.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;

import java.util.List;

/**
 * Screen contract of the dealers around a place: the dealers nearest first, with their distance.
 */
public interface DealerVicinitySearchView extends TiBaseView {

    void setDealerResult(List<DealerSearchResultItem> items);

    /**
     * Takes a string resource id, not text.
     */
    void showEmptyMessage(int resourceId);

    /**
     * Asks the user to let the app use the device's location; the answer goes to
     * onLocationPermissionResult.
     */
    void requestLocationPermission();
}
