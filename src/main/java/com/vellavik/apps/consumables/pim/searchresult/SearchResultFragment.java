/*
 * Shows keyword search results for a catalog search, driven by a SearchResultPresenter.
 * newInstance stores the search type in the arguments as an enum ordinal, and providePresenter
 * reads it back, using 0 if absent. The host passes typed keywords through queryChanged to the
 * presenter. The presenter calls back setResults, showResultText, hideResultText and
 * handleSearchResult, and the last forwards a chosen item to the hosting CatalogSearchActivity.
 * The callbacks use views looked up in onCreateView, so that must have run first.
 */
package com.vellavik.apps.consumables.pim.searchresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.PluralsRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.consumables.services.pim.PimService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fragment to show search result queried by typing in keywords.
 */
public class SearchResultFragment extends
        TiBaseFragment<SearchResultPresenter, SearchResultView> implements SearchResultView {

    private static final String BUNDLE_KEY_SEARCHTYPE = "bundle:key:searchtype";

    private TextView mSearchResultsAmount;
    private CardView mSearchResultCard;
    private SearchResultAdapter mSearchResultAdapter;

    public static SearchResultFragment newInstance(SearchResultPresenter.SEARCHTYPE searchType) {
        Bundle args = new Bundle();
        // Stores the ordinal, not the name, so reordering the SEARCHTYPE constants changes which
        // type an existing argument bundle selects.
        args.putInt(BUNDLE_KEY_SEARCHTYPE, searchType.ordinal());

        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View root = inflater.inflate(R.layout.fragment_search_result, container, false);
        mSearchResultsAmount = root.findViewById(R.id.search_results_amount);
        // Starts with the zero-results text. The 0 both picks the plural form and fills the format
        // argument.
        mSearchResultsAmount.setText(getResources().getQuantityString(R.plurals.search_results_text,
                0, 0));

        mSearchResultCard = root.findViewById(R.id.search_results_card);

        RecyclerView recyclerView = root.findViewById(R.id.search_results);
        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(getContext(),
                R.drawable.divider_padding_none, R.dimen.list_item_divider_height);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The click lambda fetches the presenter at click time rather than capturing it while the
        // view is built.
        recyclerView.setAdapter(mSearchResultAdapter =
                new SearchResultAdapter(GlideApp.with(this),
                        searchResultItem ->
                                getPresenter().onSearchResultClicked(searchResultItem)));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen("search_results_consumables");
    }

    @Override
    public void handleSearchResult(SearchResultItem searchResultItem) {
        // The host must be a CatalogSearchActivity or the cast throws. A null activity, when the
        // fragment is detached, is skipped silently.
        CatalogSearchActivity activity = (CatalogSearchActivity) getActivity();
        if (activity != null) {
            activity.handleSearchResult(searchResultItem);
        }
    }

    @Override
    public void hideResultText() {
        mSearchResultsAmount.setVisibility(View.GONE);
    }

    @Override
    public SearchResultPresenter providePresenter() {
        PimService pimService = App.component().getPimService();
        Bundle args = getArguments();
        // Without arguments the type stays 0, the ordinal of the first SEARCHTYPE constant.
        int searchType = 0;
        if (args != null) {
            searchType = args.getInt(BUNDLE_KEY_SEARCHTYPE, 0);
        }
        // The presenter receives the raw ordinal, plus an IO scheduler for work and the main
        // thread for results.
        return new SearchResultPresenter(searchType, pimService, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    public void queryChanged(String keyword) {
        getPresenter().onQueryChanged(keyword);
    }

    @Override
    public void setResults(List<SearchResultItem> searchResults) {
        // A null or empty list hides the whole card. The list is still passed to swap, which
        // clears out any earlier rows.
        if (searchResults == null || searchResults.isEmpty()) {
            mSearchResultCard.setVisibility(View.GONE);
        } else {
            mSearchResultCard.setVisibility(View.VISIBLE);
        }
        mSearchResultAdapter.swap(searchResults);
    }

    @Override
    public void showResultText(@PluralsRes int plurals, int resultCount) {
        // The count both selects the plural form and fills it; for example, 3 picks the form for
        // three and formats 3 into it.
        mSearchResultsAmount.setText(getResources().getQuantityString(plurals, resultCount, resultCount));
        mSearchResultsAmount.setVisibility(View.VISIBLE);
    }
}
