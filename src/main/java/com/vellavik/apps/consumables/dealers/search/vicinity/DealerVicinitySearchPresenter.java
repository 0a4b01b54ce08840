/*
 * Finds dealers around a place for DealerVicinitySearchActivity. A place id is resolved to an
 * Address through the places service; otherwise the device's current address is used once the view
 * reports that the location permission was granted. The address name and the search countries go
 * to the dealer service, and the results become items carrying their distance to the address. The
 * items are sorted, cached and sent to the view, which receives them again whenever it attaches.
 * Work runs on the io scheduler and results are delivered on the main-thread scheduler. Tapping a
 * result loads the full dealer, stores it and shows the saved hint.
 */
package com.vellavik.apps.consumables.dealers.search.vicinity;

import com.google.android.gms.maps.model.LatLng;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.TiBasePresenter;
import com.vellavik.apps.consumables.dealers.search.result.DealerSearchResultPresenter;
import com.vellavik.apps.consumables.dealers.viewmodels.DealerSearchResultItem;
import com.vellavik.apps.consumables.tracking.TrackingPair;
import com.vellavik.apps.consumables.utils.LocationParser;
import com.vellavik.apps.consumables.utils.location.Address;
import com.vellavik.apps.consumables.utils.location.PlacesService;
import com.vellavik.apps.frameworks.services.DealerFilterByCountryUseCase;
import com.vellavik.apps.frameworks.services.dealers.DealerService;
import com.vellavik.apps.frameworks.services.dealers.models.DealerSearchResponse;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Finds the dealers around a place (a picked place, or the device's location): the dealers of the
 * place's town in the search countries, nearest first. A tapped dealer is kept as one of the
 * user's dealers, as in the text search.
 */
class DealerVicinitySearchPresenter extends TiBasePresenter<DealerVicinitySearchView> {

    /**
     * The maximum number of dealers requested in one search.
     */
    private static final int NUMBER_OF_RESULTS = 20;
    /**
     * The dealer API answers with this code when nothing matches, and findDealers turns it into an
     * empty list.
     */
    private static final int RESPONSE_CODE_NOT_FOUND = 404;

    private final DealerFilterByCountryUseCase mDealerByCountryFilter;
    private final DealerService mDealerService;
    private final PlacesService mPlacesService;
    private final String mPlaceId;
    private final Scheduler mIoScheduler;
    private final Scheduler mMainThreadScheduler;

    /**
     * Stays null until a search succeeds. After that, onAttachView resends the cached items, so a
     * recreated view shows them without searching again.
     */
    private List<DealerSearchResultItem> mDealerResults;

    /**
     * Without a place id the device's location is the place.
     */
    DealerVicinitySearchPresenter(DealerFilterByCountryUseCase dealerByCountryFilter,
                                  DealerService dealerService,
                                  PlacesService placesService,
                                  String placeId,
                                  Scheduler ioScheduler,
                                  Scheduler mainThreadScheduler) {
        mDealerByCountryFilter = dealerByCountryFilter;
        mDealerService = dealerService;
        mPlacesService = placesService;
        mPlaceId = placeId;
        mIoScheduler = ioScheduler;
        mMainThreadScheduler = mainThreadScheduler;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With a place id the search starts at once. Without one, the search waits for
        // onLocationPermissionResult.
        if (mPlaceId != null) search();
        else sendToView(DealerVicinitySearchView::requestLocationPermission);
    }

    @Override
    protected void onAttachView(DealerVicinitySearchView view) {
        super.onAttachView(view);
        if (mDealerResults != null) view.setDealerResult(mDealerResults);
    }

    void onLocationPermissionResult(boolean granted) {
        // After a denial no search runs, mDealerResults stays null, and only the error is shown.
        if (granted) search();
        else getViewOrThrow().showErrorMessage(R.string.generic_error_title, R.string.dealer_vicinity_no_location_message);
    }

    void onDealerSearchResultItemClicked(DealerSearchResultItem item) {
        getViewOrThrow().showLoadingIndicator(true);
        // Loads the full dealer by its account key, limited to the result's own country.
        mRxHelper.manageViewDisposable(mDealerService.getDealerForId(item.getAccountKey(), Collections.singletonList(item.getCountry()))
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(vellavikDealer -> {
                    // The dealer is stored before the hint is shown, so dismissing the hint closes
                    // the screen only after the save has been issued.
                    mDealerService.createDealer(vellavikDealer);
                    getViewOrThrow().trackEvent("add_dealer_favorites", TrackingPair.of("dealer_branches",
                            vellavikDealer.getBranches() != null ? android.text.TextUtils.join(",", vellavikDealer.getBranches()) : null));
                    getViewOrThrow().showLoadingIndicator(false);
                    // The hint carries HINT_DEALER_SAVED_REQUEST_CODE; clicking it makes the
                    // activity finish with RESULT_OK.
                    getViewOrThrow().showErrorMessage(R.string.dealer_search_result_save_hint_title,
                            R.string.dealer_search_result_save_hint_message,
                            DealerSearchResultPresenter.HINT_DEALER_SAVED_REQUEST_CODE);
                }, throwable -> {
                    Timber.d(throwable);
                    // showError hides the loading indicator that was switched on before the
                    // request.
                    showError(R.string.dealer_search_result_save_error_message);
                }));
    }

    private void search() {
        sendToView(view -> view.showLoadingIndicator(true));
        Single<Address> place = mPlaceId != null
                ? mPlacesService.getAddress(mPlaceId)
                : mPlacesService.getCurrentAddress().map(addresses -> addresses.get(0));
        mRxHelper.manageDisposable(place
                .flatMap(address -> findDealers(address).map(results -> toItems(address, results)))
                .subscribeOn(mIoScheduler)
                .observeOn(mMainThreadScheduler)
                .subscribe(items -> {
                    // Results are cached before being sent, so a view that attaches later still
                    // receives them.
                    mDealerResults = items;
                    sendToView(view -> {
                        view.showLoadingIndicator(false);
                        view.setDealerResult(items);
                        // The empty message comes after setDealerResult, because setDealerResult
                        // hides the empty text.
                        if (items.isEmpty()) view.showEmptyMessage(R.string.dealer_search_result_empty_message);
                    });
                }, throwable -> {
                    Timber.d(throwable);
                    showError(R.string.dealer_search_vellavik_dealer_search_error_message);
                }));
    }

    /**
     * The dealers of the place's town; the API answers 404 when there are none.
     */
    private Single<List<DealerSearchResponse.DealerSearchResult>> findDealers(Address address) {
        // The filter's list is copied, so adding the fallback country does not change it. With no
        // selected countries and an address whose country code is "AT", the search uses ["AT"].
        List<String> countries = new ArrayList<>(mDealerByCountryFilter.getSelectedWithNeighborsCountryList());
        if (countries.isEmpty()) countries.add(address.getCountryCode());
        return mDealerService.getDealersForQuery(address.getName(), countries, NUMBER_OF_RESULTS)
                .onErrorResumeNext(throwable -> throwable instanceof HttpException
                        && ((HttpException) throwable).code() == RESPONSE_CODE_NOT_FOUND
                        ? Single.just(Collections.emptyList())
                        : Single.error(throwable));
    }

    private static List<DealerSearchResultItem> toItems(Address address, List<DealerSearchResponse.DealerSearchResult> results) {
        List<DealerSearchResultItem> items = new ArrayList<>();
        for (DealerSearchResponse.DealerSearchResult result : results) {
            // Each result's location is parsed into a latitude and longitude, so the distance can
            // be measured from the address.
            LatLng location = new LatLng(LocationParser.getLatitude(result.getLocation()),
                    LocationParser.getLongitude(result.getLocation()));
            items.add(new DealerSearchResultItem(result, address.distanceTo(location)));
        }
        // Sorted by DealerSearchResultItem's natural order before the items reach the view and the
        // cache.
        Collections.sort(items);
        return items;
    }

    private void showError(int messageResourceId) {
        // Both failure paths use this method, so the loading indicator is always hidden before the
        // error is shown under the generic title.
        sendToView(view -> {
            view.showLoadingIndicator(false);
            view.showErrorMessage(R.string.generic_error_title, messageResourceId);
        });
    }
}
