/*
 * Calls the text-search result presenter makes on its screen: showing found dealers and suggested
 * places, toggling the load-more button, showing or hiding the empty message, closing the screen,
 * and handing a picked place to the host.
 */
package com.vellavik.apps.consumables.dealers.search.result;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.vellavik.apps.consumables.dealers.viewmodels.PlacesItem;

import java.util.List;

/**
 * Screen contract of the dealer text search results: found dealers, suggested places, and the
 * message when neither search found anything.
 */
public interface DealerSearchResultView extends TiBaseView {

    void finish();

    void hideEmptyMessage();

    /**
     * A place was picked; the host searches dealers around it.
     */
    void onPlaceItemClicked(String placeName, String placeId);

    /**
     * Null or empty hides the dealer section.
     */
    void setDealerResult(List<DealerSearchResultItem> items);

    void setPlacesResult(List<PlacesItem> items);

    /**
     * Takes a string resource id, which is used when neither search found anything.
     */
    void showEmptyMessage(int resourceId);

    void showLoadMoreButton(boolean show);
}
