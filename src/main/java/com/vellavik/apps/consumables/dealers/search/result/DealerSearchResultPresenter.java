/*
 * Runs two searches for the dealer search result screen and keeps the latest results of each. An
 * autocomplete session, subscribed on attach, emits place predictions, and only the first three
 * are kept. A dealer query runs on the io scheduler and is observed on the main thread; an HTTP
 * 404 response counts as an empty result. onQueryChanged starts both searches for queries longer
 * than two characters, and onLoadMoreButtonClicked repeats the dealer search with ten more
 * results. Each update goes through updateView, which sets the loading indicator, load-more
 * footer, both lists and the empty message together.
 */
package com.vellavik.apps.consumables.dealers.search.result;

import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.vellavik.apps.consumables.dealers.viewmodels.PlacesItem;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.models.DealerSearchResponse;
import com.vellavik.apps.frameworks.services.dealers.models.VellavikDealer;
import com.vellavik.apps.consumables.utils.location.AutocompleteSession;
import com.vellavik.apps.consumables.utils.location.PlacePrediction;
import com.vellavik.apps.consumables.utils.location.PlaceTypeFilter;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class DealerSearchResultPresenter extends TiBasePresenter<DealerSearchResultView> {

	/**
	 * Request code passed with the hint dialog that is shown after a dealer has been saved.
	 */
	public static final int HINT_DEALER_SAVED_REQUEST_CODE = 1001;
	/**
	 * The dealer limit starts at this value and grows by it on each load-more press: 10, 20, 30.
	 */
	private static final int RELOAD_STEP_SIZE = 10;
	/**
	 * The status that the dealer search error handler turns into an empty dealer list instead of
	 * an error message.
	 */
	private static final int RESPONSE_CODE_NOT_FOUND = 404;

	private final DealerFilterByCountryUseCase mDealerByCountryFilter;
	private final DealerService mDealerService;
	private final AutocompleteSession mAutocompleteSession;
	private final Scheduler mIoScheduler;
	private final Scheduler mMainThreadScheduler;

	/**
	 * Null means no search has run or the query was too short. An empty list means a search
	 * returned nothing. Only the empty-list case counts towards the empty message.
	 */
	private List<PlacesItem> mPlacesResults;
	private List<DealerSearchResultItem> mDealerResults;

	private String mSearchQuery;
	/**
	 * Holds the in-flight dealer search so that a new query or a load-more press can dispose it
	 * first. It is never handed to mRxHelper.
	 */
	private Disposable mVellavikDealerServiceDisposable;
	/**
	 * The requested dealer count. onQueryChanged does not reset it, so a raised limit carries over
	 * to later queries.
	 */
	private int mNumberOfResults;

	DealerSearchResultPresenter(DealerFilterByCountryUseCase dealerByCountryFilter,
								DealerService dealerService,
								PlacesService placesService,
								Scheduler ioScheduler,
								Scheduler mainThreadScheduler) {

		mDealerByCountryFilter = dealerByCountryFilter;
		mDealerService = dealerService;
		// One autocomplete session lasts as long as the presenter. Queries go in through newQuery
		// and results come out of getResults.
		mAutocompleteSession = placesService.createAutocompleteSession();
		mIoScheduler = ioScheduler;
		mMainThreadScheduler = mainThreadScheduler;
		mNumberOfResults = RELOAD_STEP_SIZE;
	}

	@Override
	protected void onAttachView(DealerSearchResultView v) {
		super.onAttachView(v);

		// init places adapter
		mRxHelper.manageViewDisposable(mAutocompleteSession.getResults()
				.map(this::parsePlacesSearchResult)
				.observeOn(mMainThreadScheduler)
				.subscribe(placesResult -> {
					mPlacesResults = placesResult;
					// Stores the places and then redraws both blocks together, so any dealer
					// results already shown stay visible.
					sendToView(this::updateView);
				}, throwable -> {
					Timber.e(throwable, "AutoComplete Call failed!");
					showErrorMessage(getViewOrThrow(), R.string.dealer_search_placesapi_search_error_message);
				}));

		// Redraws the kept results on the newly attached view.
		updateView(v);
	}

	/**
	 * Joins branch names with commas: [A, B, C] gives "A,B,C". Null branches give null, and an
	 * empty list gives an empty string.
	 */
	String getBranchesForTracking(VellavikDealer vellavikDealer) {

		List<String> branches = vellavikDealer.getBranches();
		if (branches == null) {
			return null;
		}

		String branchString = null;

		for (String branch : vellavikDealer.getBranches()) {
			// add comma between
			if (branchString != null) {
				branchString += "," + branch;
			} else {
				branchString = branch;
			}
		}

		return branchString == null ? "" : branchString;
	}

	void onDealerSearchResultItemClicked(DealerSearchResultItem dealerSearchResultItem) {
		getViewOrThrow().showLoadingIndicator(true);

		// The full dealer is looked up only in the clicked item's own country.
		List<String> countryFilter = Collections.singletonList(dealerSearchResultItem.getCountry());
		mRxHelper.manageViewDisposable(mDealerService.getDealerForId(dealerSearchResultItem.getAccountKey(), countryFilter)
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(vellavikDealer -> {
					// The dealer is saved before the tracking event and the hint. The hint is
					// shown through showErrorMessage with a title, a message and
					// HINT_DEALER_SAVED_REQUEST_CODE.
					mDealerService.createDealer(vellavikDealer);

					// tracking
					String branchesForTracking = getBranchesForTracking(vellavikDealer);
					getViewOrThrow().trackEvent( "add_dealer_favorites",
							TrackingPair.of("dealer_branches",branchesForTracking));

					getViewOrThrow().showLoadingIndicator(false);
					getViewOrThrow().dismissKeyboard();
					getViewOrThrow().showErrorMessage(R.string.dealer_search_result_save_hint_title,
							R.string.dealer_search_result_save_hint_message, HINT_DEALER_SAVED_REQUEST_CODE);
				}, throwable -> {
					// On failure, showErrorMessage also clears the loading indicator.
					Timber.d(throwable);
					showErrorMessage(getViewOrThrow(), R.string.dealer_search_result_save_error_message);
				}));
	}

	void onLoadMoreButtonClicked() {
		// The limit rises even when there is no query to rerun, so the next search starts with the
		// larger count.
		mNumberOfResults += RELOAD_STEP_SIZE;

		if (mSearchQuery == null || mSearchQuery.isEmpty()) return;
		getViewOrThrow().showLoadingIndicator(true);

		//unsubscribe
		unsubscribeVellavikSearchFoFreeText();

		// If no country is selected, the user's country code is added to the returned list, so the
		// search always gets at least one country.
		List<String> filteredCountries = mDealerByCountryFilter.getSelectedWithNeighborsCountryList();
		if (filteredCountries.isEmpty()) {
			filteredCountries.add(mDealerByCountryFilter.getUserCountryCode());
		}

		mVellavikDealerServiceDisposable = createVellavikSearchForFreeTextCallDisposable(filteredCountries);
	}

	void onPlaceItemClicked(PlacesItem item) {
		// tracking
		getViewOrThrow().trackEvent("search", TrackingPair.of("search_term", "dealer_text_location"));
		getViewOrThrow().onPlaceItemClicked(item.getName(), item.getId());
	}

	void onQueryChanged(String query) {
		mSearchQuery = query;
		unsubscribeVellavikSearchFoFreeText();

		// do not query when query is null or too short
		if (query == null || query.length() <= 2) {
			mDealerResults = null;
			mPlacesResults = null;
			updateView(getViewOrThrow());

			return;
		}
		getViewOrThrow().showLoadingIndicator(true);

		List<String> filteredCountries = mDealerByCountryFilter.getSelectedWithNeighborsCountryList();
		if (filteredCountries.isEmpty()) {
			filteredCountries.add(mDealerByCountryFilter.getUserCountryCode());
		}

		// Places are searched only in the first country of the list, while dealers are searched in
		// all of them.
		mAutocompleteSession.newQuery(query, filteredCountries.get(0), PlaceTypeFilter.CITIES);
		// The previous request was disposed above, so only the latest response updates the view.
		mVellavikDealerServiceDisposable = createVellavikSearchForFreeTextCallDisposable(filteredCountries);
	}

	private Disposable createVellavikSearchForFreeTextCallDisposable(List<String> filteredCountries) {
		return mDealerService.getDealersForQuery(mSearchQuery, filteredCountries, mNumberOfResults)
				.subscribeOn(mIoScheduler)
				.observeOn(mMainThreadScheduler)
				.subscribe(resultItems -> sendToView(view -> parseDealerSearchResult(resultItems, view)), throwable -> {

					// workaround for 404 not found, API returns status 404 when response is empty
					if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != RESPONSE_CODE_NOT_FOUND) {
						// normal error
						Timber.d(throwable);
						sendToView(view -> showErrorMessage(view,
								R.string.dealer_search_vellavik_dealer_search_error_message));
					} else {
						// 404 not found
						sendToView(view -> parseDealerSearchResult(Collections.emptyList(), view));
					}
				});
	}

	/**
	 * True when the last response filled the limit: with a limit of 20, 20 dealers show the
	 * load-more footer and 17 do not.
	 */
	private boolean isNextPageAvailable() {
		return mDealerResults != null && mDealerResults.size() >= mNumberOfResults;
	}

	private void parseDealerSearchResult(List<DealerSearchResponse.DealerSearchResult> resultItems,
										 DealerSearchResultView view) {
		// A new list replaces the old results rather than being appended to them, because each
		// load-more press fetches the whole larger page again.
		mDealerResults = new ArrayList<>();
		for (DealerSearchResponse.DealerSearchResult resultItem : resultItems) {
			mDealerResults.add(new DealerSearchResultItem(resultItem, null));
		}
		updateView(view);
	}

	private List<PlacesItem> parsePlacesSearchResult(List<PlacePrediction> result) {
		// At most three predictions become places: five predictions give three items, and two give
		// two.
		int length = Math.min(3, result.size());
		List<PlacesItem> places = new ArrayList<>(length);
		for (int i = 0; i < length; i++) {
			PlacePrediction placePrediction = result.get(i);
			PlacesItem item = new PlacesItem(placePrediction.getFullText(), placePrediction.getId());
			places.add(item);
		}
		return places;
	}

	private void showErrorMessage(DealerSearchResultView view, int messageResourceId) {
		view.showLoadingIndicator(false);
		view.showErrorMessage(R.string.generic_error_title, messageResourceId);
	}

	private void unsubscribeVellavikSearchFoFreeText() {
		// A disposed search never delivers its result to the view. The null check lets this run
		// before any search has started.
		if (mVellavikDealerServiceDisposable != null && !mVellavikDealerServiceDisposable.isDisposed()) {
			mVellavikDealerServiceDisposable.dispose();
			mVellavikDealerServiceDisposable = null;
		}
	}

	private void updateEmptyMessage(boolean isEmpty) {
		DealerSearchResultView view = getViewOrThrow();
		if (isEmpty) {
			view.showEmptyMessage(R.string.dealer_search_result_empty_message);
		} else {
			view.hideEmptyMessage();
		}
	}

	private void updateView(DealerSearchResultView view) {
		// Each successful dealer or places result ends here, so the loading indicator is cleared
		// as part of the redraw.
		view.showLoadingIndicator(false);
		view.showLoadMoreButton(isNextPageAvailable());
		view.setDealerResult(mDealerResults);
		view.setPlacesResult(mPlacesResults);

		// The empty message shows only when both searches have returned and both are empty. If
		// either list is null, because no search has run or the query was short, the message stays
		// hidden.
		boolean isEmpty = mPlacesResults != null && mPlacesResults.isEmpty() && mDealerResults != null && mDealerResults.isEmpty();
		updateEmptyMessage(isEmpty);
	}
}
