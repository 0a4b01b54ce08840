/*
 * Hosts catalog browsing and search in one screen whose behaviour is set by the catalog type
 * passed in the launch intent. Fragment clicks and search view events are forwarded to the
 * presenter. The presenter calls back through CatalogSearchView to swap fragments in
 * fragment_container, configure the toolbar search item, start other activities or finish. The
 * search MenuItem exists only after the options menu is inflated, so every presenter call that
 * touches it goes through mSearchMenuItem. That holder is filled in onCreateOptionsMenu and
 * cleared in invalidateOptionsMenu.
 */
package com.vellavik.apps.consumables.pim;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.myproducts.choosefolder.ChooseFolderActivity;
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryFragment;
import com.vellavik.apps.consumables.pim.productmodel.ProductModelActivity;
import com.vellavik.apps.consumables.pim.searchresult.SearchResultFragment;
import com.vellavik.apps.consumables.pim.searchresult.SearchResultPresenter;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryFragment;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel;
import com.vellavik.apps.consumables.pim.viewmodels.SearchResultItem;
import com.vellavik.apps.consumables.pim.viewmodels.SupplyCategory;
import com.vellavik.apps.frameworks.services.authentication.AuthStateService;
import com.vellavik.apps.frameworks.services.mymachines.MyMachinesService;
import com.vellavik.apps.consumables.tracking.AnalyticsTracker;
import com.vellavik.apps.consumables.utils.DeferringItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CatalogSearchActivity extends ObserveAuthStateActivity<CatalogSearchPresenter, CatalogSearchView>
		implements CatalogSearchView, SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

	/**
	 * Shared by newInstance, which writes the type's ordinal, and providePresenter, which reads it
	 * back.
	 */
	private static final String BUNDLE_KEY_SEARCHTYPE = "bundle:key:searchtype";

	private Toolbar mToolbar;

	/**
	 * Holds the current search MenuItem for hideSearchView, setupSearchView and
	 * setupExpandedSearchView; it is replaced whenever the menu is rebuilt.
	 */
	private final DeferringItem<MenuItem> mSearchMenuItem = new DeferringItem<>();

	/**
	 * The type travels as its ordinal, and the presenter turns it back with CATALOGTYPE.values().
	 * Reordering the enum constants therefore changes what an existing intent means.
	 */
	public static Intent newInstance(@NonNull Context context, @NonNull CatalogSearchPresenter.CATALOGTYPE type) {
		Bundle b = new Bundle();
		b.putInt(BUNDLE_KEY_SEARCHTYPE, type.ordinal());
		Intent i = new Intent(context, CatalogSearchActivity.class);
		i.putExtras(b);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pim_catalog_search);

		mToolbar = findViewById(R.id.toolbar);
		mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setUpAsBack(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from an activity started here records the screen
		// again.
		trackScreen("search_results_consumables");
	}

	/**
	 * The presenter opens the folder chooser with these items and then finishes this activity.
	 */
	public void addToMyProducts(ArrayList<ProductModel> checkedItems) {
		getPresenter().addToMyProducts(checkedItems);
	}

	public void handleSearchResult(@NonNull SearchResultItem item) {
		getPresenter().handleSearchResult(item);
	}

	@Override
	public void hideSearchView() {
		mSearchMenuItem.performOrDefer(item -> item.setVisible(false));
	}

	/**
	 * Drops the old MenuItem before the menu is rebuilt, so search view calls in between do not
	 * touch an item from the discarded menu; onCreateOptionsMenu stores the new one.
	 */
	@Override
	public void invalidateOptionsMenu() {
		mSearchMenuItem.reset();
		super.invalidateOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		final MenuItem item = menu.findItem(R.id.action_search);
		final Drawable drawable = DrawableCompat.wrap(item.getIcon());
		// Wraps the icon and tints it white so it shows against the toolbar.
		DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white));
		item.setIcon(drawable);
		final SearchView searchView = (SearchView) item.getActionView();
		// Integer.MAX_VALUE removes the SearchView's default width cap, so the expanded field
		// spans the toolbar.
		searchView.setMaxWidth(Integer.MAX_VALUE);
		// Stored before onOptionsMenuCreated so the setup calls the presenter makes next find the
		// item.
		mSearchMenuItem.set(menu.findItem(R.id.action_search));
		getPresenter().onOptionsMenuCreated();
		return true;
	}

	/**
	 * Detaches the query listener so no more text changes reach the presenter while it swaps the
	 * fragment. The presenter's return value decides whether the collapse happens: SEARCH finishes
	 * the activity and returns false, and the other types show the catalog and return true.
	 */
	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		((SearchView) item.getActionView()).setOnQueryTextListener(null);
		return getPresenter().onSearchViewDismissed();
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		// Returning true lets the expansion proceed after the presenter has put the search results
		// fragment in place.
		getPresenter().onSearchViewOpen();
		// the query listener is registered only after the search results are shown
		((SearchView) item.getActionView()).setOnQueryTextListener(this);
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		getPresenter().onQueryChanged(newText);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		getPresenter().onQueryChanged(query);
		return false;
	}

	public void openApplicationCategory(@NonNull ApplicationCategory category) {
		getPresenter().openApplicationCategory(category);
	}

	@Override
	public void openChooseFolderActivity(ArrayList<ProductModel> selectedItems) {
		Intent intent = ChooseFolderActivity.newInstance(this, selectedItems);
		startActivity(intent);
	}

	public void openSupplyCategory(@NonNull SupplyCategory category) {
		getPresenter().openSupplyCategory(category);
	}

	public void openSupplyCategory(@NonNull MachineChapter chapter) {
		getPresenter().openSupplyCategory(chapter);
	}

	public void openSupplyModel(@NonNull String url){
		getPresenter().openSupplyModel(url);
	}

	@Override
	public CatalogSearchPresenter providePresenter() {
		AppComponent appComponent = App.component();
		MyMachinesService service = appComponent.getMyMachinesService();
		AuthStateService authStateService = appComponent.getAuthStateService();
		AnalyticsTracker analyticsTracker = appComponent.getAnalyticsTracker();

		// A missing extra gives 0, which maps to the first constant, ADD_SUPPLYMODELS.
		int catalogType = getIntent().getIntExtra(BUNDLE_KEY_SEARCHTYPE, 0);

		// Background work is given Schedulers.io(), and results come back on the Android main
		// thread.
		return new CatalogSearchPresenter(
				catalogType,
				service,
				authStateService,
				analyticsTracker,
				Schedulers.io(),
				AndroidSchedulers.mainThread()
		);
	}

	@Override
	public void queryChanged(String tag, String query) {
		// The presenter always passes TAG_SEARCH_RESULT, so the fragment under that tag is cast to
		// SearchResultFragment. A query that arrives while another fragment is showing, or before
		// the results fragment exists, is dropped.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null && fragment.isVisible()) {
			((SearchResultFragment) fragment).queryChanged(query);
		}
	}

	@Override
	public void setupExpandedSearchView(int hintResId, String searchQuery) {
		// The listeners are attached only after expandActionView and setQuery. The programmatic
		// expand therefore does not call onMenuItemActionExpand, and restoring the old query does
		// not feed back into onQueryTextChange.
		mSearchMenuItem.performOrDefer(item -> {
			SearchView searchView = (SearchView) item.getActionView();
			searchView.setQueryHint(getString(hintResId));
			searchView.setIconified(false);
			item.expandActionView();
			searchView.setQuery(searchQuery, false);
			searchView.setOnQueryTextListener(this);
			item.setOnActionExpandListener(this);
		});
	}

	@Override
	public void setupSearchView(int hintResId, String searchQueryIfNotNull) {
		// A null query leaves the search view collapsed with only the expand listener attached.
		// The query listener is then attached in onMenuItemActionExpand when the user opens it. A
		// non-null query reopens it expanded with the text restored.
		mSearchMenuItem.performOrDefer(item -> {
			SearchView searchView = (SearchView) item.getActionView();
			searchView.setQueryHint(getString(hintResId));
			if (searchQueryIfNotNull != null) {
				searchView.setIconified(false);
				item.expandActionView();
				searchView.setQuery(searchQueryIfNotNull, false);
				searchView.setOnQueryTextListener(this);
			}
			item.setOnActionExpandListener(this);
		});
	}

	@Override
	public void showApplicationCategory(String tag, ApplicationCategory category) {
		Fragment fragment = ApplicationCategoryFragment.newInstance(category);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Added to the back stack, so Back returns to the fragment that was showing before.
		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	@Override
	public void showCatalog(String tag, int titlePimCatalog) {
		// Synchronously pops the newest back-stack entry, such as an open category. The catalog
		// then replaces the container without a back-stack entry, so it becomes the base screen.
		getSupportFragmentManager().popBackStackImmediate();
		Fragment fragment = CatalogFragment.newInstance(titlePimCatalog);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.commit();
	}

	@Override
	public void showProductModel(@NonNull String url) {
		startActivity(ProductModelActivity.Companion.newInstance(this, url));
	}

	@Override
	public void showSearchResults(String tag, SearchResultPresenter.SEARCHTYPE type) {
		// Same pattern as showCatalog: pop one entry, then replace without a back-stack entry, so
		// switching between catalog and results never stacks up.
		getSupportFragmentManager().popBackStackImmediate();
		Fragment fragment = SearchResultFragment.newInstance(type);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.commit();
	}

	@Override
	public void showSupplyCategory(String tag, SupplyCategory supplyCategory, boolean useAddAction, boolean useChapterLink) {
		// useAddAction and useChapterLink come from the presenter and are always opposite values.
		Fragment fragment = SupplyCategoryFragment.newInstance(supplyCategory, useAddAction, useChapterLink);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	@Override
	public void showSupplyCategory(String tag, MachineChapter machineChapter, boolean useAddAction, boolean useChapterLink) {
		Fragment fragment = SupplyCategoryFragment.newInstance(machineChapter, useAddAction, useChapterLink);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, fragment, tag);
		transaction.addToBackStack(tag);
		transaction.commit();
	}

	@Override
	public void showSupplyCategory(@NonNull MachineChapter machineChapter) {
		// Opens a separate activity instead of a fragment, so this screen stays underneath.
		startActivity(SupplyCategoryActivity.newInstance(this, machineChapter));
	}

	@Override
	public void showSupplyCategory(@NonNull ProductModel model) {
		startActivity(SupplyCategoryActivity.newInstance(this, model));
	}
}
