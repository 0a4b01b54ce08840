/*
 * Defines what the presenter may ask of the catalog search screen: swapping tagged fragments,
 * configuring or hiding the search item, passing debounced queries to the results, starting other
 * screens, and finishing.
 */
package com.vellavik.apps.consumables.pim;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.pim.searchresult.SearchResultPresenter;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;

import java.util.ArrayList;

public interface CatalogSearchView extends ObserveAuthStateView {

	void finish();

	void hideSearchView();

	void openChooseFolderActivity(ArrayList<ProductModel> checkedItems);

	/**
	 * tag selects the fragment that should receive the query; the activity passes it only if that
	 * fragment is visible.
	 */
	void queryChanged(String tag, String query);

	void setupExpandedSearchView(int hintResId, String searchQuery);

	/**
	 * A null query leaves the search view collapsed.
	 */
	void setupSearchView(int hintResId, String searchQuery);

	void showApplicationCategory(String tag, ApplicationCategory category);

	void showCatalog(String tag, int titlePimCatalog);

	void showProductModel(@NonNull String url);

	void showSearchResults(String tag, SearchResultPresenter.SEARCHTYPE type);

	/**
	 * The presenter always passes opposite values for the two flags.
	 */
	void showSupplyCategory(String tag, SupplyCategory supplyCategory, boolean useAddAction, boolean useChapterLink);

	void showSupplyCategory(String tag, MachineChapter machineChapter, boolean useAddAction, boolean useChapterLink);

	void showSupplyCategory(@NonNull MachineChapter machineChapter);

	void showSupplyCategory(@NonNull ProductModel model);
}
