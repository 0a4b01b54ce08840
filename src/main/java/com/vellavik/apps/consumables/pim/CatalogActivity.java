package com.vellavik.apps.consumables.pim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.applicationcategory.ApplicationCategoryActivity;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The catalog opened from the dashboard and the shopping list: its application categories, each
 * leading to its machines.
 */
public class CatalogActivity extends ObserveAuthStateActivity<CatalogPresenter, CatalogView> implements CatalogView {

	private static final String BUNDLE_KEY_TITLE = "bundle:key:title";

	private CategoryCardAdapter<ApplicationCategory> mAdapter;

	public static Intent newInstance(Context context, @StringRes int titleResId) {
		Intent intent = new Intent(context, CatalogActivity.class);
		intent.putExtra(BUNDLE_KEY_TITLE, titleResId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pim_catalog);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mAdapter = new CategoryCardAdapter<>(GlideApp.with(this), new CatalogFragment.ApplicationCategoryCard(),
				category -> getPresenter().onApplicationCategoryClicked(category));
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		trackScreen("catalog");
	}

	@Override
	public void openApplicationCategory(ApplicationCategory category) {
		startActivity(ApplicationCategoryActivity.newInstance(this, category));
	}

	@Override
	public void setItems(List<ApplicationCategory> data) {
		mAdapter.swap(data);
	}

	@Override
	public CatalogPresenter providePresenter() {
		AppComponent component = App.component();
		return new CatalogPresenter(getIntent().getIntExtra(BUNDLE_KEY_TITLE, R.string.pim_catalog_title),
				component.getPimService(), component.getAuthStateService(), Schedulers.io(),
				AndroidSchedulers.mainThread());
	}
}
