/*
 * Lists the machine chapters of one application category using the same
 * ApplicationCategoryPresenter as ApplicationCategoryFragment. The category arrives as a
 * parcelable intent extra. The presenter loads the chapters and pushes them in through setItems. A
 * tapped chapter comes back through openMachineChapter, which starts SupplyCategoryActivity. The
 * view's setTitle is met by the activity's own setTitle(CharSequence), so the category title
 * appears on the toolbar.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.ObserveAuthStateActivity;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.CategoryCardAdapter;
import com.vellavik.apps.consumables.pim.supplycategory.SupplyCategoryActivity;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The machines of one application category, opened from the catalog (CatalogActivity); a machine
 * opens its accessories.
 */
public class ApplicationCategoryActivity extends ObserveAuthStateActivity<ApplicationCategoryPresenter, ApplicationCategoryView>
		implements ApplicationCategoryView {

	private static final String BUNDLE_KEY_CATEGORY = "bundle:key:category";

	private CategoryCardAdapter<MachineChapter> mAdapter;

	/**
	 * Builds the intent this screen needs. Without the extra, providePresenter passes a null
	 * category to the presenter, which dereferences it in onCreate.
	 */
	public static Intent newInstance(Context context, ApplicationCategory category) {
		Intent intent = new Intent(context, ApplicationCategoryActivity.class);
		intent.putExtra(BUNDLE_KEY_CATEGORY, category);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pim_catalog);
		setSupportActionBar(findViewById(R.id.toolbar));
		// This is non-null only because the previous line installed the layout's toolbar as the
		// action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Reuses the fragment's card content so both screens show a chapter the same way.
		mAdapter = new CategoryCardAdapter<>(GlideApp.with(this), new ApplicationCategoryFragment.MachineChapterCard(),
				chapter -> getPresenter().onMachineChapterClicked(chapter));
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	public void openMachineChapter(MachineChapter machineChapter) {
		startActivity(SupplyCategoryActivity.newInstance(this, machineChapter));
	}

	@Override
	public void setItems(List<MachineChapter> machineChapters) {
		mAdapter.swap(machineChapters);
	}

	@Override
	public ApplicationCategoryPresenter providePresenter() {
		AppComponent component = App.component();
		ApplicationCategory category = getIntent().getParcelableExtra(BUNDLE_KEY_CATEGORY);
		return new ApplicationCategoryPresenter(category, component.getPimService(), component.getAuthStateService(),
				Schedulers.io(), AndroidSchedulers.mainThread());
	}
}
