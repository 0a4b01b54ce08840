/*
 * Decides the screen flow of catalog search from a CATALOGTYPE given at construction. On create it
 * shows either supply-model search results or the catalog, and once the menu exists it configures,
 * expands or hides the search view. Text changes are debounced for 500 ms before they reach the
 * results fragment and analytics. Selections become navigation, a saved machine via
 * MyMachinesService, or a finish. sendToView is used for lifecycle callbacks and getViewOrThrow
 * for user actions, which arrive while a view is attached.
 */
package com.vellavik.apps.consumables.pim;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStatePresenter;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.pim.searchresult.SearchResultPresenter;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.tracking.TrackingPair;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CatalogSearchPresenter extends ObserveAuthStatePresenter<CatalogSearchView> {

	/**
	 * Fragment tags passed to the view. TAG_SEARCH_RESULT is also the tag queryChanged uses to
	 * find the results fragment.
	 */
	static final String TAG_APPLICATION_CATEGORY = "APPLICATION_CATEGORY";
	static final String TAG_PIM_CATALOG = "PIM_CATALOG";
	static final String TAG_SEARCH_RESULT = "SEARCH_RESULT";
	static final String TAG_SUPPLYMODEL_CATEGORY = "SUPPLYMODEL_CATEGORY";
	private static final int DEBOUNCE_SEARCH_MS = 500;

	/**
	 * Receives every text change; onAttachView subscribes the debounced pipeline.
	 */
	private final PublishSubject<SearchQuery> mSearchDebounceSubject = PublishSubject.create();

	private final CATALOGTYPE mCatalogType;
	private final MyMachinesService mMyMachinesService;
	private final AnalyticsTracker mAnalyticsTracker;

	/**
	 * The last debounced query, handed to the setup methods so a rebuilt menu restores it. It is
	 * cleared when the search view is dismissed in the non-SEARCH types.
	 */
	private String mSearchQuery;

	public CatalogSearchPresenter(
			int catalogType,
			MyMachinesService myMachinesService,
			AuthStateService authStateService,
			AnalyticsTracker analyticsTracker,
			Scheduler ioScheduler,
			Scheduler mainScheduler) {
		super(authStateService, ioScheduler, mainScheduler);
		// An out-of-range ordinal throws ArrayIndexOutOfBoundsException here.
		this.mCatalogType = CATALOGTYPE.values()[catalogType];
		this.mMyMachinesService = myMachinesService;
		this.mAnalyticsTracker = analyticsTracker;
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		sendToView(view -> {
				if (mCatalogType == CATALOGTYPE.SEARCH) {
					view.showSearchResults(TAG_SEARCH_RESULT, SearchResultPresenter.SEARCHTYPE.SUPPLYMODEL);
				} else {
					showCatalog(view);
				}
		});
	}

	public void onOptionsMenuCreated() {
		sendToView(view -> {
			// No default case: each of the three constants has its own branch.
			switch (mCatalogType) {
				case SEARCH:
					view.setupExpandedSearchView(R.string.search_hint_supplymodels, mSearchQuery);
					break;
				case ADD_MACHINE:
					view.setupSearchView(R.string.search_hint_machines, mSearchQuery);
					break;
				case ADD_SUPPLYMODELS:
					view.hideSearchView();
					break;
			}
		});
	}

	@Override
	protected void onAttachView(@NonNull CatalogSearchView view) {
		super.onAttachView(view);
		// debounce emits a query only after 500 ms without newer text. For example, "pu" followed
		// by "pump" within 500 ms delivers only "pump". The pipeline subscribes again on each
		// attach and is handed to mRxHelper as a view disposable.
		mRxHelper.manageViewDisposable(mSearchDebounceSubject
				.debounce(DEBOUNCE_SEARCH_MS, TimeUnit.MILLISECONDS, mIoScheduler)
				.subscribe(searchQuery -> {
					final String query = searchQuery.getQuery();
					mSearchQuery = query;
					sendToView(searchView -> searchView.queryChanged(TAG_SEARCH_RESULT, query));
					mAnalyticsTracker.trackEvent(
							"search",
							TrackingPair.of("search_query", query));
				})
		);
	}

	void addToMyProducts(ArrayList<ProductModel> checkedItems) {
		// Finishing right after starting the chooser means Back from it does not return here.
		getViewOrThrow().openChooseFolderActivity(checkedItems);
		getViewOrThrow().finish();
	}

	/**
	 * In SEARCH a machine opens its supply category and a supply model opens its page, then the
	 * selection is tracked. In ADD_MACHINE the item is saved as a machine. ADD_SUPPLYMODELS does
	 * nothing but finish, and every path finishes.
	 */
	void handleSearchResult(@NonNull SearchResultItem item) {
		final String machineNumber = item.getSalesProductNumber();

		if (mCatalogType == CATALOGTYPE.SEARCH) {

			if (item.getType() == SearchResultItem.ITEMTYPE.MACHINE) {

				// A null sales product number becomes "" for the ProductModel. The raw value,
				// possibly null, is still what gets tracked as item_id.
				ProductModel machine = new ProductModel(
						item.getProductName(),
						item.getProductTypeName(),
						machineNumber != null ? machineNumber : "",
						item.getUrl(),
						item.getImageUrl(),
						true
				);
				getViewOrThrow().showSupplyCategory(machine);

			} else if (item.getType() == SearchResultItem.ITEMTYPE.SUPPLYMODEL) {

				getViewOrThrow().showProductModel(item.getUrl());
			}

			// Any type other than MACHINE is tracked as supply_model.
			TrackingPair<String> contentType = TrackingPair.of("content_type",
					item.getType() == SearchResultItem.ITEMTYPE.MACHINE ?
							"machine_model" : "supply_model");

			getViewOrThrow().trackEvent(
					"select_content",
					contentType,
					TrackingPair.of("item_id", machineNumber));

		} else if (mCatalogType == CATALOGTYPE.ADD_MACHINE) {
			MachineFB machine = new MachineFB();
			machine.setProductName(item.getProductName());
			machine.setProductTypeName(item.getProductTypeName());
			machine.setImageUrl(item.getImageUrl());
			machine.setSalesProductNumber(machineNumber);
			machine.setMachineChapterLink(item.getUrl());
			mMyMachinesService.addMachine(machine);
		}

		getViewOrThrow().finish();
	}

	void onQueryChanged(String newText) {
		mSearchDebounceSubject.onNext(new SearchQuery(newText));
	}

	boolean onSearchViewDismissed() {
		// Returning false keeps the search view expanded while the activity finishes. Returning
		// true lets it collapse over the reshown catalog.
		if (mCatalogType == CATALOGTYPE.SEARCH) {
			getViewOrThrow().finish();
			return false;
		} else {
			mSearchQuery = null;
			showCatalog(getViewOrThrow());
			return true;
		}
	}

	void onSearchViewOpen() {
		// No case for ADD_SUPPLYMODELS, whose search view onOptionsMenuCreated hides.
		switch (mCatalogType) {
			case ADD_MACHINE:
				getViewOrThrow().showSearchResults(
						TAG_SEARCH_RESULT, SearchResultPresenter.SEARCHTYPE.MACHINE);
				break;
			case SEARCH:
				getViewOrThrow().showSearchResults(
						TAG_SEARCH_RESULT, SearchResultPresenter.SEARCHTYPE.SUPPLYMODEL);
				break;
		}
	}

	void openApplicationCategory(@NonNull ApplicationCategory category) {
		getViewOrThrow().showApplicationCategory(TAG_APPLICATION_CATEGORY, category);
	}

	void openSupplyCategory(@NonNull SupplyCategory supplyCategory) {
		// Adding mode gives the fragment an add action and no chapter link; browsing gives the
		// reverse.
		boolean isAddingMode = mCatalogType == CATALOGTYPE.ADD_SUPPLYMODELS;
		getViewOrThrow().showSupplyCategory(
				TAG_SUPPLYMODEL_CATEGORY, supplyCategory, isAddingMode, !isAddingMode);
	}

	void openSupplyCategory(@NonNull MachineChapter machineChapter) {

		if (mCatalogType == CATALOGTYPE.ADD_MACHINE) {
			// The chapter is saved directly as a machine with only title, image and link, and no
			// sales number or type name.
			MachineFB machine = new MachineFB();
			machine.setProductName(machineChapter.getTitle());
			machine.setImageUrl(machineChapter.getImageUrl());
			machine.setMachineChapterLink(machineChapter.getUrl());
			mMyMachinesService.addMachine(machine);
			getViewOrThrow().finish();
		} else {
			boolean isAddingMode = mCatalogType == CATALOGTYPE.ADD_SUPPLYMODELS;
			getViewOrThrow().showSupplyCategory(
					TAG_SUPPLYMODEL_CATEGORY, machineChapter, isAddingMode, !isAddingMode);
		}
	}

	void openSupplyModel(@NonNull String url) {
		getViewOrThrow().showProductModel(url);
	}

	private void showCatalog(CatalogSearchView view) {
		// SEARCH never reaches here, because both callers branch it away first.
		if (mCatalogType == CATALOGTYPE.ADD_SUPPLYMODELS) {
			view.showCatalog(TAG_PIM_CATALOG, R.string.search_title_supplymodels);
		} else if (mCatalogType == CATALOGTYPE.ADD_MACHINE) {
			view.showCatalog(TAG_PIM_CATALOG, R.string.search_title_machines);
		}
	}

	/**
	 * Passed through the intent by ordinal, so declaration order is part of the contract.
	 */
	public enum CATALOGTYPE {
		ADD_SUPPLYMODELS,
		ADD_MACHINE,
		SEARCH
	}
}
