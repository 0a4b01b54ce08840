/*
 * Shows dealer search results in two blocks: up to three matching places and a list of matching
 * dealers, with an empty-result message and a load-more footer. queryChanged passes each new query
 * text to the presenter. The presenter runs the searches and pushes results back through
 * setDealerResult, setPlacesResult, showLoadMoreButton and the empty-message methods. Row clicks
 * and the load-more button go to the presenter. A place click comes back through
 * onPlaceItemClicked and is handed on to DealerSearchActivity.
 */
package com.vellavik.apps.consumables.dealers.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.dealers.search.DealerSearchActivity;
import com.vellavik.apps.consumables.dealers.search.DealerSearchResultItemAdapter;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.vellavik.apps.consumables.dealers.viewmodels.PlacesItem;
import com.vellavik.apps.consumables.utils.ListDividerDecoration;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DealerSearchResultFragment
		extends TiBaseFragment<DealerSearchResultPresenter, DealerSearchResultView>
		implements DealerSearchResultView {

	public static DealerSearchResultFragment newInstance() {
		return new DealerSearchResultFragment();
	}

	private DealerSearchResultItemAdapter mDealerSearchResultItemAdapter;
	private DealerSearchResultPlacesAdapter mDealerSearchResultPlacesAdapter;
	private TextView mEmptyText;
	private ViewGroup mDealersContainer;
	private ViewGroup mDealersFooter;
	private ViewGroup mPlacesContainer;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.fragment_dealers_search_result, container, false);
		mEmptyText = rootView.findViewById(R.id.empty_result_text_view);

		mPlacesContainer = rootView.findViewById(R.id.places_container);
		// Place rows and dealer rows use the same divider decoration.
		RecyclerView placesRecyclerView = rootView.findViewById(R.id.places_search_results);
		placesRecyclerView.addItemDecoration(new ListDividerDecoration(
				getContext(),
				R.drawable.divider_padding_none, R.dimen.list_item_divider_height));
		// Place clicks go to the presenter, which tracks them before it calls onPlaceItemClicked
		// below.
		mDealerSearchResultPlacesAdapter = new DealerSearchResultPlacesAdapter(item -> getPresenter().onPlaceItemClicked(item));
		placesRecyclerView.setAdapter(mDealerSearchResultPlacesAdapter);

		//init dealer list
		mDealersContainer = rootView.findViewById(R.id.dealers_container);
		// The title, list, button and footer are looked up inside mDealersContainer, so these
		// generic ids resolve to the dealer block's own views.
		TextView dealersTitle = mDealersContainer.findViewById(R.id.category_title);
		dealersTitle.setText(R.string.dealer_search_result_dealers_title);
		RecyclerView dealersRecyclerView = mDealersContainer.findViewById(R.id.category_recycler_view);
		dealersRecyclerView.addItemDecoration(new ListDividerDecoration(
				getContext(),
				R.drawable.divider_padding_none, R.dimen.list_item_divider_height));

		Button loadMoreButton = mDealersContainer.findViewById(R.id.button);
		loadMoreButton.setText(R.string.dealer_search_load_more_button_title);
		// Each press makes the presenter raise the requested dealer count by ten and run the
		// search again.
		loadMoreButton.setOnClickListener(view -> getPresenter().onLoadMoreButtonClicked());

		// showLoadMoreButton toggles this footer's visibility and leaves the button's own
		// visibility unchanged.
		mDealersFooter = mDealersContainer.findViewById(R.id.category_footer);
		// A dealer click makes the presenter fetch the full dealer record, save it and show a save
		// hint.
		mDealerSearchResultItemAdapter = new DealerSearchResultItemAdapter(false, item -> {
			getPresenter().onDealerSearchResultItemClicked(item);
		});
		dealersRecyclerView.setAdapter(mDealerSearchResultItemAdapter);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Both tracking calls run on every resume, not only when the screen is first shown.
		trackEvent("search", TrackingPair.of("search_term", "dealer_text"));
		trackScreen("create_order_select_dealer");
	}

	@Override
	public void finish() {
		// Closes the whole host activity, not just this fragment.
		getActivity().finish();
	}

	@Override
	public void hideEmptyMessage() {
		mEmptyText.setVisibility(View.GONE);
	}

	@Override
	public void onPlaceItemClicked(String placeName, String placeId) {
		DealerSearchActivity activity = (DealerSearchActivity) getActivity();
		if (activity != null) activity.onPlaceItemClicked(placeName, placeId);
	}

	@Override
	public DealerSearchResultPresenter providePresenter() {
		return new DealerSearchResultPresenter(
				App.component().getDealerByCountryFilter(),
				App.component().getDealerService(),
				App.component().getPlacesService(),
				Schedulers.io(),
				AndroidSchedulers.mainThread());
	}

	public void queryChanged(String query) {
		getPresenter().onQueryChanged(query);
	}

	@Override
	public void setDealerResult(List<DealerSearchResultItem> items) {
		// A null list and an empty list both hide the dealer block. For example, after a
		// two-character query the presenter sends null and the block disappears. The list is
		// handed to the adapter either way.
		mDealersContainer.setVisibility(items != null && !items.isEmpty() ? View.VISIBLE : View.GONE);
		mDealerSearchResultItemAdapter.swap(items);
	}

	@Override
	public void setPlacesResult(List<PlacesItem> items) {
		// Places follow the same rule: a query with no predictions gives an empty list and hides
		// the places block.
		mPlacesContainer.setVisibility(items != null && !items.isEmpty() ? View.VISIBLE : View.GONE);
		mDealerSearchResultPlacesAdapter.swap(items);
	}

	@Override
	public void showEmptyMessage(int resourceId) {
		// The text is set before the view becomes visible, so the message never appears with an
		// old string.
		mEmptyText.setText(resourceId);
		mEmptyText.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoadMoreButton(boolean show) {
		// The presenter passes true when the last response filled the requested count, for example
		// 10 dealers returned for a limit of 10.
		mDealersFooter.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
