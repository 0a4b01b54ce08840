/*
 * Contract through which the search result presenter updates its view and reports a chosen item.
 */
package com.vellavik.apps.consumables.pim.searchresult;

import androidx.annotation.PluralsRes;

import com.vellavik.apps.consumables.TiBaseView;
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface SearchResultView extends TiBaseView {

    void handleSearchResult(SearchResultItem searchResultItem);

    /**
     * ThirtyInch skips a call whose list equals the previous one, so identical results do not
     * re-swap the adapter.
     */
    @DistinctUntilChanged
    void setResults(List<SearchResultItem> searchResults);

    void showResultText(@PluralsRes int textRecource, int amount);

    void hideResultText();
}
